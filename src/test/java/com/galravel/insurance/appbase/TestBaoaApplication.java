package com.galravel.insurance.appbase;

import com.facebook.soloader.SoLoader;

/** The host's part: Robolectric has no native library folder for SoLoader. */
public class TestBaoaApplication extends BaoaApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
