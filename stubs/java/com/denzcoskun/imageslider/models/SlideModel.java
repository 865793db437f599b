// Stand-in for denzcoskun's com.denzcoskun.imageslider.models.SlideModel: one slide of an ImageSlider (the URL
// of its image, and an optional title).
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public final String imageUrl;
    public final String title;

    public SlideModel(String imageUrl) {
        this(imageUrl, null);
    }

    public SlideModel(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
