/*
 * Static helpers with no shared state: each acts at once on the activity, field or date it is
 * given.
 */
package com.dorrinor.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small screen helpers shared by the fragments: keyboard, dates, form checks, leaving the app.
 */
public class AppUtils {

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public static void hideKeyBoard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view supplies the window token, so the call still
        // targets this activity's window.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The date shown under a sub-category, e.g. "26 Jan 2025".
     */
    public static String displaySSActivityDate(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared. Locale.ENGLISH keeps the month abbreviation in English whatever the device
        // language.
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * True when the field's text matches the pattern; otherwise the field shows the error.
     */
    public static boolean validateEditTextIp(EditText editText, String regex, String error) {
        // matches requires the whole text to fit the pattern, not just part of it. On failure the
        // field also takes focus, so its error is shown to the user.
        if (editText.getText().toString().matches(regex)) {
            return true;
        }
        editText.setError(error);
        editText.requestFocus();
        return false;
    }

    /**
     * Leaves the app: closes this activity and every activity of its task.
     */
    public static void closeScreen(Activity activity) {
        activity.finishAffinity();
    }
}
