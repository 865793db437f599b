// Stand-in for androidx.appcompat.app.ActionBar (appcompat AAR, not served), with the obfuscated member names
// the app calls; it drives the framework action bar the activity has (its toolbar or the window's bar).
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    /** setDisplayHomeAsUpEnabled(true). */
    public void OooOOO() {
        mBar.setDisplayHomeAsUpEnabled(true);
    }

    /** setDisplayShowHomeEnabled(true). */
    public void OooOOOO() {
        mBar.setDisplayShowHomeEnabled(true);
    }

    /** setHomeAsUpIndicator(resId). */
    public void OooOOOo(int resId) {
        mBar.setHomeAsUpIndicator(resId);
    }

    /** setIcon(resId). */
    public void OooOOo0(int resId) {
        mBar.setIcon(resId);
    }

    /** setTitle(resId). */
    public void OooOOoo(int resId) {
        mBar.setTitle(resId);
    }

    /** setTitle(title). */
    public void OooOo00(String title) {
        mBar.setTitle(title);
    }

    /** show(). */
    public void OooOo0O() {
        mBar.show();
    }

    /** hide(). */
    public void OooO0o() {
        mBar.hide();
    }
}
