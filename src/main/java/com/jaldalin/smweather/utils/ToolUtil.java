/*
 * Static helpers for a weather app. They cover city lists and single values kept in private
 * SharedPreferences (a city list is stored as a JSON object with one "city" array), dp and pixel
 * conversions, weekday and 12/24-hour helpers, navigation-bar and display-cutout checks, asset
 * reading and copying, package and device identifiers, and share and spoken weather summaries
 * built from raw JSON strings. The class keeps no state; each method works only from its
 * arguments, system services and the current clock. The summary builders parse each JSON argument
 * with Gson only when it is non-empty, add a section only when the fields it needs are present,
 * and share the same hour-based greeting and getWeek lookup.
 */
package com.jaldalin.smweather.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.jaldalin.smweather.bean.city.CityInfoBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.life.CarLimitBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolUtil {

    /**
     * Serializes the list with createCityJSon and stores it under cityName in the preference file
     * saveName. commit writes synchronously on the calling thread, unlike the apply used by
     * saveData.
     */
    public static void saveCityList(Context context, String saveName, String cityName,
                                    List<String> cityList) {
        SharedPreferences.Editor editor = context.getSharedPreferences(saveName, Context.MODE_PRIVATE)
                .edit();
        editor.putString(cityName, createCityJSon(cityList));
        editor.commit();
    }

    /**
     * Returns null when nothing, or an empty string, is stored under cityName. Otherwise it
     * returns whatever parseCity yields, which is an empty list for malformed JSON, so callers
     * must handle both null and empty.
     */
    public static List<String> getCityList(Context context, String saveName, String cityName) {
        SharedPreferences pref = context.getSharedPreferences(saveName, Context.MODE_PRIVATE);
        String tmp = pref.getString(cityName, "");
        List<String> list = null;
        if (!TextUtils.isEmpty(tmp)) {
            list = parseCity(tmp);
        }
        return list;
    }


    /**
     * Builds {"city":[...]} in list order, so ["A","B"] becomes {"city":["A","B"]}. A null or
     * empty list gives {"city":[]}.
     */
    public static String createCityJSon(List<String> cityList) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            JSONArray array = null;
            array = new JSONArray();


            if (cityList != null && cityList.size() > 0) {
                for (String cityInfo : cityList) {
                    array.put(cityInfo);
                }
            }
            result.put("city", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Reverses createCityJSon. A missing "city" key makes opt return null and the length call
     * throw, and a non-string element fails the cast. Both are caught and the entries read so far
     * are returned, so the result is never null.
     */
    public static List<String> parseCity(String cityStr) {
        List<String> cityList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(cityStr);
            JSONArray array = (JSONArray) object.opt("city");
            for (int i = 0; i < array.length(); ++i) {
                cityList.add((String) array.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * Scales size by the screen width in dp relative to a 411 dp reference, where width in dp is
     * widthPixels * 160 / densityDpi. For example 720 px at 320 dpi is 360 dp, giving a scale of
     * 360 / 411 ≈ 0.876, so size 20 returns 17 after truncation. The context must be an Activity
     * or the cast throws.
     */
    public static int fixDeviceDp(Context context, float size) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpi = metrics.densityDpi;
        float dpi160 = (float) (metrics.widthPixels * 160.0 / dpi);
        float scale = (float) (dpi160 / 411.0);
        return (int) (size * scale);
    }

    /**
     * Divides by display density and adds 0.5 before truncating, which rounds positive values to
     * the nearest integer. For example 100 px at density 3.0 gives 33.83, returned as 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses the same rounding in the other direction: 16 dp at density 2.75 gives 44.5, returned as
     * 44.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Returns a new DisplayMetrics on each call, filled from the default display of the activity's
     * window manager.
     */
    public static DisplayMetrics getScreenMetrics(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }


    /**
     * Splits on '-' and joins the second and third parts with '/', so "yyyy-MM-dd" becomes "MM/dd"
     * and any later parts are dropped. With fewer than three parts an index exception is caught
     * and the text built so far is returned: "1-2" gives "2/", and a null date gives "".
     */
    public static String formatDate(String date) {
        StringBuffer sb = new StringBuffer();
        try {
            String[] d = date.split("-");
            sb.append(d[1]);
            sb.append("/");
            sb.append(d[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * Expects Calendar.DAY_OF_WEEK numbering, where 1 is Sunday. The decrement turns that into an
     * array index, so 2 maps to index 1, "周一".
     */
    public static String getWeek(int i) {
        i = i - 1;
        // 星期从周日开始,越界时返回""
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (i < 0) {
            return "";
        }
        if (i >= 7) {
            return "";
        }
        return weekDays[i];
    }

    /**
     * 根据日期来找星期
     *
     * @param nowDate 当时时间,用yyyy-MM-dd这种格式吧
     * @return 星期几用汉字返回, 保证是中文, 其他错误是此条信息为""空, 不是""显示
     */
    public static String getWeek(String nowDate) {
        // A new formatter on each call avoids sharing SimpleDateFormat state between threads. The
        // parser is lenient by default, so a month of 13 rolls over instead of failing; only text
        // that does not match the pattern reaches the catch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime((Date) sdf.parseObject(nowDate));
            return getWeek(cal.get(Calendar.DAY_OF_WEEK));
        } catch (ParseException e) {
            // 不合格的时间就返回""
            return getWeek(0);
        }
    }

    /**
     * Works like getWeek(String), but the input must include a time as in "yyyy-MM-dd HH:mm:ss". A
     * bare date fails to parse and returns "".
     */
    public static String getWeekFromYNDHMS(String nowDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime((Date) sdf.parseObject(nowDate));
            return getWeek(cal.get(Calendar.DAY_OF_WEEK));
        } catch (ParseException e) {
            return getWeek(0);
        }
    }


    /**
     * Reads the system 12/24-hour setting only on API 23 and later, and only when write-settings
     * permission is granted. Otherwise, or when the read throws, it returns "".
     * Settings.System.getString returns null for a setting that was never stored, and the callers
     * here compare with "12".equals, which treats null and "" alike as not 12-hour.
     */
    public static String judgeTimeMode(Context context) {
        String time_mode = "";
        ContentResolver cv = context.getContentResolver();
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (PermissionUtils.isGrantedWriteSettings())) {
                time_mode = Settings.System.getString(cv, Settings.System.TIME_12_24);
            }
        } catch (Exception e) {
            time_mode = "";
            e.printStackTrace();
        }

        return time_mode;
    }


    /**
     * In both branches night means 19:00 to 23:59, and early-morning hours count as day.
     */
    public static boolean isNightTime(Context context) {
        long time = System.currentTimeMillis();
        String format_time = null;
        int hour = 0;
        String time_mode = judgeTimeMode(context);
        // Only an explicit "12" takes this branch; "", "24" and null fall through to the 24-hour
        // check.
        if ("12".equals(time_mode)) {
            Calendar calendar = Calendar.getInstance();
            // A time before noon is never night here, so only PM times are formatted and
            // inspected.
            if (calendar.get(Calendar.AM_PM) != Calendar.AM) {
                // The hh pattern gives a PM hour from 01 to 12. At 20:30 it yields "08", and 8 > 6
                // means night. At 12:15 it yields "12", which the != 12 test keeps as day.
                format_time = new SimpleDateFormat("yyyy-MM-dd hh:mm")
                        .format(new Date(time));
                hour = Integer.parseInt(format_time.split(" ")[1]
                        .substring(0, 2));
                // 中午12点在12小时制下显示为12
                return hour > 6 && hour != 12;
            }
            return false;
        } else {
            format_time = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(time));
            // HH gives 00 to 23, and the hour is the first two characters after the space. For
            // example "19:05" gives 19, and 19 > 18 means night.
            hour = Integer.parseInt(format_time.split(" ")[1].substring(0, 2));
            return hour > 18;
        }
    }


    /**
     * Parses str as an hour and, only when the system is in 12-hour mode, folds 0 to 24 onto 1 to
     * 12: 0, 12 and 24 become 12, 13 becomes 1 and 23 becomes 11. Values outside 0 to 24, and
     * every value in 24-hour mode, pass through unchanged. Empty input returns 0, and non-numeric
     * input throws NumberFormatException from parseInt.
     */
    public static int getSuitableTimeString(Context context, String str) {
        int position = 0;
        if (!TextUtils.isEmpty(str)) {
            position = Integer.parseInt(str);
            String time_mode = judgeTimeMode(context);
            if (!TextUtils.isEmpty(time_mode) && "12".equals(time_mode)) {
                switch (position) {
                    case 0:
                    case 12:
                    case 24:
                        position = 12;
                        break;
                    case 13:
                    case 1:
                        position = 1;
                        break;
                    case 14:
                    case 2:
                        position = 2;
                        break;
                    case 15:
                    case 3:
                        position = 3;
                        break;
                    case 16:
                    case 4:
                        position = 4;
                        break;
                    case 17:
                    case 5:
                        position = 5;
                        break;
                    case 18:
                    case 6:
                        position = 6;
                        break;
                    case 19:
                    case 7:
                        position = 7;
                        break;
                    case 20:
                    case 8:
                        position = 8;
                        break;
                    case 21:
                    case 9:
                        position = 9;
                        break;
                    case 22:
                    case 10:
                        position = 10;
                        break;
                    case 23:
                    case 11:
                        position = 11;
                        break;
                }

            }
        }
        return position;
    }

    /**
     * Returns the minutes from startTime (format "yyyy-MM-dd HH:mm:ss", device time zone) until
     * now, truncated, so 119 seconds ago gives 1. A later time gives a negative count, and
     * unparseable text returns -1.
     */
    public static int getUpdateTime(String startTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int betweenNum = -1;
        try {
            Date date = sdf.parse(startTime);
            long timeLong = System.currentTimeMillis() - date.getTime();
            betweenNum = (int) (timeLong / 1000 / 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return betweenNum;
    }


    /**
     * Appends "&key=" and "&location=" only for non-empty values, with no URL encoding, so
     * todayUrl must already contain its query separator. For example ("k", "c", "base?lang=x")
     * gives "base?lang=x&key=k&location=c", and an empty key and city return todayUrl unchanged.
     */
    public static String getUrl(String api_key, String city, String todayUrl) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(todayUrl);
        if (!TextUtils.isEmpty(api_key)) {
            buffer.append("&key=");
            buffer.append(api_key);
        }
        if (!TextUtils.isEmpty(city)) {
            buffer.append("&location=");
            buffer.append(city);
        }
        return buffer.toString();
    }


    /**
     * Each row of states pairs with the color at the same index. ColorStateList uses the first row
     * that matches a view's state, so a catch-all empty row belongs last.
     */
    public static ColorStateList createColorStateList(int[][] states, int[] colors) {
        return new ColorStateList(states, colors);
    }


    /**
     * The view takes focus before showSoftInput because the input method is shown for the focused
     * view. Hiding clears focus and uses the view's window token, so the view must be attached to
     * a window for the hide to take effect.
     */
    public static void showSoftKeyboard(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        } else {
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * A null context makes this a silent no-op. apply updates the in-memory preferences at once
     * and writes to disk asynchronously.
     */
    public static void saveData(Context context, String fileName, String key, String value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns defaultValue when the key is absent, and null when context is null.
     */
    public static String getData(Context context, String fileName, String key, String defaultValue) {
        String value = null;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            value = sp.getString(key, defaultValue);
        }
        return value;
    }


    /**
     * Follows the same null-context and apply rules as saveData, but stores a boolean.
     */
    public static void saveBoolean(Context context, String fileName, String key, boolean value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * With a null context the result is false, whatever defaultValue is.
     */
    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        boolean value = false;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            value = sp.getBoolean(key, defaultValue);
        }
        return value;
    }


    /**
     * Starts from the framework boolean resource config_showNavigationBar, or false if that
     * resource id is not found. A system property read through reflection then overrides it: "1"
     * forces false and "0" forces true. Any other value, a missing property or a reflection
     * failure keeps the resource result.
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // invoke receives the Class object as its receiver; for a static method the receiver
            // is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Returns 0 when no navigation bar is reported or the framework dimension cannot be found;
     * otherwise it returns the bar height in pixels.
     */
    public static int getNavigationBarHeight(Context activity) {
        int navigationBarHeight = 0;
        if (checkDeviceHasNavigationBar(activity)) {
            Resources rs = activity.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }


    /**
     * On API 28 and later the answer comes from the window's display cutout. That needs the decor
     * view to be attached, because getRootWindowInsets is null before then. Older releases
     * dispatch on Build.MANUFACTURER, compared case-insensitively, to one of four vendor-specific
     * probes. An empty or unlisted manufacturer gives false.
     */
    public static boolean hasNotchInScreen(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null;//判断是否刘海屏
        }

        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) return false;
        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return hasNotchHw(activity);
        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
            return hasNotchXiaoMi(activity);
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            return hasNotchOPPO(activity);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            return hasNotchVIVO(activity);
        }

        return false;
    }

    /* *
     *
     * 判断vivo是否有刘海屏
     */

    private static boolean hasNotchVIVO(Activity activity) {
        try {
            Class<?> vivo = Class.forName("android.util.FtFeature");
            Method isFeatureSupport = vivo.getMethod("isFeatureSupport", int.class);
            return (boolean) (isFeatureSupport.invoke(vivo, 0x00000020));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断OPPO手机是否有刘海屏
     */
    private static boolean hasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断小米手机是否有刘海屏
     */
    private static boolean hasNotchXiaoMi(Activity activity) {
        try {
            Class<?> mySystemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getInt = mySystemPropertiesClass.getMethod("getInt", String.class, int.class);
            return (int) (getInt.invoke(mySystemPropertiesClass, "ro.miui.notch", 1)) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断华为手机是否有刘海屏
     */
    private static boolean hasNotchHw(Activity activity) {
        boolean hasNotchInScreen = false;

        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            hasNotchInScreen = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return hasNotchInScreen;
    }


    /**
     * Copies the asset name into dir under the same file name in 1024-byte chunks, overwriting any
     * existing file. mkdir creates only dir itself, not missing parent directories. Errors are
     * printed and logged rather than thrown, so a failed copy can leave a partial file. The
     * finally block closes both streams in every case.
     */
    public static void assetToDisk(Context mContext, String name, File dir) {
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            LogUtil.log("assert" + name);
            //打开assets中的文件
            is = mContext.getAssets().open(name);
            //指定存储路径
            if (!dir.exists()) {
                dir.mkdir();
            }
            File out = new File(dir, name);
            //将复制的内容放到新建的文件中
            fos = new FileOutputStream(out);
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("assert" + e.getMessage());
        } finally {
            //先建的后关---->io流关闭
            CloseUtils.closeIO(fos, is);
        }

    }

    /**
     * 获取APP的名称
     */
    synchronized public static String getAppName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int appNameId = info.applicationInfo.labelRes;

            return context.getResources().getString(appNameId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    } // getAppName

    /**
     * 获取客户端的版本名称
     */
    synchronized public static String getVersionName(Context context) {
        // 获取当前程序的版本名称
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    } // getVersionName

    /**
     * 获取客户端版本号
     */
    synchronized public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    } // getVersionCode


    /**
     * 获取设备的id，由DeviceId、SimSerialNumber和AndroidId组合而成
     */
    synchronized public static String getDeviceId(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Prefixing "" turns a null identifier into the text "null", so hashCode never meets null
        // and the same inputs always give the same UUID.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * 获取客户端的包名
     */
    synchronized public static String getPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    } // getPackageName

    /**
     * Reads a text asset line by line in the platform default charset and joins the lines without
     * separators, so line breaks are lost. On IOException any partial text is cleared and "" is
     * returned. try-with-resources closes the reader in every case.
     */
    public static String getJson(Context mContext, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = mContext.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
            sb.delete(0, sb.length());
        }
        return sb.toString().trim();

    }


    /**
     * Parses the city.txt asset, a JSON array of CityInfoBean, and returns the first entry whose
     * city name equals city exactly, or null when none does. The file is reread and reparsed on
     * every call, so each lookup pays the full cost.
     */
    public static CityInfoBean getCity(Context mContext, String city) {
        String json = ToolUtil.getJson(mContext, "city.txt");
        Type type = new TypeToken<List<CityInfoBean>>() {
        }.getType();
        List<CityInfoBean> cityInfoBeanList = new Gson().fromJson(json, type);
        for (int i = 0; i < cityInfoBeanList.size(); i++) {
            if (cityInfoBeanList.get(i).getCityname().equals(city)) {
                return cityInfoBeanList.get(i);
            }
        }
        return null;
    }


    /**
     * Composes a shareable summary in a fixed order: a greeting by hour, the full date, the
     * weekday and the lunar date. Then come the optional weather, temperature, wind, humidity,
     * air-quality and traffic-limit sections, and last the daily-message section.
     */
    public static String getShareText(String city, String dailyJson, String liveJson, String airJson, String carJson, String jishiJson, String todayJiYu, boolean hasJiYu) {
        StringBuilder sb = new StringBuilder();
        Date dt = new Date();
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");

        String pubdate = df.format(dt);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The hour buckets are 6–7 morning, 8–11 forenoon, 12–13 noon, 14–18 afternoon, and every
        // other hour, including 0–5, evening. Any time in the 18:00 hour is still afternoon
        // because the test is <= 18.
        if (hour > 5 && hour < 8) {
            sb.append("早上好，");
        } else if (hour >= 8 && hour < 12) {

            sb.append("上午好，");

        } else if (hour >= 12 && hour < 14) {

            sb.append("中午好，");

        } else if (hour >= 14 && hour <= 18) {

            sb.append("下午好，");
        } else {
            sb.append("晚上好，");
        }

        sb.append("今天是" + pubdate + "。");
        // getWeek yields forms like "周三", and replacing 周 gives the longer form "星期三".
        String week = getWeek(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).replace("周", "星期");
        sb.append(week + "。");

        String sContent = ServiceUtils.getLunarDate();
        sb.append("农历" + sContent + "。");


        if (!TextUtils.isEmpty(liveJson)) {
            NewLiveWeatherBean currentWeatherJsonBean = new Gson().fromJson(liveJson, NewLiveWeatherBean.class);

            // Every weather section, including the daily temperature, is skipped when the live
            // condition is missing. getData itself must be non-null, because it is dereferenced
            // without a check.
            if (currentWeatherJsonBean != null && currentWeatherJsonBean.getData().getCondition() != null) {
                String weather = currentWeatherJsonBean.getData().getCondition().getCondition();
                sb.append(city + ", 今天" + weather + "。");

                if (!TextUtils.isEmpty(dailyJson)) {
                    NewDailyWeatherBean dailyBean = new Gson().fromJson(dailyJson, NewDailyWeatherBean.class);
                    // The second forecast entry, index 1, supplies the range, so at least two
                    // entries are needed. The night value is printed as the low and the day value
                    // as the high.
                    if (dailyBean != null && dailyBean.getData() != null && dailyBean.getData().getForecast() != null && dailyBean.getData().getForecast().size() > 1) {
                        String min = dailyBean.getData().getForecast().get(1).getTempNight();
                        String max = dailyBean.getData().getForecast().get(1).getTempDay();
                        sb.append("\n[气温]  " + min + "到" + max + "°C。");
                    }
                }

                String wind = currentWeatherJsonBean.getData().getCondition().getWindDir();
                String windForce = currentWeatherJsonBean.getData().getCondition().getWindLevel();
                sb.append("\n[" + wind + "]" + "  " + windForce + "级");

                String humidity = String.valueOf(currentWeatherJsonBean.getData().getCondition().getHumidity());
                sb.append("\n[湿度]  " + humidity + "%");

            }
        }


        if (!TextUtils.isEmpty(airJson)) {
            AirQualityBean airBean = new Gson().fromJson(airJson, AirQualityBean.class);
            // WeatherUtil.getQuality turns the AQI value into a quality label.
            if (airBean != null && airBean.getData().getAqi() != null) {
                sb.append("\n[空气质量]  " + WeatherUtil.getQuality(airBean.getData().getAqi().getValue()));
            }
        }

        if (!TextUtils.isEmpty(carJson)) {
            CarLimitBean carBean = new Gson().fromJson(carJson, CarLimitBean.class);
            // Requires more than two limit entries, then reports the prompt of the second one.
            if (carBean != null && carBean.getData().getLimit() != null && carBean.getData().getLimit().size() > 2) {

                sb.append("\n[限行]  " + carBean.getData().getLimit().get(1).getPrompt());
            }
        }

        // The header is always appended. When hasJiYu is false the text ends with an empty
        // section.
        sb.append("\n[每日寄语]  ");
        if (hasJiYu)
            sb.append(todayJiYu);
        return sb.toString();
    }


    /**
     * Builds text meant for speech. It uses the same greeting buckets and weekday as getShareText,
     * a shorter date without the year, no lunar date or humidity, temperature spelled in words and
     * a closing line chosen by hour. When the live condition is absent the temperature sentence is
     * skipped too, but the temperature-gap warning below is still evaluated on its own.
     */
    public static String getVoiceText(String city, String liveJson, String airJson, String carJson, String dailyJson) {
        StringBuilder sb = new StringBuilder();
        Date dt = new Date();
        DateFormat df = new SimpleDateFormat("MM月dd日");
        String pubdate = df.format(dt);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour > 5 && hour < 8) {
            sb.append("早上好，");
        } else if (hour >= 8 && hour < 12) {

            sb.append("上午好，");

        } else if (hour >= 12 && hour < 14) {

            sb.append("中午好，");

        } else if (hour >= 14 && hour <= 18) {

            sb.append("下午好，");
        } else {
            sb.append("晚上好，");
        }

        sb.append("今天是" + pubdate + "。");
        String week = getWeek(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).replace("周", "星期");
        sb.append(week + "。");
        sb.append("小懒为您播报天气。");

        if (!TextUtils.isEmpty(liveJson)) {
            NewLiveWeatherBean currentWeatherJsonBean = new Gson().fromJson(liveJson, NewLiveWeatherBean.class);

            if (currentWeatherJsonBean != null && currentWeatherJsonBean.getData().getCondition() != null) {
                String weather = currentWeatherJsonBean.getData().getCondition().getCondition();
                sb.append(city + "今天" + weather + "。");

                if (!TextUtils.isEmpty(dailyJson)) {
                    NewDailyWeatherBean dailyBean = new Gson().fromJson(dailyJson, NewDailyWeatherBean.class);
                    if (dailyBean != null && dailyBean.getData() != null && dailyBean.getData().getForecast() != null && dailyBean.getData().getForecast().size() > 1) {
                        String min = dailyBean.getData().getForecast().get(1).getTempNight();
                        String max = dailyBean.getData().getForecast().get(1).getTempDay();

                        sb.append("\n" + "温度" + min + "到" + max + "摄氏度。");
                    }
                }

                String wind = currentWeatherJsonBean.getData().getCondition().getWindDir();
                String windForce = currentWeatherJsonBean.getData().getCondition().getWindLevel();
                // Wind direction and level are joined with no separator or trailing punctuation,
                // so the next section follows directly after "级".
                sb.append(wind + windForce + "级");

            }
        }


        if (!TextUtils.isEmpty(airJson)) {
            AirQualityBean airBean = new Gson().fromJson(airJson, AirQualityBean.class);
            if (airBean != null && airBean.getData().getAqi() != null) {
                sb.append("\n[空气质量]  " + WeatherUtil.getQuality(airBean.getData().getAqi().getValue()) + "。");
            }
        }

        if (!TextUtils.isEmpty(carJson)) {
            CarLimitBean carBean = new Gson().fromJson(carJson, CarLimitBean.class);
            if (carBean != null && carBean.getData().getLimit() != null && carBean.getData().getLimit().size() > 2) {

                sb.append("\n[限行]  " + carBean.getData().getLimit().get(1).getPrompt());
            }
        }

        // Reparses dailyJson to measure the day–night gap; both temperatures must be plain
        // integers or parseInt throws. For example a day value of 25 and a night value of 14 give
        // a gap of 11, which reaches the threshold of 10 and adds the warning.
        if (!TextUtils.isEmpty(dailyJson)) {
            NewDailyWeatherBean dailyBean = new Gson().fromJson(dailyJson, NewDailyWeatherBean.class);
            if (dailyBean != null && dailyBean.getData() != null && dailyBean.getData().getForecast() != null && dailyBean.getData().getForecast().size() > 1) {
                int maxTemp = Integer.parseInt(dailyBean.getData().getForecast().get(1).getTempDay());
                int minTemp = Integer.parseInt(dailyBean.getData().getForecast().get(1).getTempNight());
                int temp = maxTemp - minTemp;
                if (temp >= 10) {
                    sb.append("昼夜温差大请注意保暖。");
                }
            }
        }

        // Hours 0–4 end with the late-night line and later hours with the daytime line, so 0–4
        // pairs the evening greeting with the late-night closing.
        if(hour<=4){
            sb.append("夜深了，请注意休息");
        }else {
            sb.append("美好的一天从小懒的问候开始");
        }

        return sb.toString();
    }


    /**
     * Math.random is below 1, so the index ranges from 0 to size−1 with equal chance. Each entry
     * holds two lines split by "\n".
     */
    public static String getRabbitSayWord() {
        List<String> wordList = new ArrayList<>();
        wordList.add("贺中秋，\n迎国庆。");
        wordList.add("喜迎中秋，\n欢度国庆。");
        wordList.add("月满中华，\n欢度双节。");
        wordList.add("祝大家中秋国庆\n双节快乐。");
        wordList.add("柳梢上的满月，\n烟花下的中国。");
        wordList.add("中秋国庆喜相逢,\n万家团圆意相同。");
        wordList.add("携手邻里迎中秋，\n拥抱祖国庆国庆。");
        int index = (int) (Math.random() * wordList.size());
        return wordList.get(index);
    }


    /**
     * Builds a new mutable list on every call, so a caller can modify or shuffle it without
     * affecting later calls. Some entries begin with a space.
     */
    public static List<String> getJiYuList() {
        List<String> list = new ArrayList<>();
        list.add("时间顺流而下，生活逆水行舟。");
        list.add("人生多一份感恩，就多一份美化。");
        list.add("未经一番寒彻骨，哪得梅花扑鼻香。");
        list.add("不经历风雨，怎么见彩虹。");
        list.add("抱最大的希望，尽最大的努力，做最坏的打算。");
        list.add("如果你曾歌颂黎明，那么也请你拥抱黑夜。");
        list.add("人生重要的不是所站的位置，而是所朝的方向。");
        list.add("发光并非太阳的专利，你也可以发光。");
        list.add("第一个青春是上帝给的；第二个的青春是靠自己努力的。");
        list.add("无论你觉得自己多么的不幸，永远有人比你更加不幸。");
        list.add(" 世界会向那些有目标和远见的人让路。");
        list.add(" 观念决定思路，思路决定出路。");
        list.add("言行一致是成功的开始。");
        list.add("做人低三分，做事高三分。");
        list.add("以人为镜，可以明得失。");
        list.add("酸甜苦辣是生命的富有，赤橙黄绿是人生的斑斓。");
        list.add("一年之计在于春，一日之计在于晨。");
        list.add("长风破浪会有时，直挂云帆济沧海。");
        list.add("天行健，君子以自强不息；地势坤，君子以厚德载物。");
        list.add("时间就像海绵里的水，只要愿挤，总还是有的。");
        list.add("生活的理想，就是为了理想的生活。");
        list.add("十年树木，百年树人。");
        list.add(" 世上本没有路，走的人多了，也便成了路。");
        list.add("读一本好书，就是和许多高尚的人谈话。");
        list.add("没有人能改变你，别人只能影响你，能改变你的只有你自己。");
        list.add("学在苦中求，艺在勤中练。不怕学问浅，就怕志气短。");
        list.add(" 沙漠之所以美丽，是因为在不远处有一片绿洲。");
        list.add("可以失败，不可以失志；可以失望，不可以绝望。");
        list.add("人生最大的成就是从失败中站起来。");
        list.add("只要你不回避与退缩，生命的掌声终会为你响起。");
        list.add("人生最大的成就是从失败中站起来。");
        return list;
    }


    /**
     * Each entry holds two halves of a line separated by '#', which callers split; the list is
     * rebuilt on every call.
     */
    public static List<String> getShareTextList() {
        List<String> linkStrList = new ArrayList<>();
        linkStrList.add("纸上得来终觉浅#绝知此事要躬行");
        linkStrList.add("吾生也有涯#而知也无涯");
        linkStrList.add("少壮不努力#老大徒伤悲");
        linkStrList.add("桃花潭水深千尺#不及汪伦送我情");
        linkStrList.add("黑发不知勤学早#白首方悔读书迟");
        linkStrList.add("一年之计在于春#一日之计在于晨");
        linkStrList.add("学而不思则罔#思而不学则殆");
        linkStrList.add("路遥知马力#日久见人心");
        linkStrList.add("读书破万卷#下笔如有神");
        linkStrList.add("海内存知已#天涯若比邻");
        linkStrList.add("纸上得来终觉浅#绝知此事要躬行");
        linkStrList.add("吾生也有涯#而知也无涯");
        linkStrList.add("少壮不努力#老大徒伤悲");
        linkStrList.add("桃花潭水深千尺#不及汪伦送我情");
        linkStrList.add("黑发不知勤学早#白首方悔读书迟");
        linkStrList.add("一年之计在于春#一日之计在于晨");
        linkStrList.add("学而不思则罔#思而不学则殆");
        linkStrList.add("路遥知马力#日久见人心");
        linkStrList.add("读书破万卷#下笔如有神");
        linkStrList.add("海内存知已#天涯若比邻");
        linkStrList.add("纸上得来终觉浅#绝知此事要躬行");
        linkStrList.add("吾生也有涯#而知也无涯");
        linkStrList.add("少壮不努力#老大徒伤悲");
        linkStrList.add("桃花潭水深千尺#不及汪伦送我情");
        linkStrList.add("黑发不知勤学早#白首方悔读书迟");
        linkStrList.add("一年之计在于春#一日之计在于晨");
        linkStrList.add("学而不思则罔#思而不学则殆");
        linkStrList.add("路遥知马力#日久见人心");
        linkStrList.add("读书破万卷#下笔如有神");
        linkStrList.add("海内存知已#天涯若比邻");
        return linkStrList;
    }

    /**
     * Formats the current time in the device time zone. An invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getNowDate(String formatString) {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(dt);

    }

    /**
     * This boxed overload is chosen for a Float argument, while a primitive float chooses the int
     * version above. It returns the unrounded product, so 16 dp at density 2.75 gives 44.0. A null
     * dpValue throws on unboxing.
     */
    public static Float dip2px(Context context, Float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }


    /**
     * Uses the same computation and rounding as px2dip.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Passes one String extra under key. The context should be an Activity, since no
     * FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public static void startActivity(Context context, Class to, String key, String value) {
        Intent intent = new Intent(context, to);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * int overload; the receiver must read the extra with getIntExtra under the same key.
     */
    public static void startActivity(Context context, Class to, String key, int value) {
        Intent intent = new Intent(context, to);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }


    /**
     * True only strictly between two instants that DateUtils.string2Long parses from fixed
     * strings. Both endpoints are excluded, and outside that window the result is false.
     */
    public static boolean isGuoQing() {
        long longGuoQingStart = DateUtils.string2Long("2020/09/30 00:00", "yyyy/MM/dd hh:mm");
        long longGuoQingEnd = DateUtils.string2Long("2020/10/08 23:59", "yyyy/MM/dd hh:mm");
        long currentTime = System.currentTimeMillis();
        return currentTime > longGuoQingStart && currentTime < longGuoQingEnd;
    }


    /**
     * Applies the same strict window test as isGuoQing, with its own pair of fixed strings.
     */
    public static boolean isUpLoad(){
        long longStart = DateUtils.string2Long("2021/01/15 00:00", "yyyy/MM/dd hh:mm");
        long longStartEnd = DateUtils.string2Long("2021/01/20 23:59", "yyyy/MM/dd hh:mm");
        long currentTime = System.currentTimeMillis();
        return currentTime > longStart && currentTime < longStartEnd;
    }

    public static boolean isHasLocationCity(Context context){
        return false;
    }
}
