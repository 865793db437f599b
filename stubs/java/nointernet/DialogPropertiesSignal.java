// Stand-in for oopsnointernet's DialogPropertiesSignal (org.imaginativeworld.oopsnointernet.dialogs.signal):
// the texts and switches of the no-internet dialog, set field by field by the caller.
package nointernet;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

public class DialogPropertiesSignal {
    public ConnectionCallback connectionCallback;
    public boolean cancelable = false;
    public String noInternetConnectionTitle = "No Internet";
    public String noInternetConnectionMessage = "Check your Internet connection and try again.";
    public boolean showInternetOnButtons = true;
    public String pleaseTurnOnText = "Please turn on";
    public String wifiOnButtonText = "Wifi";
    public String mobileDataOnButtonText = "Mobile data";
    public String airplaneModeTitle = "No Internet";
    public String airplaneModeMessage = "You have turned on the airplane mode.";
    public String pleaseTurnOffText = "Please turn off";
    public String airplaneModeOffButtonText = "Airplane mode";
    public boolean showAirplaneModeOffButtons = true;

    public DialogPropertiesSignal() {
    }
}
