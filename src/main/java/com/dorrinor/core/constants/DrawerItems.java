/*
 * Numbers the navigation drawer entries 1 to 5, one distinct int per item, home first and logout
 * last.
 */
package com.dorrinor.core.constants;

/**
 * Class containing static constants used in navigation drawer
 */

public class DrawerItems {

    // Drawer Menu Positions
    public static final int NAV_HOME = 1;
    public static final int NAV_NOTIFICATIONS = 2;
    public static final int NAV_CONTACTUS = 3;
    public static final int NAV_DOWNLOAD = 4;
    public static final int NAV_LOGOUT = 5;

}
