/*
 * Fills login and order payloads with device and app details. These are a device id derived from
 * build properties, the app version and a stored push token, plus the OS release, maker and model
 * for logins.
 */
package id.raldeto.guru.util;

import android.content.Context;
import android.os.Build;

import id.raldeto.guru.data.source.local.SharedPrefsUtil;
import id.raldeto.guru.payload.LoginPayload;
import id.raldeto.guru.payload.OrderPayload;

import java.util.UUID;

public class AuthUtil {

    public static void providePhoneInformation(LoginPayload loginPayload, Context context) {
        loginPayload.deviceId = getUniquePsuedoID();
        loginPayload.version = getAppVersion();
        loginPayload.token = getFirebaseToken(context);
        loginPayload.os = getOSVersion();
        loginPayload.merk = getDeviceBrand();
        loginPayload.model = getDeviceModel();
    }

    /**
     * Order payloads get only the device id, version and token, not the OS or hardware fields.
     */
    public static void provideAppInformation(Context context, OrderPayload payload) {
        payload.deviceId = AuthUtil.getUniquePsuedoID();
        payload.version = AuthUtil.getAppVersion();
        payload.token = AuthUtil.getFirebaseToken(context);
    }

    private static String getAppVersion() {
        return "1.0.2";
    }

    private static String getFirebaseToken(Context context) {
        String firebaseToken = SharedPrefsUtil.getStringPreference(context, "firebase token");
        // A blank stored token is sent as the word "empty" instead.
        if (firebaseToken.equals("")) {
            firebaseToken = "empty";
        }
        return firebaseToken;
    }

    private static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getDeviceBrand() {
        return Build.MANUFACTURER;
    }

    private static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getUniquePsuedoID() {
        // The short id is "35" plus the last digit of each of seven build-property lengths; for
        // example, a BOARD of length 12 adds "2". Its hash forms the UUID's high half and the
        // serial's hash forms the low half.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10);
        String serial;

        try {
            serial = Build.class.getField("SERIAL").get(null).toString();

            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            serial = "serial";
        }

        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

}
