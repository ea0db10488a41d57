/*
 * Stores one licensed flag through SharedPrefsHelper under KEY_LICENSE. isLicensed returns false
 * until setLicensed writes a value.
 */
package app.util;

import android.content.Context;

import com.selnonia.iotoolkit.sp.SharedPrefsHelper;

public class LicenseStore {

    private final static String licenseKey = "KEY_LICENSE";

    public static boolean isLicensed(Context context) {
        return SharedPrefsHelper.getBoolean(context, licenseKey, false);
    }

    public static void setLicensed(Context context, boolean license) {
        SharedPrefsHelper.putBoolean(context, licenseKey, license, true);
    }
}
