package com.ixvora.ixvora.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixvora.ixvora.R;

/**
 * Shown instead of the widget when the requested campaign is not among the account's active
 * campaigns.
 */
public class IRInActiveCampaign extends Activity {
    View rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inactive_campaign_ixvora);
        rootLayout = findViewById(R.id.ir_inactive_root);
    }
}
