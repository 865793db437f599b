package com.dorrinor.core.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads an image from an url or a file path into a view through Glide, telling the listener
 * whether it came.
 */
public class GlideImageLoader {

    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    public void bindImage(ImageView imageView, String url, RequestListener<Drawable> listener) {
        Glide.with(context).load(url).listener(listener).into(imageView);
    }

    public void bindFileImage(ImageView imageView, String path, RequestListener<Drawable> listener) {
        Glide.with(context).load(path).listener(listener).into(imageView);
    }
}
