/*
 * Gathers device, locale, app-version and time facts from the Android context, the system services
 * and the Build constants. getAllInfo calls each getter in turn and joins the values into one
 * numbered, newline-separated report, so a getter that throws aborts the whole report. Both
 * version getters read this context's own package and turn a missing package into a
 * RuntimeException. The two static helpers need no instance: one formats the current time, the
 * other scans the running services for a class name.
 */
package com.dorrinor.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.icu.util.Calendar;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {
    private static String TAG = "DeviceUtils";
    /**
     * Every instance method queries this context again on each call, so it must stay usable for as
     * long as this object is used.
     */
    private Context context;

    public DeviceUtils(Context context) {
        this.context = context;
    }

    /**
     * Version code of this context's own package; a NameNotFoundException is rethrown unchecked,
     * so getAllInfo and getApplicationVersion fail instead of seeing null.
     */
    public Integer appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public String appVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

   /**
    * Every value is read while the string is built, so the report reflects the moment of the call,
    * including the current date and time.
    */
   public String getAllInfo() {
        return "\n" +
                "1) Platform:" + getDevicePlatform() +
                "\n" +
                "2) getDeviceModelName:" + getDeviceModelName() +
                "\n" +
                "3) getDeviceVendorName:" + getDeviceVendorName() +
                "\n" +
                "4) getOSVersion:" + getOSVersion() +
                "\n" +
                "5) getUDID:" + getUDID() +

                "\n" +
                "6) getResolution:" + getResolution() +
                "\n" +
                "7) getCarrier:" + getCarrier() +
                "\n" +
                "8) getCountry:" + getCountry() +
                "\n" +
                "9) getLanguage:" + getLanguage() +


                "\n" +
                "10) getLocaleCode:" + getLocaleCode() +


                "\n" +
                "11) getTimeZone:" + getTimeZone() +
                "\n" +
                "12) setDeviceLibraryVersion:" + appVersionCode() +
                "\n" +
                "12) setDeviceAppVersion:" + getApplicationVersion() +
                "\n" +
                "13) getDeviceType:" + getDeviceType() +
                "\n" +

                "14) getDeviceDateTime:" + getDeviceDateTime() +

                "\n" +
                "15) getLatitude:" + getLatitude() +
                "\n" +
                "16) getLongitude:" + getLongitude();
    }

    private String getCarrier() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // Operator name as TelephonyManager reports it; it can be an empty string, for example
        // when there is no network.
        String carrierName = manager.getNetworkOperatorName();
        return carrierName;
    }

    public String getDeviceModelName() {
        return Build.MODEL;
    }

    private String getDeviceVendorName() {
        return Build.MANUFACTURER;
    }

    /**
     * Masks out the screen-size bits of the current configuration; large and xlarge both pass the
     * >= test, so getDeviceType reports "tablet" for both.
     */
    private boolean isTablet() {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private String getDevicePlatform() {
        return "Android";
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getUDID() {
        // A null ANDROID_ID becomes an empty string, so callers never receive null.
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (android_id == null)
            android_id = "";
        return android_id;
    }

    private String getDeviceType() {
        if (isTablet()) {
            return "tablet";
        }
        return "phone";
    }

    public String getApplicationPackageName() {
        return context.getApplicationContext().getPackageName();
    }

    public String getApplicationVersion() {
        // Joins the version name and the version code with a dot: name "1.4" and code 7 give
        // "1.4.7".
        return appVersionName() + "." + appVersionCode().toString();
    }

    private String getResolution() {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the default display, giving width then height in pixels, such as
        // "1080x1920".
        display.getMetrics(metrics);
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    private String getCountry() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue;

        // Tries the network country ISO first, then the configuration locale's country, and
        // returns "Other" only when both are null or blank.
        countryCodeValue = tm.getNetworkCountryIso();

        if (countryCodeValue != null && countryCodeValue.trim().length() != 0)
            return countryCodeValue;
        else {
            Locale locale = context.getResources().getConfiguration().locale;
            String country = locale.getCountry();
            if (country == null || country.trim().length() == 0) {
                return "Other";
            } else
                return country;
        }

    }

    private String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private String getLocaleCode() {
        return "NA";

    }

    private String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    private String getDeviceDateTime() {
        String ISO_8601_DATE = "yyyy-MM-dd'T'HH:mm:ss Z";

        // Uses the default locale and time zone; the Z pattern letter appends a numeric offset
        // such as "+0000".
        String output_date_string = new SimpleDateFormat(ISO_8601_DATE, Locale.getDefault()).format(Calendar.getInstance().getTime());

        return output_date_string;
    }

    private String getLatitude() {
        return "";
    }

    private String getLongitude() {
        return "";
    }

    public String other() {
        return Locale.getDefault().getCountry();
    }


    public static String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports; services are
        // matched by fully qualified class name, and the first match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        serviceClass.getName();

        return false;
    }
}
