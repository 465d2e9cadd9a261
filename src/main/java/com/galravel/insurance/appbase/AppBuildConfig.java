/*
 * Holds the app's environment choice and builds every server and web-page address from it. A
 * static table maps build-type keys such as baoa_uat or baojia_prd to a host. setBuildType looks
 * up the key and stores that host in HOST_URL, which getHostUrl, getHostUrlH5 and the page getters
 * then read. Until setBuildType runs, HOST_URL holds the baoa test host and buildType is null, so
 * getBuildType, getPushEnviroment and getHostUrlH5 need it called first. The flavor and app checks
 * read the generated BuildConfig directly, not the stored key.
 */
package com.galravel.insurance.appbase;

import com.galravel.insurance.BuildConfig;

import java.util.HashMap;
import java.util.Map;

public class AppBuildConfig {

    private static String TAG=AppBuildConfig.class.getSimpleName();

    //test env
    static final String HOST_URL_BAOA_TEST="http://test.insurer-one.example";
    //uat
    static final String HOST_URL_BAOA_UAT="https://app-uat.insurer-one.example";
    //product
    static final String HOST_URL_BAOA_PRD="https://app.insurer-one.example";

    //test env
    static final String HOST_URL_BAOJIA_TEST="https://portal-stg.insurer-two.example";
    //uat
    static final String HOST_URL_BAOJIA_UAT="https://portal-uat.insurer-two.example";
    //product
    static final String HOST_URL_BAOJIA_PRD="https://portal.insurer-two.example";

    static final String HOST_URL_API_SUFFIX="/pluto/";
    static final String HOST_URL_H5_SUFFIX_BAOA="/index.html#";
    static final String HOST_URL_H5_SUFFIX_BAOJIA="/index.html#";

    public static final String BUILD_TYPE_BAOA_TEST = "baoa_tes";
    public static final String BUILD_TYPE_BAOA_UAT = "baoa_uat";
    public static final String BUILD_TYPE_BAOA_PRD = "baoa_prd";

    public static final String BUILD_TYPE_BAOJIA_TEST = "baojia_tes";
    public static final String BUILD_TYPE_BAOJIA_UAT = "baojia_uat";
    public static final String BUILD_TYPE_BAOJIA_PRD = "baojia_prd";

    public static String HOST_URL;

    /**
     * Maps a build-type key to its host; a key outside the six constants has no entry.
     */
    static Map<String,String> flavorMap=new HashMap<>();

    static String buildType;

    static
    {
        flavorMap.put(BUILD_TYPE_BAOA_TEST,HOST_URL_BAOA_TEST);
        flavorMap.put(BUILD_TYPE_BAOA_PRD,HOST_URL_BAOA_PRD);
        flavorMap.put(BUILD_TYPE_BAOA_UAT,HOST_URL_BAOA_UAT);

        flavorMap.put(BUILD_TYPE_BAOJIA_UAT,HOST_URL_BAOJIA_UAT);
        flavorMap.put(BUILD_TYPE_BAOJIA_TEST,HOST_URL_BAOJIA_TEST);
        flavorMap.put(BUILD_TYPE_BAOJIA_PRD,HOST_URL_BAOJIA_PRD);
        HOST_URL=HOST_URL_BAOA_TEST;
    }

    /**
     * An unknown key stores null as the host, so getHostUrl would then return a string that begins
     * with null. Example: baojia_uat selects the baojia UAT host.
     */
    public static void setBuildType(String buildType) {
        AppBuildConfig.buildType = buildType;
        String url=flavorMap.get(buildType);
        setHostUrl(url);
    }

    public static String getBuildType() {
        return buildType;
    }

    /**
     * True only when the generated flavor is tes.
     */
    public static boolean isTestBuildType()
    {
        return BuildConfig.FLAVOR.equals("tes");
    }

    /**
     * True when the flavor is tes or uat; AppManager uses a false result to force the production
     * key.
     */
    public static boolean isFinalReleaseBuildType()
    {
        return BuildConfig.FLAVOR.equals("tes")||BuildConfig.FLAVOR.equals("uat");
    }

    /**
     * False for any other BUILD_TYPE, baojia included.
     */
    public static boolean isBaoaApp()
    {
        return BuildConfig.BUILD_TYPE.equals("debug")||BuildConfig.BUILD_TYPE.equals("release");
    }

    /**
     * Reads the last three characters of the stored key, so the key must be set and at least three
     * characters long. Examples: baoa_tes gives dev_, baojia_uat gives test_, and baoa_prd or any
     * other ending keeps the default prd_.
     */
    public static String getPushEnviroment()
    {
        String ret = "prd_";
        // last three characters of the build type name the environment
        String flavor = getBuildType().substring(getBuildType().length()-3);
        switch (flavor)
        {
            case "tes":
                ret = "dev_";
                break;
            case "uat":
                ret = "test_";
                break;
            default:
                break;
        }
        return ret;
    }

    private static void setHostUrl(String url) {
        AppBuildConfig.HOST_URL = url;

    }

    /**
     * Example: with the baojia UAT host selected, this returns that host followed by /pluto/.
     * BaseApi uses it as the Retrofit base URL and as the target of its host rewrite.
     */
    public static String getHostUrl()
    {
        return HOST_URL + HOST_URL_API_SUFFIX;
    }


    /**
     * Chooses the suffix by whether the key contains baojia. Both suffixes hold the same value, so
     * the page paths below always follow the # route marker.
     */
    public static String getHostUrlH5()
    {
        if (buildType.contains("baojia")){
            return HOST_URL + HOST_URL_H5_SUFFIX_BAOJIA;
        }else {
            return HOST_URL + HOST_URL_H5_SUFFIX_BAOA;
        }
    }

    static final String WEB_PATH_USERAGREE_URL = "/useragree";
    /**
     * Templates with %s placeholders are returned unfilled by their getters, so the caller
     * supplies the id values.
     */
    static final String WEB_PATH_INSURANCE_URL = "/orderdetail?proposalCode=%s";
    static final String WEB_PATH_COMDETAIL_URL = "/comdetail?id=%s";
    static final String WEB_PATH_REPORT_URL = "/report?id=%s";
    static final String WEB_PATH_MESSAGE_URL = "/messageTransfer?id=%s&businessType=%s";
    static final String WEB_PATH_INFORMATION_URL = "/information";
    static final String WEB_PATH_COMMONQUESTION_URL = "/commonquestion";
    static final String WEB_PATH_PRODUCTDETAIL_URL = "/advancedetail/";

    /**
     * Example: with the baojia UAT host this returns that host + /index.html#/useragree.
     */
    public static String getUserProtocolUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_USERAGREE_URL;
    }

    public static String getInsuranceUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_INSURANCE_URL;
    }

    public static String getComdetailUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_COMDETAIL_URL;
    }

    public static String getReportUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_REPORT_URL;
    }

    /**
     * Returns the relative template alone, without the H5 host prefix that the other page getters
     * add.
     */
    public static String getMessageUrl() {
        return WEB_PATH_MESSAGE_URL;
    }

    public static String getInformationUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_INFORMATION_URL;
    }

    public static String getCommonQuestionUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_COMMONQUESTION_URL;
    }

    public static String getProductDetailUrl() {
        return AppBuildConfig.getHostUrlH5() + WEB_PATH_PRODUCTDETAIL_URL;
    }

    public static boolean isEasyBao() {
        return BuildConfig.BUILD_TYPE.equals("easybao");
    }
}
