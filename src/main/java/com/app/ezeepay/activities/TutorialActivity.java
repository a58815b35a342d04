/*
 * Shows a swipeable tutorial of four fixed slide images in portrait, with a row of page-indicator
 * dots beneath it, then hands off to the home screen. initializeUi builds the image list and gives
 * it to TutorialPagerAdapter. It creates one dot per image in the footer and keeps the dots in
 * step with the pager through a page-change listener. The start button opens HomeActivity marked
 * as coming from the tutorial and closes this screen.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.TutorialPagerAdapter;

import java.util.ArrayList;

public class TutorialActivity extends BaseActivity {
    private ViewPager mPager;

    LinearLayout mTutorial_footer_parent;

    private ArrayList<Integer> mImagesArray = new ArrayList<Integer>();
    /**
     * The order of these entries is the page order. Adding or removing one also changes the dot
     * count, since both come from mImagesArray.
     */
    private static final Integer[] mIMAGES = {R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4};
    /**
     * Indexed by page position, so it must stay the same length as mImagesArray for onPageSelected
     * to reach the right dot.
     */
    private ImageView[] mDotsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before a content view is set, so both window calls
        // come ahead of super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initializeUi() {
        mPager = findViewById(R.id.tutorial_viewpager);
        mTutorial_footer_parent = findViewById(R.id.tutorial_footer);

        // Copies the static array into the list form the pager adapter takes; with four resources,
        // the pager and the footer each get four entries.
        for (int i = 0; i < mIMAGES.length; i++) {
            mImagesArray.add(mIMAGES[i]);
        }

        mPager.setAdapter(new TutorialPagerAdapter(this, mImagesArray));

        mDotsArray = new ImageView[mImagesArray.size()];

        for (int i = 0; i < mImagesArray.size(); i++) {
            mDotsArray[i] = new ImageView(this);
            mDotsArray[i].setImageDrawable(getResources().getDrawable(
                    R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // One integer resource supplies both the left and right margin, read as pixels by
            // setMargins, so the gap between two dots is twice that value.
            params.setMargins(getResources().getInteger(R.integer.tutorial_viewpager_margin), 0, getResources().getInteger(R.integer.tutorial_viewpager_margin), 0);

            mTutorial_footer_parent.addView(mDotsArray[i], params);

        }

        // Page 0 is shown first, but onPageSelected does not fire for the initial page, so the
        // first dot is highlighted here by hand.
        if (mImagesArray.size() > 0) {
            mDotsArray[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        }


        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Resets every dot, then highlights the chosen one. For example, moving to page 2
                // of 4 leaves dots 0, 1 and 3 unselected and dot 2 selected.
                for (int i = 0; i < mImagesArray.size(); i++) {
                    mDotsArray[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

                }

                mDotsArray[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        findViewById(R.id.tutorial_start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isfromtutscreen extra marks the launch as coming from here. finish removes
                // the tutorial from the back stack, so Back does not return to it.
                Intent mIntent = new Intent(TutorialActivity.this, HomeActivity.class);
                mIntent.putExtra("isfromtutscreen", true);
                startActivity(mIntent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial;
    }

}
