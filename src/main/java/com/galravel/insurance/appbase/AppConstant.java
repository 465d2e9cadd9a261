/*
 * Holds the intent action and extra names that screens and broadcasts share; WXEntryActivityTest
 * shows share results also go out under the pay-result action, with the errCode in the extra.
 */
package com.galravel.insurance.appbase;

public class AppConstant {

    public static final String ACTION_WEBVIEW = "com.galravel.insurance.action.WEBVIEW";

    public static final String WECHAT_PAY_RESULT_ACTION = "com.galravel.insurance.action.WECHAT_PAY_RESULT";
    public static final String WECHAT_PAY_RESULT_EXTRA = "wechat_pay_result";
}
