// Stand-in for androidx.cardview.widget.CardView (cardview AAR, not served): a FrameLayout on a rounded, raised
// card, white unless setCardBackgroundColor gives another colour.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML card attributes such as cardCornerRadius, cardElevation and cardBackgroundColor are
        // ignored in this stub, while CardView reads them.
        float density = context.getResources().getDisplayMetrics().density;
        mBackground.setCornerRadius(4 * density);
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
        setElevation(2 * density);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }
}
