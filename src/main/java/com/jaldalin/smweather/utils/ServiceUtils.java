/*
 * Static helpers for the weather app: a gold-coin ledger kept through the DAO session, a check-in
 * streak count, lunar date text, gradient text styling, a GIF player that calls back after a set
 * number of loops, readers for cached weather and air-quality JSON, and login and session helpers.
 * The ledger and streak code read rows through DBRepository and DBUtils, and trade also writes
 * rows. The weather readers share CityHelper's cached city list and use its first entry. Apart
 * from the database and stored files, the only shared state written here is User.USER in
 * recoverUserInfo.
 */
package com.jaldalin.smweather.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldalin.smweather.application.NIUApplication;
import com.jaldalin.smweather.bean.my.AccountInfo;
import com.jaldalin.smweather.bean.my.CheckBean;
import com.jaldalin.smweather.bean.my.TaskInfo;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.db.DBUtils;
import com.jaldalin.smweather.dialog.PunchDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.calendar.utils.LunarUtils;
import com.snmi.baselibrary.bean.User;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.SharedPUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceUtils {
    //创建交易记录
    public static int trade(int gold,String title,String businessType){
        // Writes a TaskInfo row, then appends an AccountInfo ledger row carrying the new balance.
        // Returns 0 when both rows are written and -1 when a spend is refused, which writes
        // neither row.
        long sysTime=System.currentTimeMillis();;
        TaskInfo taskInfo=new TaskInfo();
        taskInfo.setGoldCount(gold);
        taskInfo.setCreatTime(sysTime);
        taskInfo.setTitle(title);

        AccountInfo accountInfo=new AccountInfo();
        accountInfo.setCreateTime(sysTime);
        accountInfo.setBusinessType(businessType);
        accountInfo.setBusinessPrice(gold);

        accountInfo.setTaskInfo(taskInfo);
        // The current balance is the total stored on the last element of loadAll's list, so every
        // ledger row is loaded just to read that one value.
        List<AccountInfo> accounts=DBRepository.getDaoSession().getAccountInfoDao().loadAll();
        int gold_total=0;
        if(accounts!=null&&accounts.size()>0){
            gold_total=accounts.get(accounts.size()-1).getTotal();
            Log.i("erictest","账户信息"+accounts.toString());
        }else{
            // With an empty ledger only type "1" is refused here. Any other type falls through,
            // and a type other than "0" then meets gold_total 0 below and is refused too.
            // businessType must be non-null because equals is called on it.
            if(businessType.equals("1")){
                //查询当前账户信息，判断金币是否足够，不足，就不能消费
                ToastUtil.showToast("金币不足！");
                return -1;
            }
        }
        //以最后一条记录的余额为基础计算新余额，"0"为加金币，其余为减金币
        if(businessType.equals("0")){//加金币
         if(gold_total==0){
             accountInfo.setTotal(gold);
         }else{
             accountInfo.setTotal(gold_total+gold);
         }
        }else{//减金币之前还要判断是不是足够金币消费
            if(gold_total==0){
                //查询当前账户信息，判断金币是否足够，不足，就不能消费
                ToastUtil.showToast("金币不足！");
                return -1;
            }
            // Example: a last total of 50 and gold 30 stores 20, while gold 60 is refused here and
            // nothing is inserted.
            if(gold_total<gold){
                ToastUtil.showToast("金币不足！");
                return -1;
            }
            accountInfo.setTotal(gold_total-gold);
        }
        // The task row is inserted before the ledger row that was linked to it through
        // setTaskInfo.
        DBRepository.getDaoSession().getTaskInfoDao().insert(taskInfo);
        DBRepository.getDaoSession().getAccountInfoDao().insert(accountInfo);
        return 0;
    }

    //获取当月连续打卡数
    public static int getContinuousPunchDay() {
        // Counts consecutive check-in days ending yesterday, then adds one if today has an entry,
        // so a streak is still reported before today's check-in exists.
        boolean isPunchToday = false;
        int continuousPunchDay = 0;
        Date today = new Date();
        List<CheckBean> checkBeans = DBUtils.getCheckBeansByThisMonth();
        // Distances are matched against 0, 1, 2 and so on in list order, so days are only counted
        // while the list runs newest first. A date from today (distance -1) is skipped without
        // ending the loop, and any other mismatch stops it.
        for (int i = 0; i < checkBeans.size(); i++) {
            CheckBean checkBean = checkBeans.get(i);
            int distance = 0;
            try {
                // If parsing fails, distance keeps its initial 0 and the entry is treated as
                // yesterday.
                distance = distanceDay(today, DateUtils.stringToDate(checkBean.getDate(), "yyyyMMdd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (distance == -1) isPunchToday = true;
            // Example at 15:00 with entries for today, yesterday and the day before, each parsed
            // to the start of its day: distances -1, 0, 1 give a count of 2, and today's entry
            // makes the result 3.
            if (distance == continuousPunchDay) {
                continuousPunchDay++;
            } else {
                if (distance != -1) {
                    break;
                }
            }
        }

        if (isPunchToday)
            continuousPunchDay += 1;

        return continuousPunchDay;
    }

    /**
     * Returns the whole days between small and one day before large, or -1 when small is less than
     * a day earlier or is later. Example with large today 15:00: yesterday 00:00 leaves 39 h minus
     * 24 h = 15 h, so 0; the day before leaves 39 h, so 1; today 00:00 leaves -9 h, so -1. The int
     * product 86,400,000 is widened to long in the subtraction.
     */
    private static int distanceDay(Date large, Date small) {
        int distanceDay = -1;
        if (large.getTime() - 24 * 3600 * 1000 - small.getTime() >= 0)
            distanceDay = (int) ((large.getTime() - 24 * 3600 * 1000 - small.getTime()) / (24 * 3600 * 1000));
        return distanceDay;
    }

    //打卡窗口
    public static void showSuccessDialog(String title, String content, int addGoldCount, String type) {
        new PunchDialog(title, content, addGoldCount, type).show();
    }

    //公历转农历
    public static String getLunarDate() {
        // Builds a CalendarView only to read its selected calendar's year, month and day, which
        // LunarUtils.oneDay then formats. The view is not attached anywhere.
        CalendarView mCalendarView = new CalendarView(NIUApplication.getInstance());
        //农历显示
        return LunarUtils.oneDay(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth(), mCalendarView.getSelectedCalendar().getDay());
    }

    //公历转农历
    public static String getLunar() {
        // Uses the same throwaway CalendarView, but returns the lunar text the library already
        // holds on the selected calendar.
        CalendarView mCalendarView = new CalendarView(NIUApplication.getInstance());
        //农历显示
        return mCalendarView.getSelectedCalendar().getLunar();
    }

    public static void deleteFilesByDirectory(File directory) {
        // Only direct children are deleted. File.delete returns false for a non-empty
        // subdirectory, which is left in place, and every result is ignored.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    public static void setTextViewStyles(TextView textView) {
        // Vertical gradient from y 0 down to one text size. CLAMP repeats the end colour below
        // that, and the shader overrides the paint colour until it is replaced.
        Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#61D3FF"), Color.parseColor("#2B3FFB"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);

        textView.invalidate();
    }

    public static void setTextViewStylesBlack(TextView textView) {
        // Both stops are the same colour, so the earlier gradient is replaced by a shader that
        // draws solid black.
        Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#000000"), Color.parseColor("#000000"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);

        textView.invalidate();
    }

    /**
     * Per-frame delays are summed to get one pass's length. The callback fires after count passes.
     * Example: frames of 100, 100 and 200 ms fire at 800 ms with count 2.
     */
    public static void setGifOneTime(Context context, int resourceId, final ImageView imageView, final int count, final GifListener gifListener) {
        // The listener returns false in both callbacks, so Glide still handles the drawable or the
        // failure itself. A failed load never schedules gifListener.
        Glide.with(context).asGif().load(resourceId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Reflection walks GifDrawable.state, then GifState.frameLoader, then
                    // GifFrameLoader.gifDecoder, to call GifDecoder.getDelay(int) by name. If any
                    // lookup throws, the exception is printed and neither the loop count nor the
                    // callback is set.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Field gifStateField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    gifStateField.setAccessible(true);
                    Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifFrameLoaderField.get(gifStateField.get(stateField.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);

                    //设置循环次数
                    resource.setLoopCount(count);
                    //累加所有帧的延时，得到一次播放的总时长
                    int delay = 0;
                    for (int i = 0, frameCount = resource.getFrameCount(); i < frameCount; i++) {
                        delay += (int) getDelayMethod.invoke(gifDecoder, i);
                    }
                    // The callback runs on imageView's message queue after delay × count ms, and
                    // gifListener is checked for null only when it fires.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gifListener != null) {
                                gifListener.gifPlayComplete();
                            }
                        }
                    }, delay * count);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                return false;
            }

        }).into(imageView);
    }

    /**
     * Called once, when the computed play time for the requested loops has passed.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    /**
     * init runs on every call before the cached city keys are read, and only the first city's
     * parsed live weather is returned. Gson yields null for empty stored data, so a null first
     * entry also ends in null.
     */
    public static NewLiveWeatherBean getLiveWeatherBean(Context context) {
        CityHelper instance = CityHelper.getInstance();
        instance.init(context);
        List<String> citys = instance.getCitysInCache();
        List<NewLiveWeatherBean> newLiveWeatherBeans = getCityData(context, citys);
        if (newLiveWeatherBeans != null && newLiveWeatherBeans.size() > 0 && newLiveWeatherBeans.get(0) != null) {
            return newLiveWeatherBeans.get(0);
        } else {
            Log.i("erictest", "getLiveWeatherBean null");
            return null;
        }
    }

    /**
     * Reads the first cached city's stored "airqu" JSON. No city, empty data (which Gson parses to
     * null) or a null aqi leave the result as the empty string.
     */
    public static String getAQIInfo(Context context) {
        CityHelper instance = CityHelper.getInstance();
        instance.init(context);
        List<String> citys = instance.getCitysInCache();
        String air = "";
        if (citys != null && citys.size() > 0) {
            String cityKey = citys.get(0);
            String airData = ToolUtil.getData(context, cityKey, "airqu", "");
            AirQualityBean airQualityBean = new Gson().fromJson(airData, AirQualityBean.class);
            if (airQualityBean != null && airQualityBean.getData().getAqi()!=null) {
                air = WeatherUtil.getQuality(airQualityBean.getData().getAqi().getValue());
            }
        }

        return air;
    }

    /**
     * Returns null for a null or empty list, otherwise one parse per city key in order. Malformed
     * JSON is printed and skipped, so the list can be shorter than citys and its indices may not
     * line up. Empty stored data adds a null entry instead.
     */
    public static List<NewLiveWeatherBean> getCityData(Context context, List<String> citys) {
        Gson gson = new Gson();
        String liveData = null;
        List<NewLiveWeatherBean> newLiveWeatherBeans = null;
        if (citys != null && citys.size() > 0) {
            newLiveWeatherBeans = new ArrayList<>();
            for (String cityKey : citys) {
                liveData = ToolUtil.getData(context, cityKey, "live", "");
                try {
                    newLiveWeatherBeans.add(gson.fromJson(liveData, NewLiveWeatherBean.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        return newLiveWeatherBeans;
    }

    //打开用户登录界面
    public static void startUserLogin(Context context) {

        context.startActivity(new Intent(context, UserLoginActivity.class));
    }

    public static void recoverUserInfo() {
        // Restores the static User.USER from the "user" file in the external app cache. A missing
        // or empty file sets it to null, so every path assigns it.
        File file = new File(PathUtils.getExternalAppCachePath(), "user");
        if (file.exists()) {
            String userJsonStr = FileIOUtils.readFile2String(file);
            if (!TextUtils.isEmpty(userJsonStr)) {
                User.USER = GsonUtils.fromJson(userJsonStr, User.class);
            } else {
                User.USER = null;
            }
        } else {
            User.USER = null;
        }
    }

    public static UserBean.User getUser(Context context){
        // Returns the stored login only while SharedPUtils reports a successful login, otherwise
        // null.
        boolean isLoggedIn=SharedPUtils.getUserSuccess(context);
        if(isLoggedIn){
            return SharedPUtils.getUserLogin(context);
        }else{
            return null;
        }
    }
}
