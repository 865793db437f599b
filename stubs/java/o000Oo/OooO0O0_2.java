// Stand-in for denzcoskun's com.denzcoskun.imageslider.models.SlideModel under its obfuscated name: one
// slide of an ImageSlider (the URL of its image, and an optional title).
package o000Oo;

public class OooO0O0_2 {
    public final String imageUrl;
    public final String title;

    public OooO0O0_2(String imageUrl) {
        this(imageUrl, null);
    }

    public OooO0O0_2(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
