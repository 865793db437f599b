/*
 * Shows the exit layout, then passes this activity to AppUtils.closeScreen right after the content
 * view is set.
 */
package com.dorrinor.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinor.R;
import com.dorrinor.ui.utils.AppUtils;

public class ExitAppActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);

        AppUtils.closeScreen(this);
    }
}
