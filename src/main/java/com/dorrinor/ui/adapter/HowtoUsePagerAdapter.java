/*
 * Feeds a ViewPager with how-to pages, each showing three drawables taken from the same index of
 * three parallel resource-id arrays. The page count comes from dec alone, so flag and text must be
 * at least as long as dec, or instantiateItem throws ArrayIndexOutOfBoundsException.
 */
package com.dorrinor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrinor.R;

public class HowtoUsePagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int[] flag;
    public int[] dec;
    public int[] text;

    public HowtoUsePagerAdapter(Context context, int[] dec, int[] flag, int[] text) {
        this.context = context;
        this.dec = dec;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public int getCount() {
        return dec.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own inflated root view, so identity comparison is enough;
        // the cast expects that root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables
        ImageView title, onboarding, details;

        // The inflater is fetched again for every page and stored in the field each time.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView;
        itemView = inflater.inflate(R.layout.adapter_how_to_use, container,
                false);
        // Locate the ImageViews in the page layout
        title = itemView.findViewById(R.id.img_onboarding_title);
        onboarding = itemView.findViewById(R.id.img_onboarding);
        details = itemView.findViewById(R.id.img_text_details);

        // Capture position and set to the ImageView

        onboarding.setImageResource(flag[position]);
        // dec gives the title image, flag the main image, and text the details image.
        title.setImageResource(dec[position]);
        details.setImageResource(text[position]);

        // Add the page to the ViewPager
        ((ViewPager) container).addView(itemView);
        // The returned view becomes the key that isViewFromObject and destroyItem receive back.
        return itemView;
    }

    /**
     * Removes the same view that instantiateItem added; container must be the ViewPager itself, as
     * the casts in both methods expect.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page from the ViewPager
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

}
