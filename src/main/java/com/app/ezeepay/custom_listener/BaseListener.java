package com.app.ezeepay.custom_listener;

/**
 * Contract of the screen fragments: the layout to inflate, the set-up run once the view exists,
 * the back arrow and the two progress indicators.
 */
public interface BaseListener {
    int getLayoutId();

    void initializeUi();

    void onArrowPress();

    void showHideProgressDialog(boolean showDialog);

    void showHideProgressBar(boolean showProgressBar);
}
