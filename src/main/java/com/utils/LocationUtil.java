/*
 * Location helpers: a check whether the GPS or network provider is enabled, the most accurate
 * last-known fix across all providers, and reverse geocoding to a city. getLastKnownLocation
 * returns null unless fine or coarse location permission is granted. It asks each provider for its
 * cached fix and keeps the one with the smallest accuracy radius.
 */
package com.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.health.base.model.db.UserModel;
import com.health.manage.WorkApp;

import java.util.List;

/*
 * @Description 获取位置工具类
 */
public class LocationUtil {

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough.
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * 获取上一次的gps位置
     */
    public static Location getLastKnownLocation(Context context) {
        int checkFileLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int checkCoarseLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Returns null only when both fine and coarse permission are missing; either one is enough
        // to continue.
        if (checkFileLocationPermission != PackageManager.PERMISSION_GRANTED &&
                checkCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限
            return null;
        }
        Location bestLocation = null;
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Queries every provider the app is permitted to access, enabled or not.
        List<String> providers = mLocationManager.getProviders(false);
        for (String provider : providers) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            //保留精度最高的位置
            if (location == null
                    || bestLocation != null && !(location.getAccuracy() < bestLocation.getAccuracy())) {
                continue;
            }
            bestLocation = location;
        }
        return bestLocation;
    }

    /**
     * 已登录时获取上一次的位置
     *
     * @param context
     */
    public static void reportLaction(Context context) {
        UserModel user = WorkApp.getUserMe();
        // Runs only when the stored login flag is true and the current user has a nickname.
        if (WorkApp.getShare().getBoolean("isLogin", false)
                && !TextUtils.isEmpty(user.getCustomNickname())) {
            getLastKnownLocation(context);
        }
    }

    public static void getCity(Context context, final Location loc) {
        Geocoder gc = new Geocoder(context);
        try {
            // Asks for at most two addresses. Geocoder errors, such as no service or no network,
            // are caught and printed.
            List<Address> addressList = gc.getFromLocation(loc.getLatitude(), loc.getLongitude(), 2);
            if (null != addressList) {
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).getLocality();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
