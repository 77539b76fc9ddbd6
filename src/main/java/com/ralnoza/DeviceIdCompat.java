/*
 * Static native methods that mirror the TelephonyManager getters for device, subscriber, SIM and
 * line-number identifiers, each taking the TelephonyManager as its first argument. This includes
 * the slot-indexed getImei and getDeviceId, plus listen with a PhoneStateListener and an event
 * mask. The private constructor blocks instances.
 */
package com.ralnoza;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidoyunclub._4;

public final class DeviceIdCompat {

    public static String getDeviceId(TelephonyManager tm) {
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getImei(TelephonyManager tm) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        try {
            return tm.getImei();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getMeid(TelephonyManager tm) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        try {
            return tm.getMeid();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getSubscriberId(TelephonyManager tm) {
        try {
            return tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getSimSerialNumber(TelephonyManager tm) {
        try {
            return tm.getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getLine1Number(TelephonyManager tm) {
        try {
            return tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getImei(TelephonyManager tm, int slot) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        try {
            return tm.getImei(slot);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getDeviceId(TelephonyManager tm, int slot) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        try {
            return tm.getDeviceId(slot);
        } catch (SecurityException e) {
            return null;
        }
    }

    private DeviceIdCompat() {
    }

    public static void listen(TelephonyManager tm, PhoneStateListener listener, int events) {
        try {
            tm.listen(listener, events);
        } catch (SecurityException e) {
        }
    }

    static {
        _4.register(5, DeviceIdCompat.class);
    }
}
