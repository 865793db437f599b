// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat AAR, not served): a FragmentActivity with
// the support action bar: setSupportActionBar(Toolbar) makes the toolbar the window's action bar (the options
// menu goes into it) and getSupportActionBar() answers the bar the activity has, or null.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mSupportActionBar;

    /**
     * Under a theme whose window already has an action bar, that bar stays and the toolbar is a plain view
     * (AppCompat would refuse); the app's toolbar screens want a NoActionBar theme.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar != null && !getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            setActionBar(toolbar);
        }
        mSupportActionBar = null;
        invalidateOptionsMenu();
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (mSupportActionBar == null || mSupportActionBar.mBar != bar) mSupportActionBar = new ActionBar(bar);
        return mSupportActionBar;
    }
}
