/*
 * Reads the device's last known position, preferring GPS over the network provider, and turns a
 * position into a short place name with Geocoder. A single shared instance holds the application
 * context, created on the first getInstance call, and each query reaches LocationManager through
 * it. The network path first registers the static listener for network updates and then reads the
 * cached network fix, and the listener only logs provider changes.
 */
package com.vellara.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.vellara.app.App;

import timber.log.Timber;

import java.util.List;
import java.util.Locale;

public class LocationHelper {
    private static String TAG = "l";
    private static LocationHelper instance = null;
    private Context context = null;
    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * The first call creates the instance with the application context, so a passed Activity is
     * not retained; the contexts given on later calls are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }



    /**
     * Position callbacks do nothing; only provider enable and disable events are logged.
     */
    static LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d(TAG, "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * 获取网络中最新位置信息
     */

    @SuppressLint("MissingPermission")
    private Location getNetworkLocation() {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        Location oldLocation = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Requests network updates every 1000 ms with no distance threshold, then reads
                // the cached network fix; if the provider is off or a call throws, the result
                // stays null.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0.0F, locationListener);
                oldLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        Timber.d("MBCOMICS:从NetWork获取" + " location = " + oldLocation, new Object[0]);
        return oldLocation;
    }

    /**
     * 获取最新位置信息，GPS优先，取不到时使用网络位置
     *
     * @return 最新位置，没有时为 null
     */

    @SuppressLint("MissingPermission")

    public Location getLastKnownLocation() {
        Location oldLocation = null;
        LocationManager locationManager = null;
        try {
            if (context == null) {
                return null;
            }
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
            // GPS优先
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                oldLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Timber.d("MBCOMICS:从GPS获取" + " location = " + oldLocation, new Object[0]);
                if (oldLocation != null) {
                    return oldLocation;
                }
            }

            // 获取网络数据
            oldLocation = getNetworkLocation();
        } catch (Exception e) {
            // Any exception is logged, and the location found so far, possibly null, is returned.
            Log.e(TAG, e.getMessage());
        }
        return oldLocation;
    }

    /**
     * 获取位置所在的城市或地区名称，最多24个字符
     */
    public String getAddressFromLocation(Location location) {
        String address = "";
        Geocoder gc = new Geocoder(App.getApplication(), Locale.getDefault());
        try {
            // Asks for a single address; a null location or a geocoder failure is caught and
            // leaves the empty string.
            List<Address> ads = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (ads != null && ads.size() > 0) {
                Address lastKnownAddr = ads.get(0);
                Timber.d("MBCOMICS:getLocationAddress: " + lastKnownAddr.toString(), new Object[0]);
                // Prefers the locality and falls back to the admin area, so the result can be null
                // when both are missing; names over 24 characters are cut to 24.
                address = lastKnownAddr.getLocality();
                if (TextUtils.isEmpty(address))
                    address = lastKnownAddr.getAdminArea();

                if (!TextUtils.isEmpty(address) && address.length() > 24)
                    address = address.substring(0, 24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }


        // Either provider being on counts as enabled; permissions are not checked here.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


    }
}
