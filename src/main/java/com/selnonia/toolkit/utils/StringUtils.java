package com.selnonia.toolkit.utils;

public class StringUtils {

    /**
     * Parses a decimal int; null or anything that is not a number gives 0.
     */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
