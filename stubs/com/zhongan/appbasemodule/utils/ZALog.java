// Stand-in for the base library's logger, which can't be had: it writes to android.util.Log.
package com.zhongan.appbasemodule.utils;

import android.util.Log;

public class ZALog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
