/*
 * Dialog options: a weakly held button listener and whether to show the neutral button.
 */
package app.rate;

import java.lang.ref.WeakReference;

public final class RateState {

    public WeakReference<OnRateButtonListener> listenerReference;

    public boolean showNeutralButton = true;

}
