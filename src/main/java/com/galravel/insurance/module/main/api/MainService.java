/*
 * Retrofit interface with a GET of contactUs/background, resolved against the base URL, whose JSON
 * array becomes a list of ContactUsBg.
 */
package com.galravel.insurance.module.main.api;

import com.galravel.insurance.module.main.bean.ContactUsBg;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MainService {

    @GET("contactUs/background")
    Call<List<ContactUsBg>> getContactUsBackground();
}
