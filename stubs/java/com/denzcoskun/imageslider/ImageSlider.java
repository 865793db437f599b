// Stand-in for denzcoskun's com.denzcoskun.imageslider.ImageSlider: a horizontally scrolling row of slides,
// each as wide as the slider, showing its image (loaded through the Glide stand-in) and its title if any.
// setImageList replaces the slides (SlideModel).
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

public class ImageSlider extends FrameLayout {
    private final LinearLayout slides;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain scroll row, with no paging, indicator dots or automatic cycling as in the
        // library's slider.
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        slides = new LinearLayout(context);
        slides.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(slides, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> imageList) {
        slides.removeAllViews();
        int width = slideWidth();
        for (SlideModel slide : imageList) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (slide.title != null) {
                TextView title = new TextView(getContext());
                title.setText(slide.title);
                title.setTextColor(0xFFFFFFFF);
                title.setBackgroundColor(0x66000000);
                page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            slides.addView(page, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(slide.imageUrl).into(image);
        }
    }

    private int slideWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(() -> {
                for (int i = 0; i < slides.getChildCount(); i++) {
                    slides.getChildAt(i).getLayoutParams().width = w;
                }
                slides.requestLayout();
            });
        }
    }
}
