/*
 * Singleton that starts the app's shared services and then picks the environment key for
 * AppBuildConfig. init must run once, with a context, before any host URL is read, because the key
 * is set at its last step.
 */
package com.galravel.insurance.appbase;

import android.content.Context;

import com.galravel.insurance.BuildConfig;
import com.zhongan.appbasemodule.appcore.AppCacheMgr;
import com.zhongan.appbasemodule.appcore.AppConfig;
import com.zhongan.appbasemodule.datadictionary.DataDicManager;
import com.zhongan.appbasemodule.utils.ZALog;

public class AppManager {

    public static final AppManager instance=new AppManager();
    private static final String TAG = AppManager.class.getSimpleName();
    Context applicationContext;
    private AppManager()
    {
    }

    /**
     * The data dictionary and caches are set up before initAppConfigData runs. Only the
     * application context is kept, so an activity passed in is not held.
     */
    public void init(Context applicationContext)
    {
        DataDicManager.instance.init(applicationContext);
        AppDataCache.instance.init(applicationContext);
        AppCacheMgr.instance.initData(applicationContext);
        this.applicationContext=applicationContext.getApplicationContext();
        ZALog.e(TAG, "init: ");
        initAppConfigData();
    }

    /**
     * Examples: BUILD_TYPE baojia with FLAVOR uat keeps baojia_uat. FLAVOR tes gives baojia_tes
     * unless a stored default_build_type overrides it. FLAVOR 360 first forms baojia_360, which is
     * then replaced by baojia_prd. Any BUILD_TYPE other than baojia uses the baoa keys.
     */
    private void initAppConfigData() {
        String defaultBuildType;
        if (BuildConfig.BUILD_TYPE.equals("baojia")) {
            defaultBuildType="baojia_"+BuildConfig.FLAVOR;
        } else {
            defaultBuildType="baoa_"+BuildConfig.FLAVOR;
        }

        if(!AppBuildConfig.isFinalReleaseBuildType()) {
            if (BuildConfig.BUILD_TYPE.equals("baojia")) {
                defaultBuildType=AppBuildConfig.BUILD_TYPE_BAOJIA_PRD;
            } else {
                defaultBuildType=AppBuildConfig.BUILD_TYPE_BAOA_PRD;
            }
        }

        if (AppBuildConfig.isTestBuildType()) {
            defaultBuildType = AppConfig.instance.getString("default_build_type", defaultBuildType);
        }
        ZALog.e(TAG, "onCreate: "+defaultBuildType);
        AppBuildConfig.setBuildType(defaultBuildType);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
