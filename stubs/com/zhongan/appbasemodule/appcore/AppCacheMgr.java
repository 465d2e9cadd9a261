// Stand-in for the base library's cache manager, which can't be had: it keeps the application context
// for the other stand-ins.
package com.zhongan.appbasemodule.appcore;

import android.content.Context;

public class AppCacheMgr {

    public static final AppCacheMgr instance = new AppCacheMgr();

    private Context applicationContext;

    public void initData(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
