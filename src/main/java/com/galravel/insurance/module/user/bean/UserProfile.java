/*
 * The stored JSON is parsed again on each call. Gson builds the object through the no-argument
 * constructor, so keys missing from the JSON keep their empty-string defaults.
 */
package com.galravel.insurance.module.user.bean;

import com.galravel.insurance.appbase.AppDataCache;
import com.google.gson.Gson;

/**
 * The signed-in user, saved as JSON in AppDataCache; every value is empty when nobody has signed in.
 */
public class UserProfile {

    /**
     * Package-private; MainApiTest writes this key straight into the app_data_cache preferences.
     */
    static final String KEY_USER_PROFILE = "user_profile";

    private String token = "";
    private String userId = "";
    private String tenantId = "";
    private String subAgencyId = "";

    public static UserProfile getUserProfile() {
        String json = AppDataCache.instance.getString(KEY_USER_PROFILE);
        // Malformed JSON throws JsonSyntaxException instead of falling back to an empty profile,
        // and a key stored as JSON null becomes a null field.
        return json == null ? new UserProfile() : new Gson().fromJson(json, UserProfile.class);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getSubAgencyId() {
        return subAgencyId;
    }
}
