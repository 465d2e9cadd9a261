/*
 * Robolectric tests of AppBuildConfig. They check that the app starts with the production build
 * type and its host URL, and that the H5 URL, the topic-detail format and the push environment
 * change when setBuildType is called.
 */
package com.galravel.insurance.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBuildConfigTest {

    @Test
    public void appStartChoosesTheBaojiaProductionEnvironment() {
        // Robolectric uses TestBaoaApplication, the Test-prefixed subclass in the same package, so
        // this check passes through inheritance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaoaApplication);
        assertEquals(AppBuildConfig.BUILD_TYPE_BAOJIA_PRD, AppBuildConfig.getBuildType());
        assertEquals("https://portal.insurer-two.example/pluto/", AppBuildConfig.getHostUrl());
    }

    @Test
    public void urlsAndPushEnvironmentFollowTheBuildType() {
        AppBuildConfig.setBuildType(AppBuildConfig.BUILD_TYPE_BAOA_UAT);
        assertEquals("https://app-uat.insurer-one.example/index.html#", AppBuildConfig.getHostUrlH5());
        assertEquals("test_", AppBuildConfig.getPushEnviroment());

        AppBuildConfig.setBuildType(AppBuildConfig.BUILD_TYPE_BAOJIA_TEST);
        // The %s is the slot that SecretDetailActivity fills with the topic id.
        assertEquals("https://portal-stg.insurer-two.example/index.html#/comdetail?id=%s",
                AppBuildConfig.getComdetailUrl());
        assertEquals("dev_", AppBuildConfig.getPushEnviroment());

        AppBuildConfig.setBuildType(AppBuildConfig.BUILD_TYPE_BAOJIA_PRD);
        // The push prefix follows the build type: test_ for the UAT type, dev_ for the test type
        // and prd_ for production.
        assertEquals("prd_", AppBuildConfig.getPushEnviroment());
    }
}
