/*
 * Callback reporting a picked channel name, recipient id, service category and position.
 */
package com.app.ezeepay.interfaces;

public interface ChannelSelectionCallback {

   void onChannelSelected(int recepientId, String channelname, int serviceCategoryId, int position);
}
