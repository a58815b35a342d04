/*
 * Shows the stored current balance above a tabbed pager of transaction history pages, with the
 * first visible tab taken from the "keyTabSelectionPosition" extra or 0 when it is absent. When
 * the activity is brought back with a new intent, onNewIntent selects the requested tab again,
 * creating the adapter if needed, and refreshes the pager. A menu action opens the statement
 * download screen; page change callbacks are registered but do nothing.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.TransactionHistoryFragmentPagerAdapter;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.android.material.tabs.TabLayout;

public class TransactionHistoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TabLayout mTabLayout;
    private ViewPager mTabViewPager;
    private TextView currentBalance;
    private TransactionHistoryFragmentPagerAdapter mAdapter;

    @Override
    public void initializeUi() {
        setUpToolbarLogo(R.drawable.app_iconfr, R.drawable.back, true);
        // Views are looked up first, and the adapter is attached before getIntentData, because
        // selecting a tab needs the pager to already have pages.
        setUpFindViewById();
        setFontIcon();
        setUpCurrentBalance();
        setUpPagerAdapter();
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("keyTabSelectionPosition")) {
                int tabPosition = bundle.getInt("keyTabSelectionPosition");
                // The tab indicator is moved at once and the pager switched separately. The
                // position is not range-checked here; ViewPager clamps an out-of-range item to the
                // first or last page.
                mTabLayout.setScrollPosition(tabPosition, 0f, true);
                mTabViewPager.setCurrentItem(tabPosition);
            } else {
                mTabViewPager.setCurrentItem(0);
            }
        } else {
            mTabViewPager.setCurrentItem(0);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_history;
    }

    private void setUpPagerAdapter() {
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        mTabViewPager.setOffscreenPageLimit(3);
        mAdapter = new TransactionHistoryFragmentPagerAdapter(getSupportFragmentManager(), this);
        mTabViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mTabViewPager);
        mTabViewPager.addOnPageChangeListener(this);
    }

    private void setUpCurrentBalance() {
        // Shows the balance exactly as the stored string, or an empty text when none is saved.
        currentBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
    }


    private void setFontIcon() {
        Utility.setFontIconTypeFace(this, (TextView) findViewById(R.id.transaction_history_currency_symbol_tv));
    }

    private void setUpFindViewById() {
        currentBalance = findViewById(R.id.transaction_history_balance_tv);
        mTabViewPager = findViewById(R.id.transaction_history_viewpager);
        mTabLayout = findViewById(R.id.transaction_history_tab_layout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Recreates the adapter only if it is missing. Since setIntent is not called, getIntent
        // still returns the original intent afterwards.
        if (mAdapter == null) {
            mAdapter = new TransactionHistoryFragmentPagerAdapter(getSupportFragmentManager(), this);
            mTabViewPager.setAdapter(mAdapter);
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("keyTabSelectionPosition")) {
                int tabPosition = bundle.getInt("keyTabSelectionPosition");
                mTabLayout.setScrollPosition(tabPosition, 0f, true);
                mTabViewPager.setCurrentItem(tabPosition);
            }
        }
        // Asks the pager to refresh its pages after the tab switch for the reused activity.
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_transaction_history, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the download item is handled; any other item returns false without calling the
        // superclass.
        if(id == R.id.transaction_history_download){
            sendToDownloadStatementScreen();
            return true;
        }

        return false;
    }

    private void sendToDownloadStatementScreen() {
            startActivity(new Intent(this, DownLoadStatementActivity.class));
    }

    /**
     * The activity is registered as a page change listener in setUpPagerAdapter, but all three
     * callbacks are empty, so page changes trigger nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
