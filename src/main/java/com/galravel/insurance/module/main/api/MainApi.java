/*
 * Fetches the contact screen's background image list through Retrofit without blocking the caller,
 * and turns each outcome into exactly one HttpResponseListener callback: the parsed list, the HTTP
 * status and message, or ERROR_CODE_NETWORK with the exception's message.
 */
package com.galravel.insurance.module.main.api;

import com.galravel.insurance.module.base.BaseApi;
import com.galravel.insurance.module.main.bean.ContactUsBg;
import com.galravel.insurance.net.listener.HttpResponseListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainApi extends BaseApi<MainService> {

    public void getContactUsBackground(final HttpResponseListener<List<ContactUsBg>> listener) {
        // On Android, Retrofit runs the call on its own threads and delivers these callbacks on
        // the main thread, which is why MainApiTest must idle the main looper.
        apiService.getContactUsBackground().enqueue(new Callback<List<ContactUsBg>>() {
            @Override
            public void onResponse(Call<List<ContactUsBg>> call, Response<List<ContactUsBg>> response) {
                // Any 2xx status counts as success; a bodiless answer such as 204 would hand the
                // listener null.
                if (response.isSuccessful()) {
                    listener.onResponse(response.body());
                } else {
                    // A non-2xx status, for example 503, becomes the errorCode, and the body is
                    // not read.
                    listener.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<List<ContactUsBg>> call, Throwable t) {
                // Covers both failures to connect and failures to convert the body, and both are
                // reported with the same code.
                listener.onFailure(HttpResponseListener.ERROR_CODE_NETWORK, t.getMessage());
            }
        });
    }
}
