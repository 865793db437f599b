// Stand-in for androidx.appcompat.app.ActionBar (appcompat AAR, not served), with the members the app calls;
// it drives the framework action bar the activity has (its toolbar or the window's bar).
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        mBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setHomeAsUpIndicator(int resId) {
        mBar.setHomeAsUpIndicator(resId);
    }

    public void setIcon(int resId) {
        mBar.setIcon(resId);
    }

    public void setTitle(int resId) {
        mBar.setTitle(resId);
    }

    public void setTitle(CharSequence title) {
        mBar.setTitle(title);
    }

    public void show() {
        mBar.show();
    }

    public void hide() {
        mBar.hide();
    }
}
