/*
 * Feeds a ViewPager with banner pages, each an image loaded by URL through CustomPicasso. Tapping
 * a page whose banner has a non-empty link opens BannerClickDetailsActivity with that link in the
 * bannerurl extra. Banners without a link ignore taps.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.BannerClickDetailsActivity;
import com.app.ezeepay.api.CustomPicasso;
import com.app.ezeepay.model.BannerImagesResponse;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;

    private LayoutInflater inflater;

    private ArrayList<BannerImagesResponse.ResultBean> bannerImages;

    public BannerPagerAdapter(Context context, ArrayList<BannerImagesResponse.ResultBean> bannerImages) {
        this.context = context;
        this.bannerImages = bannerImages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bannerImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    /**
     * This is the older View-based overload; the container is cast to ViewPager to remove the page
     * view that instantiateItem added.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.slidingimages_layout, container, false);
        ImageView bannerImageIV = itemView.findViewById(R.id.banner_image);
        // The image is loaded asynchronously into the new page's ImageView.
        CustomPicasso.getInstance(context).load(bannerImages.get(position).getBannerImage()).into(bannerImageIV);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the page is created. A null or empty banner URL makes
                // the tap do nothing.
                if (bannerImages.get(position).getBannerUrl() != null && bannerImages.get(position).getBannerUrl().length() > 0) {
                    openBannerDetailsActivity(bannerImages.get(position).getBannerUrl());
                }
            }
        });

        // The page view is added to the container before being returned, as PagerAdapter requires.
        container.addView(itemView, 0);
        return itemView;
    }

    private void openBannerDetailsActivity(String url) {
        Intent bannerDetailsIntent = new Intent(context, BannerClickDetailsActivity.class);
        bannerDetailsIntent.putExtra("bannerurl", url);
        context.startActivity(bannerDetailsIntent);
    }
}
