package com.app.ezeepay.custom_listener;

/**
 * Contract of the wallet's fragments (see fragments.BaseFragment): the layout to inflate, the view
 * set-up, the toolbar arrow and the two progress indicators.
 */
public interface BaseListener {

    int getLayoutId();

    void initializeUi();

    void onArrowPress();

    void showHideProgressDialog(boolean showDialog);

    void showHideProgressBar(boolean showProgressBar);
}
