// Stand-in for the base library's package helper, which can't be had: the app's version and the device.
package com.zhongan.appbasemodule.securety;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zhongan.appbasemodule.appcore.AppCacheMgr;

public class PackageUtil {

    public static String getAppVersion() {
        Context context = AppCacheMgr.instance.getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
