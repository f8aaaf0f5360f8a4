package com.snmi.login.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.snmi.login.ui.bean.UserBean;

/**
 * Stand-in for the maker's sign-in state store (com.snmi login library, not published): the sign-in
 * flag and the signed-in account are kept in SharedPreferences. VIP is sold by the maker's billing,
 * which is not rebuilt, so it is never granted.
 */
public class SharedPUtils {

    private static final String FILE = "snmi_login";
    private static final String KEY_SUCCESS = "user_success";
    private static final String KEY_USER = "user_login";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getIsVip(Context context) {
        return false;
    }

    public static boolean getUserSuccess(Context context) {
        return sp(context).getBoolean(KEY_SUCCESS, false);
    }

    public static void setUserSuccess(Context context, boolean success) {
        sp(context).edit().putBoolean(KEY_SUCCESS, success).apply();
    }

    public static UserBean.User getUserLogin(Context context) {
        String json = sp(context).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserBean.User.class);
    }

    public static void setUserLogin(Context context, UserBean.User user) {
        sp(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }
}
