/*
 * Callback receiving the dialog button index once a rate-dialog choice has been handled.
 */
package app.rate;

public interface OnRateButtonListener {
    void onClickButton(int which);
}
