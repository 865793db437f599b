// Stand-in for Material's com.google.android.material.snackbar.Snackbar: a short message bar shown at the
// bottom of the screen. make() finds the screen's content frame from the given view; show() adds the bar
// (its text, and the action button if one was set) to that frame, replacing the bar shown before, and
// removes it after its duration (LENGTH_SHORT 1.5 s, LENGTH_LONG 2.75 s, LENGTH_INDEFINITE never).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static WeakReference<Snackbar> current = new WeakReference<>(null);

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView textView;
    private Button actionView;
    private final int duration;
    private final Runnable dismissRunnable = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        int pad = dp(context, 16);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(pad, pad / 2, pad / 2, pad / 2);
        view.setClickable(true);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (v instanceof ViewGroup) {
                // CoordinatorLayout is matched by simple class name here, so subclasses are
                // missed, unlike the library's instanceof test; the content id also counts on any
                // group, not only on a FrameLayout.
                if (v.getId() == android.R.id.content || v.getClass().getSimpleName().equals("CoordinatorLayout")) {
                    return (ViewGroup) v;
                }
                // A non-FrameLayout group can become the fallback here, but the library falls back
                // only to a FrameLayout, so its make() throws where this one succeeds.
                if (v instanceof FrameLayout || fallback == null) fallback = (ViewGroup) v;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return fallback;
    }

    /** Adds (or, with null text or listener, removes) the action button; a tap runs it and dismisses. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (actionView != null) {
            view.removeView(actionView);
            actionView = null;
        }
        if (text != null && text.length() > 0 && listener != null) {
            actionView = new Button(view.getContext());
            actionView.setText(text);
            actionView.setTextColor(0xFF80CBC4);
            actionView.setBackgroundColor(0x00000000);
            actionView.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
            view.addView(actionView);
        }
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        Snackbar previous = current.get();
        if (previous != null && previous != this) previous.dismiss();
        current = new WeakReference<>(this);
        if (view.getParent() == null) {
            if (parent instanceof FrameLayout) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        view.removeCallbacks(dismissRunnable);
        if (duration != LENGTH_INDEFINITE) {
            // The bar shows and hides without animation and with fixed times, while the library
            // animates it and may lengthen the timeout when accessibility services are on.
            view.postDelayed(dismissRunnable, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        view.removeCallbacks(dismissRunnable);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (current.get() == this) current = new WeakReference<>(null);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
