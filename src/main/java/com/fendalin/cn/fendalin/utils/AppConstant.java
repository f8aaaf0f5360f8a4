package com.fendalin.cn.fendalin.utils;

public class AppConstant {
    /**
     * Broadcast action sent when an alarm page background is chosen.
     */
    public static final String SELECT_BACKGROUND = "com.fendalin.cn.fendalin.SELECT_BACKGROUND";
    /**
     * Extra of SELECT_BACKGROUND holding the chosen background's resource id.
     */
    public static final String BACKGROUND_RES_NAME = "background_res_name";
    /**
     * SPUtil key of the chosen background's resource id.
     */
    public static final String CURRENT_BACKGROUND = "current_background";
}
