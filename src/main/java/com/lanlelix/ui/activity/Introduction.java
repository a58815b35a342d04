/*
 * Runs an onboarding pager with one dot indicator per adapter page. The next button moves forward
 * one page at a time and opens Login from the last page, while the adapter's skip callback opens
 * Login at once. onPageSelected keeps the dots and the button label in step with the visible page.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityIntroductionBinding;
import com.lanlelix.ui.adapter.IntroductionAdapter;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.IntroductionCallback;
import com.lanlelix.utils.Utils;

public class Introduction extends BaseActivity implements ViewPager.OnPageChangeListener, IntroductionCallback {


    private ActivityIntroductionBinding mBinding;
    private IntroductionAdapter mIntroductionAdapter;
    /**
     * One dot per adapter page, sized in initPager from getCount, so the adapter must be set up
     * first.
     */
    private ImageView[] pagerIndicator;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Introduction.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenActivity(mThis);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        initUI();

    }


    private void initUI() {
        mBinding.introNextBtn.actionBtnParent.setOnClickListener(this);
        initPager();
    }


    private void initPager() {
        mIntroductionAdapter = new IntroductionAdapter(this, this);
        mBinding.introVp.setAdapter(mIntroductionAdapter);
        // This array's length is the page count that moveToNextIntroScreen and onPageSelected go
        // by.
        pagerIndicator = new ImageView[mIntroductionAdapter.getCount()];
        mBinding.introVp.addOnPageChangeListener(this);
        configurePagerIndicator();
    }


    private void configurePagerIndicator() {
        for (int i = 0; i < pagerIndicator.length; i++) {
            pagerIndicator[i] = new ImageView(this);
            pagerIndicator[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_intro_inactive_marker));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 20 on each side of every dot.
            layoutParams.setMargins(20, 0, 20, 0);
            mBinding.introDots.addView(pagerIndicator[i], layoutParams);
        }
        // Marks the first dot active to match the pager's initial page; this needs at least one
        // page, since an empty adapter leaves index 0 out of range.
        pagerIndicator[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_intro_active_marker));
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.intro_next_btn:
                moveToNextIntroScreen();
                break;
        }
    }


    private void moveToNextIntroScreen() {


        // Advances while a later page exists: with three pages, next goes from 0 to 1 and from 1
        // to 2, and from 2 it opens Login.
        if (mBinding.introVp.getCurrentItem() < pagerIndicator.length - 1) {
            mBinding.introVp.setCurrentItem((mBinding.introVp.getCurrentItem() + 1), true);
        } else {
            Login.startActivity(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {

        // Resets every dot before marking the selected one, so exactly one dot is active.
        for (int i = 0; i < pagerIndicator.length; i++) {
            pagerIndicator[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_intro_inactive_marker));
        }
        pagerIndicator[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_intro_active_marker));

        // The continue label is tied to position 2 itself, not to the last index derived from the
        // indicator count.
        if (position == 2) {
            mBinding.introNextBtn.setTitle(getResources().getString(R.string.label_continue));
        } else {
            mBinding.introNextBtn.setTitle(getResources().getString(R.string.label_next));
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called by the adapter, which received this activity as its callback in initPager.
     */
    @Override
    public void skipPressed() {
        Login.startActivity(this);
    }
}
