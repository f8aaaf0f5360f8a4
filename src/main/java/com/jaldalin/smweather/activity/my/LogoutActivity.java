/*
 * Account-deletion screen. The button opens a confirmation dialog, and confirming runs clearData
 * on a new background thread. clearData logs the user out and deletes several local tables, the
 * scheduled alarms and the cached city weather. It then wipes the default preference stores,
 * writes the default background and the first-run flag, posts "setBgSuccess" and "logout" on the
 * EventBus, and opens the splash screen.
 */
package com.jaldalin.smweather.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.activity.SplashActivity;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.dialog.CommonDialog;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.jaldalin.smweather.utils.ToolUtil;
import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.utils.AlarmUtil;
import com.snmi.baselibrary.bean.User;
import com.snmi.baselibrary.event.UserEvent;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.utils.SharedPUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class LogoutActivity extends BaseWhiteBarActivity {

    private Button bt_logout;
    private RelativeLayout rl_back;
    private TextView tv_center;

    @Override
    public void initView() {
        super.initView();
        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_logout = findViewById(R.id.bt_logout);
        bt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only after the dialog's confirm action, on a plain thread so the
                        // database deletes stay off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                clearData();
                            }
                        }).start();
                    }
                }, "账号注销后所有信息将清空，确认注销吗？").show();
            }
        });

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("注销账户");

    }

    /**
     * Order matters here. Specific keys, tables and per-city data are removed first, then both
     * preference stores are cleared, and only then are the default background and the first-run
     * flag written.
     */
    private void clearData() {
        // Logout comes first: the login flag is set to false, the cached "user" file under the
        // external cache path is deleted, and the in-memory user is cleared before the logout
        // event goes out.
        SharedPUtils.setUserSuccess(this, false);
        FileUtils.delete(new File(PathUtils.getExternalAppCachePath(), "user"));
        User.USER = null;
        // The Guava bus calls its subscribers on the posting thread, and they update views.
        runOnUiThread(() -> UserEvent.INFO.post("loginOut"));
        ApiUtils.report("btn_delete_acount");
        // These two keys are blanked here and then wiped again by the store clears below.
        SPStaticUtils.put("user_sign", "");
        SPUtils.getInstance().put("userHead", "");

        // 清空背景皮肤
        DBRepository.getDaoSession().getSkinBeanDao().deleteAll();

        DBRepository.getDaoSession().getAccountInfoDao().deleteAll();

        //清空勋章
        GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().deleteAll();
        SPUtils.getInstance("badge").clear();
        //清空关注城市的天气数据
        String citys = ToolUtil.getData(this, "citys", "citys", "");
        if (!TextUtils.isEmpty(citys)) {
            // Followed cities are stored as one "_"-joined string; for example, "a_b" blanks the
            // "live" value saved under "a" and under "b".
            String[] cityArr = citys.split("_");
            if (cityArr != null && cityArr.length > 0) {
                for (int i = 0; i < cityArr.length; i++) {
                    ToolUtil.saveData(this, cityArr[i], "live", "");
                }
            }
        }
        // The city list, "time" and the location city are then blanked.
        ToolUtil.saveData(this, "citys", "citys", "");
        ToolUtil.saveData(this, "time", "time", "");
        ToolUtil.saveData(this, "location_city", "location_city", "");
        //清空数据库闹钟
        DBOperateDao.getInstance(this);
        // Each alarm's scheduled ring is cancelled before its row goes.
        for (AlarmClockBean bean : DBOperateDao.getInstance(this).queryAllAlarmData()) {
            // Alarms are cancelled by id while their rows still exist, because the id list comes
            // from the same table that is deleted next.
            AlarmUtil.cancelAlarmClock(this, bean.getId());
        }
        // Removes the alarm rows only after every alarm above has been cancelled.
        DBOperateDao.deleteAllAlarmData();
        // 清空打卡表
        DBRepository.getDaoSession().getCheckBeanDao().deleteAll();
        // 清空任务表
        DBRepository.getDaoSession().getTaskInfoDao().deleteAll();

        // Clears both default preference stores; the separate "badge" store was already cleared
        // above.
        SPUtils.getInstance().clear();
        SPStaticUtils.clear();
        // The default background is written after the clear, which would otherwise undo it.
        SPUtils.getInstance().put("bgId", R.drawable.bg_img14);
        // Written along with bgId, so the background keys hold default values after the clear
        // instead of being absent.
        SPUtils.getInstance().put("lableId", -1);
        SPUtils.getInstance().put("bg_custom_path", "");

        //恢复为第一次打开
        ToolUtil.saveBoolean(this, "LaunchTag", "isFirst", true);

        // Posted only after the defaults are written, so subscribers that read them see the reset
        // values.
        EventBus.getDefault().post("setBgSuccess");
        EventBus.getDefault().post("logout");

        // The splash screen is started from the worker thread once all clearing is done.
        Intent intent = new Intent(LogoutActivity.this, SplashActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logout;
    }

}
