/*
 * Scales the view's animator paint by each frame's animated fraction, then requests a redraw.
 */
package otpview.animation

import android.animation.ValueAnimator

import com.mukesh.mukeshotpview.mukeshOtpView.MukeshOtpView

class OtpTextSizeListener(val otpView: MukeshOtpView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        otpView.animatorTextPaint!!.textSize = otpView.textSize * fraction
        // Alpha tracks the same fraction: at 0.5 the text is half size with alpha 127.
        otpView.animatorTextPaint!!.alpha = (255 * fraction).toInt()
        otpView.postInvalidate()
    }
}
