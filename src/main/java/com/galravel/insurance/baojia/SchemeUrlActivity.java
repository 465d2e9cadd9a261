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
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {

                String topicId= intent.getData().getQueryParameter("topicId");
                if (!TextUtils.isEmpty(topicId)){
                    Intent intent1 = new Intent(SchemeUrlActivity.this, SecretDetailActivity.class);
                    intent1.putExtra("topicId", topicId);
                    intent1.putExtra("browser", true);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }else {
                    String url = intent.getData().getQueryParameter("url");
                    Intent intent1 = new Intent(AppConstant.ACTION_WEBVIEW);
                    intent1.putExtra("url", url);
                    intent1.putExtra("browser", true);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        finish();
    }
}
