/*
 * Receives callbacks from the WeChat SDK for this app's id and turns the result of a message sent
 * to WeChat into a toast and a local broadcast before closing. The SDK client is created in
 * onCreate and reused for later intents delivered to the same activity. handleIntent dispatches
 * each one into onReq or onResp.
 */
package com.galravel.insurance.baojia.wxapi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.galravel.insurance.appbase.AppConstant;
import com.galravel.insurance.baojia.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhongan.appbasemodule.ui.ActivityBase;
import com.zhongan.appbasemodule.ui.widget.ToastUtil;

public class WXEntryActivity extends ActivityBase implements IWXAPIEventHandler {
    public static String TAG=WXEntryActivity.class.getSimpleName();
    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.WEIXIN_APP_ID), false);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Only send-message responses are handled here. The toast text and the icon both come from
     * errCode, and the broadcast step also finishes the activity.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ToastUtil.showShortToast(this, formatShareStr(baseResp.errCode), formatShareDrawble(baseResp.errCode));
            sendShareResultBroadcast(baseResp.errCode);
        }

    }

    /**
     * Maps errCode to a Chinese label: ERR_OK becomes share succeeded, ERR_USER_CANCEL becomes
     * share cancelled, and every other code becomes share failed.
     */
    private String formatShareStr(int errcode) {
        String result = "";
        switch (errcode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            default:
                result = "分享失败";
                break;
        }
        return result;
    }

    /**
     * A cancel and any other failure both get the error icon; only ERR_OK gets the yes icon.
     */
    private Drawable formatShareDrawble(int errcode) {
        Drawable result = null;

        switch (errcode) {
            case BaseResp.ErrCode.ERR_OK:
                result = getResources().getDrawable(R.mipmap.yes);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getResources().getDrawable(R.mipmap.error);
                break;
            default:
                result = getResources().getDrawable(R.mipmap.error);
                break;
        }

        return result;
    }

    /**
     * Uses the pay-result action and extra, so any receiver registered for them gets the raw
     * errCode, for example 0 for ERR_OK.
     */
    private void sendShareResultBroadcast(int result) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getApplicationContext());
        Intent intent = new Intent();
        intent.setAction(AppConstant.WECHAT_PAY_RESULT_ACTION);
        intent.putExtra(AppConstant.WECHAT_PAY_RESULT_EXTRA, result);
        lbm.sendBroadcast(intent);
        finish();
    }
}
