/*
 * Turns weather data into display values: numeric weather codes become icon bitmaps, with night
 * variants for some codes, and air-quality numbers and labels become level names, progress values
 * and colors. Life-index, moon-phase and alert names become icons, ARGB colors or tag backgrounds.
 * getNowRes reads the current hour and passes a day or night sign to getRes, which runs warning
 * text through an ordered chain of exact-match getWeather checks to pick a type drawable. Other
 * helpers give the lowest and highest temperature in an hourly list, the time from sunrise to
 * sunset and a wind level from a speed. startRemind and stopRemind schedule and cancel a daily
 * broadcast to NotificationReceiver, keyed by the same id and action. The class has no fields, so
 * each call works only from its arguments, the clock and Android resources.
 */
package com.jaldalin.smweather.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ArrayUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.weather.multi.hourly.NewHourlyWeatherBean;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.receiver.NotificationReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

public class WeatherUtil {

    /**
     * The drawable name is built from the code with no range check, so code 13 looks up w13. The
     * id is resolved through context's resources but decoded with the resources argument, so both
     * need to come from the same package.
     */
    public static Bitmap getTmpBitmapBaseOnTmpCode(Context context, Resources resources, int tmpCode) {
        int id = getDrawableId(context, "w" + tmpCode);
        return BitmapFactory.decodeResource(resources, id);
    }

    /**
     * Unlike the three-argument overload, the drawable name is chosen here rather than built from
     * the code, so many codes share one icon, and some groups of codes have a separate night icon.
     */
    public static Bitmap getTmpBitmapBaseOnTmpCode(Context context, Resources resources, int tmpCode, boolean isNight) {
        // Starts null, but every branch, including default, assigns a decoded bitmap before the
        // return.
        Bitmap bitmap = null;
        // Cases fall through in groups to one decode each. Groups with an isNight test swap in a
        // night drawable: codes 1 to 7 give w0 by day and w30 at night, and code 26 gives w18 by
        // day and w32 at night. Groups without that test, such as 13, 14, 36 and 85 giving w2,
        // return the same icon for both.
        switch (tmpCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w30"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w0"));
                }
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 80:
            case 81:
            case 82:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w31"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w1"));
                }
                break;
            case 13:
            case 14:
            case 36:
            case 85:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w2"));
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 86:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w33"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w3"));
                }
                break;
            case 24:
            case 25:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w34"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w13"));
                }
                break;
            case 26:
            case 27:
            case 28:
            case 83:
            case 84:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w32"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w18"));
                }
                break;
            case 29:
            case 33:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w36"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w20"));
                }
                break;
            case 30:
            case 31:
            case 32:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w35"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w29"));
                }
                break;
            case 34:
            case 35:
            case 79:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w46"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w45"));
                }
                break;
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 87:
            case 88:
            case 89:
            case 90:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w4"));
                break;
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w5"));
                break;
            case 49:
            case 50:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w6"));
                break;
            case 51:
            case 52:
            case 66:
            case 91:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w7"));
                break;
            case 53:
            case 67:
            case 78:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w8"));
                break;
            case 54:
            case 68:
            case 92:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w9"));
                break;
            case 55:
            case 56:
            case 57:
            case 69:
            case 70:
            case 93:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w10"));
                break;
            case 58:
            case 59:
            case 71:
            case 72:
            case 73:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w14"));
                break;
            case 60:
            case 61:
            case 74:
            case 75:
            case 77:
            case 94:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w15"));
                break;
            case 62:
            case 76:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w16"));
                break;
            case 63:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w17"));
                break;
            case 64:
            case 65:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w19"));
                break;
            // Any code outside the lists, such as 0, 95 or a negative value, gets the day icon w1
            // even when isNight is true, and the code is written to the log.
            default:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w1"));
                LogUtil.log("code : " + tmpCode);
                break;
        }
        return bitmap;
    }

    /**
     * 根据名称获取到drawable的id
     */
    public static int getDrawableId(Context context, String name) {
        // getIdentifier searches this app's package for a drawable of exactly that name and
        // returns 0 when there is none, so the decode calls above depend on every built name
        // having a drawable.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Keeps at most the first two characters, so a longer label such as 中度污染 becomes 中度, the form
     * the color methods below compare against; one- and two-character labels pass through
     * unchanged. A null argument throws NullPointerException.
     */
    public static String getQualityText(String air_quality) {
        // 优、良、轻度、中度、重度、严重、爆表
        return (air_quality.length() > 2) ? air_quality.substring(0, 2) : air_quality;
    }

    /**
     * 获取Quality对应的名称
     */
    public static String getQuality(String air_quality) {
        // parseInt throws NumberFormatException for anything but a plain integer, such as an empty
        // string or 45.5. The bands are inclusive and together cover every int: 0 to 50, 51 to
        // 100, 101 to 150, 151 to 200, 201 to 300, 301 to 500 and above 500. For example 120 falls
        // in the third band and gives 轻度, and a negative value gets the same name as 51 to 100.
        int i = Integer.parseInt(air_quality);
        if (i < 0) {
            return "良";
        } else if (i <= 50 && i >= 0) {
            return "优";
        } else if (i <= 100 && i >= 51) {
            return "良";
        } else if (i <= (150) && i >= 101) {
            return "轻度";
        } else if (i <= (200) && i >= 151) {
            return "中度";
        } else if (i <= (300) && i >= 201) {
            return "重度";
        } else if (i <= (500) && i >= 301) {
            return "严重";
        } else if (i > 500) {
            return "爆表";
        }
        return "良";
    }

    /**
     * 获取质量等级生成的进度条
     * 优、良、轻度、中度、重度、严重、爆表
     */
    public static int getQualityProgress(String air_quality) {
        // Uses the same bands as getQuality and returns a value that drops by 10 for each worse
        // band, from 90 for 0 to 50 down to 20 above 500; for example 250 gives 40. A negative
        // reading gives 80, and parse failures throw just as in getQuality.
        int i = Integer.parseInt(air_quality);
        if (i < 0) {
            return 80;
        } else if (i <= 50 && i >= 0) {
            return 90;
        } else if (i <= 100 && i >= 51) {
            return 70;
        } else if (i <= (150) && i >= 101) {
            return 60;
        } else if (i <= (200) && i >= 151) {
            return 50;
        } else if (i <= (300) && i >= 201) {
            return 40;
        } else if (i <= (500) && i >= 301) {
            return 30;
        } else if (i > 500) {
            return 20;
        }
        return 80;
    }

    /**
     * 设置不同环境质量的bg，然后展示不同的背景色
     * 优、良、轻度、中度、重度、严重、爆表
     */
    public static void setQualityBgColor(Context context, String air_quality, Resources background_shape, TextView tv_bg) {
        // Trims to two characters first, as getQualityText does, so a full label and its short
        // form pick the same color. 其它 shares the second color with 良, and 严重 and 爆表 share the
        // sixth. A label that matches no branch leaves the view's background as it was.
        air_quality = (air_quality.length() > 2) ? air_quality.substring(0, 2) : air_quality;

        if (air_quality.equals("优")) {
            tv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_one));
        } else if (air_quality.equals("良") || air_quality.equals("其它")) {
            tv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_two));
        } else if (air_quality.equals("轻度")) {
            tv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_three));
        } else if (air_quality.equals("中度")) {
            tv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_four));
        } else if (air_quality.equals("重度")) {
            tv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_five));
        } else if (air_quality.equals("严重") || air_quality.equals("爆表")) {
            tv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_six));
        }
    }

    /**
     * Returns a color resource id, not a color value, so the caller resolves it, for example with
     * ContextCompat.getColor. The mapping matches setQualityBgColor, but an unmatched label gives
     * white here instead of leaving a color unchanged.
     */
    public static int getQualityColor(String air_quality) {
        air_quality = (air_quality.length() > 2) ? air_quality.substring(0, 2) : air_quality;

        if (air_quality.equals("优")) {
            return R.color.air_quality_one;
        } else if (air_quality.equals("良") || air_quality.equals("其它")) {
            return R.color.air_quality_two;
        } else if (air_quality.equals("轻度")) {
            return R.color.air_quality_three;
        } else if (air_quality.equals("中度")) {
            return R.color.air_quality_four;
        } else if (air_quality.equals("重度")) {
            return R.color.air_quality_five;
        } else if (air_quality.equals("严重") || air_quality.equals("爆表")) {
            return R.color.air_quality_six;
        } else {
            return R.color.white;
        }
    }

    /**
     * Same label-to-color mapping as the TextView overload, applied to a Paint; an unmatched label
     * leaves the paint with whatever color it already held.
     */
    public static void setQualityBgColor(Context context, String air_quality, Resources background_shape, Paint paint) {
        air_quality = (air_quality.length() > 2) ? air_quality.substring(0, 2) : air_quality;
        if (air_quality.equals("优")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_one));
        } else if (air_quality.equals("良") || air_quality.equals("其它")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_two));
        } else if (air_quality.equals("轻度")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_three));
        } else if (air_quality.equals("中度")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_four));
        } else if (air_quality.equals("重度")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_five));
        } else if (air_quality.equals("严重") || air_quality.equals("爆表")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_six));
        }
    }

    /**
     * 根据生活指数名称设置对应的icon
     */
    public static void setLifeLevelImage(String name, ImageView imageView) {
        // A switch on a String compares with equals, so the name must match exactly, and a null
        // name throws NullPointerException. Any other name, including one with extra spaces, gets
        // icon_hl.
        switch (name) {
            case "运动指数":
                imageView.setImageResource(R.drawable.jogging);
                break;
            case "空气污染扩散指数":
                imageView.setImageResource(R.drawable.air);
                break;
            case "紫外线指数":
                imageView.setImageResource(R.drawable.sun);
                break;
            case "限行":
                imageView.setImageResource(R.drawable.icon_car_limit);
                break;
            case "化妆指数":
                imageView.setImageResource(R.drawable.makeup);
                break;
            case "感冒指数":
                imageView.setImageResource(R.drawable.cold);
                break;
            case "洗车指数":
                imageView.setImageResource(R.drawable.carwash);
                break;
            case "穿衣指数":
                imageView.setImageResource(R.drawable.clothes);
                break;
            case "钓鱼指数":
                imageView.setImageResource(R.drawable.fish);
                break;
            default:
                imageView.setImageResource(R.drawable.icon_hl);
                break;
        }
    }

    /**
     * 获取月相图片，没有对应图片的月相（如新月、满月）返回null
     */
    public static Bitmap getMoonPhase(Resources resources, String moon) {
        // Accepts an English phase name or its Chinese form, and both map to the same drawable; 残月
        // shares b1i with 亏眉月. A name outside the cases leaves bitmap null, and a null moon throws
        // NullPointerException from the switch.
        Bitmap bitmap = null;
        switch (moon) {
            case "First":
            case "上弦月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1e);
                break;
            case "WaxingCrescent":
            case "蛾眉月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1k);
                break;
            case "WaningCrescent":
            case "亏眉月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1i);
                break;
            case "Last":
            case "下弦月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1g);
                break;
            case "WaningGibbous":
            case "亏凸月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1j);
                break;
            case "WaxingGibbous":
            case "盈凸月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1l);
                break;
            case "残月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1i);
                break;
            case "New":
            case "新月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1f);
                break;
            case "Full":
            case "满月":
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.b1h);
                break;
        }

        return bitmap;
    }

    /**
     * Translates the English phase names. Anything else returns an empty string.
     */
    public static String getMoonPhase(String moon) {
        // Each English name maps to one of the Chinese names the Resources overload accepts, so
        // the result can be passed on to it. Matching is exact and case-sensitive, and a null moon
        // throws NullPointerException.
        String value = "";
        if (moon.equals("WaxingCrescent")) {
            value = "蛾眉月";
        } else if (moon.equals("First")) {
            value = "上弦月";
        } else if (moon.equals("WaxingGibbous")) {
            value = "盈凸月";
        } else if (moon.equals("Full")) {
            value = "满月";
        } else if (moon.equals("WaningCrescent")) {
            value = "亏眉月";
        } else if (moon.equals("WaningGibbous")) {
            value = "亏凸月";
        } else if (moon.equals("New")) {
            value = "新月";
        } else if (moon.equals("Last")) {
            value = "下弦月";
        }
        return value;
    }

    /**
     * Sorts a shallow clone so the caller's list keeps its order, while the elements themselves
     * stay shared. The first element under Hourly's natural ordering is taken and its temp string
     * parsed. An empty list throws IndexOutOfBoundsException, and a temp that is not an integer
     * throws NumberFormatException.
     */
    public static int getMinTmp(ArrayList<NewHourlyWeatherBean.Hourly> hourlyList24) {
        ArrayList<NewHourlyWeatherBean.Hourly> temp = (ArrayList<NewHourlyWeatherBean.Hourly>) hourlyList24.clone();
        Collections.sort(temp);
        return Integer.parseInt(temp.get(0).getTemp());
    }

    /**
     * Takes the last element after sorting instead of the first. Each of the two methods clones
     * and sorts on its own, so calling both sorts the list twice.
     */
    public static int getMaxTmp(ArrayList<NewHourlyWeatherBean.Hourly> hourlyList24) {
        ArrayList<NewHourlyWeatherBean.Hourly> temp = (ArrayList<NewHourlyWeatherBean.Hourly>) hourlyList24.clone();
        Collections.sort(temp);
        return Integer.parseInt(temp.get(temp.size() - 1).getTemp());
    }

    /**
     * 获取日出到日落持续的时间
     */
    public static long getRiseSetTimeInterval(String sunRise, String sunSet) {
        // Both strings must be in yyyy-MM-dd HH:mm, and the result is sunset minus sunrise in
        // milliseconds. For example, a sunrise at 06:00 and a sunset at 18:30 on the same day give
        // 12.5 hours, which is 45,000,000. If either string fails to parse, the stack trace is
        // printed and 0 is returned; a sunset earlier than sunrise gives a negative value.
        long result = 0;
        // A new formatter per call keeps it unshared between threads, since SimpleDateFormat holds
        // state while parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            result = sdf.parse(sunSet).getTime() - sdf.parse(sunRise).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Each color accepts its name with or without the trailing 色. The hex literals are int values
     * with the top bit set, so they widen to negative longs, and casting the result back to int
     * gives the original ARGB bits. equals against null is false, so a null or unknown name gives
     * opaque white.
     */
    public static long getStrColor(String color) {
        for (String blue : ArrayUtils.asArrayList("蓝色", "蓝")) {
            if (blue.equals(color)) {
                return 0xFF3065FF;
            }
        }

        for (String red : ArrayUtils.asArrayList("红色", "红")) {
            if (red.equals(color)) {
                return 0xFFFF5A56;
            }
        }

        for (String orange : ArrayUtils.asArrayList("橙色", "橙")) {
            if (orange.equals(color)) {
                return 0xFFFFA13F;
            }
        }

        for (String yellow : ArrayUtils.asArrayList("黄色", "黄")) {
            if (yellow.equals(color)) {
                return 0xFFFFCD0A;
            }
        }

        for (String white : ArrayUtils.asArrayList("白色", "白")) {
            if (white.equals(color)) {
                return 0xFF999999;
            }
        }
        return 0xFFFFFFFF;
    }


    /**
     * Takes the same color names as getStrColor but returns a tag drawable. There is no white
     * entry, so 白色, unknown names and null all fall back to the blue tag.
     */
    public static int getAlertBg(String color) {
        for (String blue : ArrayUtils.asArrayList("蓝色", "蓝")) {
            if (blue.equals(color)) {
                return R.drawable.rect_bg_left_tag_blue;
            }
        }
        for (String red : ArrayUtils.asArrayList("红色", "红")) {
            if (red.equals(color)) {
                return R.drawable.rect_bg_left_tag_red;
            }
        }

        for (String orange : ArrayUtils.asArrayList("橙色", "橙")) {
            if (orange.equals(color)) {
                return R.drawable.rect_bg_left_tag_orange;
            }
        }

        for (String yellow : ArrayUtils.asArrayList("黄色", "黄")) {
            if (yellow.equals(color)) {
                return R.drawable.rect_bg_left_tag_yellow;
            }
        }

        return R.drawable.rect_bg_left_tag_blue;

    }

    /**
     * Hours 7 to 18 inclusive count as day and pass 1, so daytime icons come from the last
     * argument of each getWeather call. Every other hour passes -1 and takes the middle argument.
     * Example: at 19:00, "小雪" gives type_xx_w.
     */
    public static long getNowRes(String txt) {
        // The hour comes from the device's default time zone. Because only 1 or -1 is passed from
        // here, the dayRes argument of getWeather is never chosen on this path.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour > 6 && hour < 19) {
            return getRes(txt, 1);
        } else {
            return getRes(txt, -1);
        }

    }

    /**
     * Checks run in order and the first exact match wins, so a string listed twice, such as "阴" or
     * "路面结冰", always resolves to its earlier entry. Returns 0 when nothing matches. Only a dayNight value of
     * exactly 0 selects the first resource argument.
     */
    public static long getRes(String txt, int dayNight) {
        // Each name is compared with the whole string, so a compound text such as 小雨转中雨 matches no
        // entry and yields 0. 雷阵雨 and 雷阵雨加雪 are separate entries, and because matching is exact,
        // neither can capture the other.
        long addr;

        // From here to 干旱, each entry passes one drawable in all three slots, so dayNight has no
        // effect. Only 雷阵雨加雪, 小雪, 中雪 and the cloudy and sunny entries below have separate day,
        // night and default icons.
        addr = getWeather(txt, dayNight, "暴雨", R.drawable.type_by, R.drawable.type_by, R.drawable.type_by);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "暴雪", R.drawable.type_bx, R.drawable.type_bx, R.drawable.type_bx);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "高温", R.drawable.type_gwyj, R.drawable.type_gwyj, R.drawable.type_gwyj);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "小雨", R.drawable.type_xy, R.drawable.type_xy, R.drawable.type_xy);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "中雨", R.drawable.type_zy, R.drawable.type_zy, R.drawable.type_zy);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "大雨", R.drawable.type_dy, R.drawable.type_dy, R.drawable.type_dy);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "雷阵雨", R.drawable.type_lzy, R.drawable.type_lzy, R.drawable.type_lzy);
        if (addr != 0) {
            return addr;
        }
        // Here the _w drawable is the negative-dayNight choice and the _b drawable the positive
        // one.
        addr = getWeather(txt, dayNight, "雷阵雨加雪", R.drawable.type_lzyjx, R.drawable.type_lzyjx_w, R.drawable.type_lzyjx_b);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "小雪", R.drawable.type_xx, R.drawable.type_xx_w, R.drawable.type_xx_b);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "中雪", R.drawable.type_zx, R.drawable.type_zx_w, R.drawable.type_zx_b);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "大雪", R.drawable.type_dx, R.drawable.type_dx, R.drawable.type_dx);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "雨加雪", R.drawable.type_yjx, R.drawable.type_yjx, R.drawable.type_yjx);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "大风", R.drawable.type_df, R.drawable.type_df, R.drawable.type_df);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "沙尘暴", R.drawable.type_scb, R.drawable.type_scb, R.drawable.type_scb);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "升温", R.drawable.type_sw, R.drawable.type_sw, R.drawable.type_sw);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "冰雹", R.drawable.type_bb, R.drawable.type_bb, R.drawable.type_bb);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "大雾", R.drawable.type_dw, R.drawable.type_dw, R.drawable.type_dw);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "雷电", R.drawable.type_ld, R.drawable.type_ld, R.drawable.type_ld);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "雷暴", R.drawable.type_lb, R.drawable.type_lb, R.drawable.type_lb);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "雷雨大风", R.drawable.type_lydf, R.drawable.type_lydf, R.drawable.type_lydf);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "霾", R.drawable.type_m, R.drawable.type_m, R.drawable.type_m);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "霜冻", R.drawable.type_sd, R.drawable.type_sd, R.drawable.type_sd);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "路面结冰", R.drawable.type_lmjb, R.drawable.type_lmjb, R.drawable.type_lmjb);
        if (addr != 0) {
            return addr;
        }
        addr = getWeather(txt, dayNight, "台风", R.drawable.type_tf, R.drawable.type_tf, R.drawable.type_tf);
        if (addr != 0) {
            return addr;
        }

        addr = getWeather(txt, dayNight, "干旱", R.drawable.type_gh, R.drawable.type_gh, R.drawable.type_gh);
        if (addr != 0) {
            return addr;
        }

        // 多云, 阴天 and 阴 share the cloudy icons, giving type_duy_w for a negative dayNight and
        // type_duy_b for a positive one.
        for (String duoyun : ArrayUtils.asArrayList("多云", "阴天", "阴")) {
            addr = getWeather(txt, dayNight, duoyun, R.drawable.type_duy, R.drawable.type_duy_w, R.drawable.type_duy_b);
            if (addr != 0) {
                return addr;
            }
        }

        // 低温 and 持续低温 use type_dw, the same drawable as 大雾.
        for (String name : ArrayUtils.asArrayList("持续低温", "低温", "阴")) {
            addr = getWeather(txt, dayNight, name, R.drawable.type_dw, R.drawable.type_dw, R.drawable.type_dw);
            if (addr != 0) {
                return addr;
            }
        }

        // For sunny text, the day and default slots both hold type_q_b, so only a negative
        // dayNight gives type_q_w. Through getNowRes, hours 7 to 18 give type_q_b and the rest
        // give type_q_w.
        for (String name : ArrayUtils.asArrayList("晴", "晴天")) {
            addr = getWeather(txt, dayNight, name, R.drawable.type_q_b, R.drawable.type_q_w, R.drawable.type_q_b);
            if (addr != 0) {
                return addr;
            }
        }

        // 道路冰雪 shares type_lmjb with 路面结冰.
        for (String name : ArrayUtils.asArrayList("路面结冰", "道路冰雪")) {
            addr = getWeather(txt, dayNight, name, R.drawable.type_lmjb, R.drawable.type_lmjb, R.drawable.type_lmjb);
            if (addr != 0) {
                return addr;
            }
        }

        // 寒潮 and 寒冷 both map to type_jw.
        for (String name : ArrayUtils.asArrayList("寒潮", "寒冷")) {
            addr = getWeather(txt, dayNight, name, R.drawable.type_jw, R.drawable.type_jw, R.drawable.type_jw);
            if (addr != 0) {
                return addr;
            }
        }
        // addr is 0 here, since every check above returns early on a match.
        return addr;
    }

    /**
     * Picks a resource only when weather equals serWeather exactly, and returns 0 otherwise;
     * callers read 0 as "no match". The sign of dayNight chooses the argument: 0 gives dayRes, a
     * negative value gives nightRes and a positive value gives defaultRes.
     */
    private static long getWeather(String weather, int dayNight, String serWeather, int dayRes, int nightRes, int defaultRes) {
        // R drawable ids are nonzero, so 0 stays free to mean no match; the int result widens to
        // long unchanged.
        int res = 0;
        if (serWeather.equals(weather)) {
            if (dayNight == 0) {
                res = dayRes;
            } else if (dayNight < 0) {
                res = nightRes;
            } else if (dayNight > 0) {
                res = defaultRes;
            }
        }
        return res;
    }

    /**
     * 开启每日定时提醒
     */
    public static void startRemind(Context context, int id, int hour, int min, String action) {
        // Schedules a broadcast to NotificationReceiver carrying action, first at the next
        // hour:min and then once a day. id and action together identify the alarm, so calling
        // again with the same pair reschedules the same PendingIntent instead of adding a second
        // one.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Now is read once and reused for the comparison below.
        long currentTime = System.currentTimeMillis();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The zone is set to GMT+8 before the hour and minute are written, so hour and min are
        // applied on a GMT+8 calendar rather than in the device's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);//这里min分钟
        // Clearing seconds and milliseconds puts the alarm exactly on the minute; otherwise the
        // target would keep the second at which this method ran.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // 今天的提醒时间已过，则推到明天
        if (currentTime > calendar.getTimeInMillis()) {
            // The comparison above is strict, so a target equal to now stays today. For example,
            // asking for 8:00 at 9:15 moves the first alarm to 8:00 the next day, while asking for
            // 10:00 at 9:15 keeps it today.
            calendar.add(Calendar.DATE, 1);
        }
        Intent alarmIntent = new Intent(context, NotificationReceiver.class);
        alarmIntent.setAction(action);
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same id and an equal
        // intent and updates its extras, so repeated calls keep one matching PendingIntent.
        PendingIntent sender = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // setExact exists from API 19, so older versions fall back to set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.e("闹钟管理版本", "低版本");
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        } else {
            Log.e("闹钟管理版本", "高版本");
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
        // 每天重复
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);
    }

    /**
     * 取消提醒
     */
    public static void stopRemind(Context context, int id, String action) {
        Intent alarmIntent = new Intent(context, NotificationReceiver.class);
        alarmIntent.setAction(action);
        // Cancel matches only a PendingIntent with the same id, receiver and action, so the caller
        // passes the action that startRemind was given.
        PendingIntent sender = PendingIntent.getBroadcast(context, id, alarmIntent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Removes any alarm whose PendingIntent equals sender, including the daily repeat set by
        // startRemind; when there is none, nothing happens.
        am.cancel(sender);
    }

    /**
     * 根据风速转换成风的等级
     */
    public static int getWindScaleBaseOnSpeed(float windSpeed) {
        // Maps a speed to a level from 0 to 18 through bands whose upper bounds are inclusive: 5.4
        // gives 3 and 5.5 gives 4. The float is widened to double for each comparison, so 0.3f,
        // whose double value is slightly above 0.3, gives 1 rather than 0. A negative speed or NaN
        // matches no band and keeps 0, and anything above 61.2, including infinity, gives 18.
        int level = 0;
        if (0 <= windSpeed && windSpeed <= 0.3) {
            level = 0;
        } else if (0.3 < windSpeed && windSpeed <= 1.5) {
            level = 1;
        } else if (1.5 < windSpeed && windSpeed <= 3.3) {
            level = 2;
        } else if (3.3 < windSpeed && windSpeed <= 5.4) {
            level = 3;
        } else if (5.4 < windSpeed && windSpeed <= 7.9) {
            level = 4;
        } else if (7.9 < windSpeed && windSpeed <= 10.7) {
            level = 5;
        } else if (10.7 < windSpeed && windSpeed <= 13.8) {
            level = 6;
        } else if (13.8 < windSpeed && windSpeed <= 17.1) {
            level = 7;
        } else if (17.1 < windSpeed && windSpeed <= 20.7) {
            level = 8;
        } else if (20.7 < windSpeed && windSpeed <= 24.4) {
            level = 9;
        } else if (24.4 < windSpeed && windSpeed <= 28.4) {
            level = 10;
        } else if (28.4 < windSpeed && windSpeed <= 32.6) {
            level = 11;
        } else if (32.6 < windSpeed && windSpeed <= 36.9) {
            level = 12;
        } else if (36.9 < windSpeed && windSpeed <= 41.4) {
            level = 13;
        } else if (41.4 < windSpeed && windSpeed <= 46.1) {
            level = 14;
        } else if (46.1 < windSpeed && windSpeed <= 50.9) {
            level = 15;
        } else if (50.9 < windSpeed && windSpeed <= 56.0) {
            level = 16;
        } else if (56.0 < windSpeed && windSpeed <= 61.2) {
            level = 17;
        } else if (windSpeed > 61.2) {
            level = 18;
        }
        return level;
    }
}
