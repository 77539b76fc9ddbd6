/*
 * Static native methods that mirror the TelephonyManager getters for device, subscriber, SIM and
 * line-number identifiers, each taking the TelephonyManager as its first argument. This includes
 * the slot-indexed getImei and getDeviceId, plus listen with a PhoneStateListener and an event
 * mask. The private constructor blocks instances.
 */
package com.ralnoza;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidoyunclub._4;

public final class DeviceIdCompat {

    public static native String getDeviceId(TelephonyManager tm);

    public static native String getImei(TelephonyManager tm);

    public static native String getMeid(TelephonyManager tm);

    public static native String getSubscriberId(TelephonyManager tm);

    public static native String getSimSerialNumber(TelephonyManager tm);

    public static native String getLine1Number(TelephonyManager tm);

    public static native String getImei(TelephonyManager tm, int slot);

    public static native String getDeviceId(TelephonyManager tm, int slot);

    private DeviceIdCompat() {
    }

    public static native void listen(TelephonyManager tm, PhoneStateListener listener, int events);

    static {
        _4.register(5, DeviceIdCompat.class);
    }
}
