/*
 * Robolectric test of the WeChat entry screen. It acts out the SDK's delivery of a share response
 * with a given errCode, launches WXEntryActivity with the intent that delivery started, and checks
 * that the screen finishes, shows the toast for that result and broadcasts the errCode locally
 * under the pay-result action and extra.
 */
package com.galravel.insurance.baojia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.galravel.insurance.appbase.AppConstant;
import com.galravel.insurance.baojia.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The last errCode a registered receiver got; null until a broadcast arrives.
     */
    private Integer broadcastCode;

    /** Plays WeChat's part: answers a share with errCode and starts WXEntryActivity as WeChat does. */
    private void answerShare(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // Each call registers another receiver and none is removed, so the second broadcast
        // reaches both; both write the same field, so the assertion still sees the latest code.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The default 1 appears only when the extra is missing, and it differs from both
                // tested codes.
                broadcastCode = intent.getIntExtra(AppConstant.WECHAT_PAY_RESULT_EXTRA, 1);
            }
        }, new IntentFilter(AppConstant.WECHAT_PAY_RESULT_ACTION));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        // The response's fields are written into the bundle that the SDK's channel carries to the
        // target activity.
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendreq?appid=" + app.getString(R.string.WEIXIN_APP_ID);
        // send starts the activity named by targetPkgName and targetClassName; under Robolectric
        // that start is only recorded.
        MMessageActV2.send(app, args);

        Intent intent = shadowOf(app).getNextStartedActivity();
        // The activity is expected to handle the response during setup and finish straight away.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void shareResultIsShownAndBroadcast() {
        answerShare(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) broadcastCode);

        // -2 is the SDK's code for a share the user cancelled.
        answerShare(-2);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertEquals(-2, (int) broadcastCode);
    }
}
