/*
 * Item-tap callback that passes the position and the item's data as a String.
 */
package com.lanlelix.ui.common.callbacks;

public interface RecyclerItemClickListener<T> {
    void onItemClick(int position, String dataObj);
}
