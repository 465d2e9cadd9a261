package com.galravel.insurance.net.listener;

public interface HttpResponseListener<T> {

    /** errorCode of a call that got no HTTP answer */
    int ERROR_CODE_NETWORK = -1;

    void onResponse(T response);

    void onFailure(int errorCode, String msg);
}
