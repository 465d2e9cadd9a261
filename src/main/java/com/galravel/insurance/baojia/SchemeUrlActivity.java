/*
 * Entry point for view links that has no screen of its own. It reads the link's query, forwards to
 * a topic detail screen or to the web view, and then finishes itself.
 */
package com.galravel.insurance.baojia;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galravel.insurance.appbase.AppConstant;
import com.galravel.insurance.module.secret.ui.activity.SecretDetailActivity;
import com.zhongan.appbasemodule.ui.ActivityBase;

public class SchemeUrlActivity extends ActivityBase {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try
        {
            Intent intent = getIntent();
            // Only VIEW intents are handled; any other intent falls through to finish. A missing
            // data Uri throws here, and the catch below takes it.
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {

                String topicId= intent.getData().getQueryParameter("topicId");
                // A non-empty topicId takes priority over url.
                if (!TextUtils.isEmpty(topicId)){
                    Intent detailIntent = new Intent(SchemeUrlActivity.this, SecretDetailActivity.class);
                    detailIntent.putExtra("topicId", topicId);
                    detailIntent.putExtra("browser", true);
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(detailIntent);
                }else {
                    // The url value is passed on as it is, even when absent, to whichever activity
                    // answers ACTION_WEBVIEW.
                    String url = intent.getData().getQueryParameter("url");
                    Intent webIntent = new Intent(AppConstant.ACTION_WEBVIEW);
                    webIntent.putExtra("url", url);
                    webIntent.putExtra("browser", true);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(webIntent);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Runs on every path, failures included, so this activity does not stay on screen.
        finish();
    }
}
