/*
 * Joins the three parts in order, e.g. ("page ", 3, " of 5") gives "page 3 of 5".
 */
package util;

/**
 * String concatenation helper the compiler outlined: prefix, number, suffix.
 */
public final class AdditionalUserInfo {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
