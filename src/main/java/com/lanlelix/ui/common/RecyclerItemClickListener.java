/*
 * Callback for a tapped list item, giving its position, data object and view.
 */
package com.lanlelix.ui.common;

import android.view.View;

public interface RecyclerItemClickListener<T> {
    void onItemClick(int position, T dataObj, View view);
}
