package com.galravel.insurance.module.secret.ui.activity;

import com.galravel.insurance.appbase.AppBuildConfig;
import com.galravel.insurance.module.web.ui.activity.WebViewActivity;

/**
 * A topic's detail: the H5 page of the "topicId" extra.
 */
public class SecretDetailActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return String.format(AppBuildConfig.getComdetailUrl(), getIntent().getStringExtra("topicId"));
    }
}
