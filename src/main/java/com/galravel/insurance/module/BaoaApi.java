/*
 * Singleton that builds one MainApi and one UserApi when the class loads and hands the same
 * objects to every caller, so callers share their state instead of creating their own.
 */
package com.galravel.insurance.module;

import com.galravel.insurance.module.main.api.MainApi;
import com.galravel.insurance.module.user.api.UserApi;

/**
 * Creates each API once and hands it on.
 */
public class BaoaApi {

    private static final BaoaApi instance = new BaoaApi();

    private final MainApi mainApi = new MainApi();
    private final UserApi userApi = new UserApi();

    private BaoaApi() {
    }

    public static BaoaApi getInstance() {
        return instance;
    }

    public MainApi getMainApi() {
        return mainApi;
    }

    public UserApi getUserApi() {
        return userApi;
    }
}
