// Stand-in for the base library's configuration store, which can't be had: values kept in SharedPreferences.
package com.zhongan.appbasemodule.appcore;

import android.content.Context;

public class AppConfig {

    public static final AppConfig instance = new AppConfig();

    public String getString(String key, String defaultValue) {
        return AppCacheMgr.instance.getApplicationContext()
                .getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}
