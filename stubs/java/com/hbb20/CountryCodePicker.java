// Stand-in for hbb20's com.hbb20.CountryCodePicker: shows the selected country's calling code (India,
// +91, by default). A tap opens a list of countries; choosing one selects it and tells the
// OnCountryChangeListener.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    /**
     * Only these twelve countries, unlike the library's full list. The dialog below is a plain
     * list without the library's search.
     */
    private static final String[][] COUNTRIES = {
            {"IN", "India", "91"}, {"US", "United States", "1"}, {"GB", "United Kingdom", "44"},
            {"AE", "United Arab Emirates", "971"}, {"SA", "Saudi Arabia", "966"}, {"AU", "Australia", "61"},
            {"CA", "Canada", "1"}, {"SG", "Singapore", "65"}, {"NP", "Nepal", "977"},
            {"BD", "Bangladesh", "880"}, {"LK", "Sri Lanka", "94"}, {"PK", "Pakistan", "92"},
    };

    private int selected;
    private OnCountryChangeListener countryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(v -> showCountryList());
        showSelected();
    }

    private void showCountryList() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) names[i] = COUNTRIES[i][1] + " (+" + COUNTRIES[i][2] + ")";
        new AlertDialog.Builder(getContext())
                .setTitle("Select a country")
                .setItems(names, (dialog, which) -> {
                    selected = which;
                    showSelected();
                    if (countryChangeListener != null) countryChangeListener.onCountrySelected();
                })
                .show();
    }

    private void showSelected() {
        setText(COUNTRIES[selected][0] + " " + getSelectedCountryCodeWithPlus());
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.countryChangeListener = listener;
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + COUNTRIES[selected][2];
    }
}
