/*
 * Shows one image per page from a list of drawable resource ids. Each page view is inflated when
 * the pager asks for it and removed when the pager destroys it.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.R;

import java.util.ArrayList;

/**
 * Pager of the tutorial slides, one full-screen image per page.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Drawable resource ids, one per slide, in page order.
     */
    private ArrayList<Integer> images;

    public TutorialPagerAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so the two must be the same
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View itemView = inflater.inflate(R.layout.tutorial_slide, container, false);
        ImageView slideIV = itemView.findViewById(R.id.tutorial_slide_image);
        slideIV.setImageResource(images.get(position));
        // Inserting at index 0 only affects child order in the container, not the page's position.
        container.addView(itemView, 0);
        return itemView;
    }
}
