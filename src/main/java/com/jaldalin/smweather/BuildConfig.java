package com.jaldalin.smweather;

public final class BuildConfig {

    /**
     * whether this build is a debug build
     */
    public static final boolean DEBUG = false;

    /**
     * the application's package name
     */
    public static final String APPLICATION_ID = "com.qingcheng.currentweather";

    /**
     * the name of the build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * the name of the flavor(渠道包)
     */
    public static final String FLAVOR = "currentweatherYingyongbao";

    /**
     * the name of the flavor name
     */
    public static final String FLAVOR_name = "currentweather";

    /**
     * the name of the flavor channel
     */
    public static final String FLAVOR_channel = "yingyongbao";
    
    /**
     * the version code
     */
    public static final int VERSION_CODE = 2;
    
    /**
     * the version name
     */
    public static final String VERSION_NAME = "1.0.2";
    
    /**
     * the build time
     */
    public static final String BUILD_TIME = "2024年11月19日09时";

    /**
     * 穿山甲申请到的APPID
     */
    public static final String CSJ_APPID = "YOUR_CSJ_APP_ID";

    /**
     * 穿山甲开屏ID
     */
    public static final String CSJ_CODEID = "YOUR_CSJ_CODE_ID";

    /**
     * 穿山甲banner广告ID
     */
    public static final String CSJ_BANNER_ID = "YOUR_CSJ_BANNER_ID";

    /**
     * 穿山甲mediation开屏ID
     */
    public static final String CSJ_MEDIATION_SPLASH_ID = "YOUR_CSJ_MEDIATION_SPLASH_ID";

    /**
     * APP_NAME
     */
    public static final String APP_NAME = "时刻天气";

    /**
     * UMENG_CHANNEL_KEY
     */
    public static final String UMENG_CHANNEL_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * 嵌入式渲染广告ID
     */
    public static final String CSJ_NEW_INTERACTIONEXPRESS_ID = "YOUR_CSJ_NEW_INTERACTIONEXPRESS_ID";
}
