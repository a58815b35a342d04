/*
 * Listener receiving the string value of a clicked recent-payee item.
 */
package com.app.ezeepay.interfaces;

public interface OnRecentPayeeClickListener {

     void onRecentPayItemClick(String item);
}
