// Stand-in for makeramen's com.makeramen.roundedimageview.RoundedImageView: an ImageView (drawn plain,
// without the library's rounded corners).
package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        // Corner and border attributes are ignored, unlike the library, which reads them.
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
