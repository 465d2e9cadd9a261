/*
 * Reads the user's profile from storage again on every call; nothing is cached here.
 */
package com.galravel.insurance.module.user.api;

import com.galravel.insurance.module.user.bean.UserProfile;

public class UserApi {

    public UserProfile getUserProfile() {
        return UserProfile.getUserProfile();
    }
}
