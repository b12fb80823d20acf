/*
 * Keeps the device's latest location and its reverse-geocoded address in static volatile fields,
 * so getters called from the web page can read them from any thread. init must run before start.
 * start registers one listener with every enabled provider and seeds the state from a cached fix.
 * Each new fix goes through update, which stores the location at once and resolves the address on
 * a background thread. stop unregisters the listener.
 */
package com.brinovan.cup.health.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 定位：系统 LocationManager 取位置，Geocoder 解析地址。结果保存在内存中供网页读取。
 */
public class MapManager {
    private static LocationManager locationManager;
    private static Context appContext;
    private static volatile Location lastLocation;
    private static volatile Address lastAddress;

    private static final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            update(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static void init(Context context) {
        // Keeping the application context means the static field cannot hold an Activity in
        // memory.
        appContext = context.getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始定位（需已获得定位权限，没有时不做任何事）。
     */
    @SuppressLint("MissingPermission")
    public static void start() {
        // Does nothing if init has not been called.
        if (locationManager == null) return;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location known = locationManager.getLastKnownLocation(provider);
                // A cached fix seeds the state only when nothing is known yet, so it cannot
                // overwrite a newer location.
                if (known != null && lastLocation == null) update(known);
                // Updates arrive at most every 60 seconds and only after a move of 100 metres,
                // delivered on the main looper.
                locationManager.requestLocationUpdates(provider, 60 * 1000, 100, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            MyLog.e("定位权限未授予");
        }
    }

    public static void stop() {
        if (locationManager != null) locationManager.removeUpdates(listener);
    }

    private static void update(final Location location) {
        lastLocation = location;
        // A Geocoder lookup can block on network I/O, so it runs on its own thread. The location
        // is already stored, so getLatitudeAndLongitude can return a value while getAddress still
        // returns "".
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(appContext, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // An empty result keeps the previous address.
                    if (list != null && !list.isEmpty()) lastAddress = list.get(0);
                } catch (Exception e) {
                    MyLog.e("地址解析失败 " + e);
                }
            }
        }).start();
    }

    /**
     * 所在地区的编码；Geocoder 不提供行政区划代码，这里用邮政编码，未定位时为 ""。
     */
    public static String getAdCode() {
        // Read once into a local so the null checks and the return all use the same object, even
        // if another thread replaces the field.
        Address address = lastAddress;
        return address == null || address.getPostalCode() == null ? "" : address.getPostalCode();
    }

    /**
     * 详细地址，未定位时为 ""。
     */
    public static String getAddress() {
        Address address = lastAddress;
        return address == null || address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
    }

    /**
     * "纬度,经度"，未定位时为 ""。
     */
    public static String getLatitudeAndLongitude() {
        Location location = lastLocation;
        // Example output: "31.2,121.4".
        return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
    }
}
