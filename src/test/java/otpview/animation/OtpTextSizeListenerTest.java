/*
 * Runs one frame of OtpTextSizeListener at a fixed animated value and checks the OTP view's
 * animator paint, then checks the two class-name constants.
 */
package otpview.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import com.mukesh.mukeshotpview.mukeshOtpView.MukeshOtpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import otpview.classnames.CanonicalNames;

/** The Kotlin parts: the OTP digit pop animation and the two canonical names. */
@RunWith(RobolectricTestRunner.class)
public class OtpTextSizeListenerTest {
    @Test
    public void digitPopScalesTheTypingPaintAndTheNamesResolve() {
        MukeshOtpView otpView = new MukeshOtpView(RuntimeEnvironment.getApplication(), null);
        otpView.setTextSize(40f);
        // Start and end are both 0.5, so the animated value is 0.5 at any play time; the expected
        // size is half the view's text size and 127 matches 255 × 0.5 with the fraction dropped.
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 0.5f);
        animator.setCurrentPlayTime(0L);
        new OtpTextSizeListener(otpView).onAnimationUpdate(animator);
        assertEquals(otpView.getTextSize() * 0.5f, otpView.animatorTextPaint.getTextSize(), 0.01f);
        assertEquals(127, otpView.animatorTextPaint.getAlpha());

        assertEquals("otpview.source.FirstCanonicalSource", CanonicalNames.firstCanonicalName);
        assertEquals("otpview.source.SecondCanonicalSource", CanonicalNames.secondCanonicalName);
    }
}
