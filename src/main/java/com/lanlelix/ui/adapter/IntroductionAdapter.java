/*
 * Feeds a ViewPager with introduction pages built from three parallel resource arrays, page i
 * taking the i-th image, title and description. instantiateItem inflates layout_introduction,
 * fills it, adds its root to the container and returns that root as the page key. destroyItem
 * removes that same view, and isViewFromObject matches by identity because the key is the view
 * itself. The skip link on every page calls skipPressed on the callback.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lanlelix.R;
import com.lanlelix.databinding.LayoutIntroductionBinding;
import com.lanlelix.ui.common.IntroductionCallback;

/**
 * The three introduction pages; each has a skip link that tells the callback.
 */
public class IntroductionAdapter extends PagerAdapter {

    /**
     * The three arrays must keep the same length and order, because getCount uses TITLES alone;
     * with a shorter IMAGES or DESCRIPTIONS, the last page would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGES = {R.drawable.icon_logo_new, R.drawable.ic_credit_card, R.drawable.ic_approval};
    private static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    private static final int[] DESCRIPTIONS = {R.string.intro_description_1, R.string.intro_description_2, R.string.intro_description_3};

    private final Context context;
    private final IntroductionCallback callback;

    public IntroductionAdapter(Context context, IntroductionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // It is inflated with attachToRoot false and added by hand below, so the returned root is
        // exactly the view that destroyItem later removes.
        LayoutIntroductionBinding pageBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_introduction, container, false);
        pageBinding.introImage.setImageResource(IMAGES[position]);
        pageBinding.introTitle.setText(TITLES[position]);
        pageBinding.introDescription.setText(DESCRIPTIONS[position]);
        pageBinding.introSkip.setOnClickListener(view -> callback.skipPressed());
        container.addView(pageBinding.getRoot());
        return pageBinding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
