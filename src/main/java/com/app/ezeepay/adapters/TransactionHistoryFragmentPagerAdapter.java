/*
 * Supplies the three transaction history fragments and their tab titles to a ViewPager. getItem
 * and getPageTitle use the same switch on the AppConstants tab positions, so each page matches its
 * title. Any position other than PAID or RECEIVED gets the All page and the All title.
 */
package com.app.ezeepay.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.ezeepay.R;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.fragments.AllTransactionsHistoryFragment;
import com.app.ezeepay.fragments.PaidTransactionsHistoryFragment;
import com.app.ezeepay.fragments.ReceivedTransactionsHistoryFragment;

/**
 * Pages of the transaction history: All, Paid and Received, at the AppConstants tab positions.
 * The tab titles are the page titles.
 */
public class TransactionHistoryFragmentPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    public TransactionHistoryFragmentPagerAdapter(FragmentManager fragmentManager, Context context) {
        // With this behaviour only the current page's fragment is resumed, while the others stay
        // at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so a
        // new instance is created each time.
        switch (position) {
            case AppConstants.TAB_POSITION_PAID:
                return new PaidTransactionsHistoryFragment();
            case AppConstants.TAB_POSITION_RECEIVED:
                return new ReceivedTransactionsHistoryFragment();
            default:
                return new AllTransactionsHistoryFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count is fixed at three, so the PAID and RECEIVED positions have to fall within
        // 0 to 2 for those pages to appear.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case AppConstants.TAB_POSITION_PAID:
                return mContext.getString(R.string.tab_paid);
            case AppConstants.TAB_POSITION_RECEIVED:
                return mContext.getString(R.string.tab_received);
            default:
                return mContext.getString(R.string.tab_all);
        }
    }
}
