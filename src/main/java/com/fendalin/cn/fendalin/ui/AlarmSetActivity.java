/*
 * Lets the user create or edit one alarm. initData loads the row named by the alarm_id extra, or
 * makes a new bean, and an optional ADD_TYPE preset fills in its tag and time. The hour and minute
 * wheels, weekday toggles, tag field, ring row and vibrate switch then write their choices
 * straight into the shared mAlarmClockBean. The weekday toggles keep two mirrors in step, the
 * per-day Boolean flags and the mMap label map, and setRepeatDescribe derives both the repeat text
 * and the comma-separated weeks string from them. The ring picker hands its choice back through
 * the RingSelectItem singleton, which onResume reads. Saving inserts or updates the row, schedules
 * it with AlarmUtil, stores any delay choice in SPUtil under the alarm id and returns RESULT_OK
 * with the id; an insert also toasts how long until the alarm rings.
 */
package com.fendalin.cn.fendalin.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.bean.RingSelectItem;
import com.fendalin.cn.fendalin.common.AlarmAddConstants;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.utils.AlarmUtil;
import com.fendalin.cn.fendalin.utils.SPUtil;
import com.snmi.baselibrary.activity.BaseActivity;
import com.snmi.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.NumericWheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Acts as the click listener for the title buttons and setting rows, and as the checked-change
 * listener for all seven weekday toggles and the vibrate switch. onClick and onCheckedChanged
 * dispatch on the view id.
 */
public class AlarmSetActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //请求码
    private static final int REQUEST_RING_SELECT = 1;
    //主要设置
    private LinearLayout mLl_main_set;
    //取消按钮
    private ImageView mIc_action_cancel;
    //添加事件
    private View mIc_action_add;
    //重复布局
    private LinearLayout mLl_week;
    //重复描述
    private TextView mRepeatDescribe;
    //铃声描述
    private TextView mRingDescribe;
    //震动按钮
    private Switch vibrateBtn;
    //标题
    private TextView action_title;
    //延迟时间
    private String delay_time;
    /**
     * Built anew on each showDelayDialog call; the yes handler reads the selected item back from
     * this instance.
     */
    private DelayAlertDialog mDelayAlertDialog;
    /**
     * Shows the delay choice: first the value restored from SPUtil in initData, then whatever the
     * dialog's yes button sets.
     */
    private TextView mDelayDescribe;
    private TextView mTvVibrate;
    private WheelView wheel_hour;
    private WheelView wheel_minute;
    /**
     * The one alarm being edited. Every control writes into it directly, and addAlarmInformation
     * saves it as it stands, so nothing is read out of the views at save time.
     */
    private AlarmClockBean mAlarmClockBean;
    /**
     * A non-empty ADD_TYPE means a preset new alarm, and it also makes addAlarmInformation insert
     * rather than update.
     */
    private String mAdd_type;
    /**
     * Only picks the title text.
     */
    private String clockType;

    /**
     * 重复闹钟开启的情况，true--开启，false--未开启
     */
    private Boolean isMondayChecked = false, isTuesdayChecked = false, isWednesdayChecked = false,
            isThursdayChecked = false, isFridayChecked = false, isSaturdayChecked = false,
            isSundayChecked = false;
    /**
     * Weekday labels keyed 1 for Monday through 7 for Sunday; the TreeMap keeps them in that order
     * when the custom repeat text is built.
     */
    private TreeMap<Integer, String> mMap;
    /**
     * Scratch buffer that setRepeatDescribe reuses for both the label text and the weeks string,
     * clearing it between the two.
     */
    private StringBuilder mRepeatStr;
    /**
     * Delay text restored from SPUtil in initData; the dialog pre-selects it until a choice is
     * made in this session.
     */
    private String default_time;


    @Override
    protected int getLayout() {
        return R.layout.activity_alarm_set;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each step below reads views found in initView and the bean loaded in initData, so both
        // must have run by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        initBg();
        initFirstTime();
        initTimeSelect();
        initRepeat();
        initTag();
        initRing();
        // Runs after initRing because the vibrate listener, which setChecked may trigger, reads
        // mRingDescribe.
        initToggleButton();
        // Settles the repeat text and weeks from the day flags even when initRepeat checked no
        // toggle, so a bean with no days gets the once text and null weeks.
        setRepeatDescribe();
        // Stays the result unless addAlarmInformation replaces it, so cancel, back and any other
        // exit report RESULT_CANCELED.
        setResult(RESULT_CANCELED);

    }
    /**
     * Shows a one-page guide overlay; setShowCounts(1) under the label guide_two asks the guide
     * library to show it only once.
     */
    private void initFirstTime() {
        NewbieGuide.with(this)
                .setLabel("guide_two")

                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_simple_two))
                .show();
    }
    /**
     * Counts onResume calls so that the first one, right after creation, does not overwrite the
     * bean's ring from RingSelectItem.
     */
    int resumeCount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picked ring does not come back here; the picker's choice is read from RingSelectItem
        // in onResume.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initBg() {

    }

    @Override
    protected void initView() {
        // Finds only some views; the repeat, ring, tag and vibrate views are looked up in their
        // own init methods.
        mLl_main_set = findViewById(R.id.ll_main_set);
        mIc_action_cancel = findViewById(R.id.ic_action_cancel);
        mIc_action_add = findViewById(R.id.ic_action_add);
        mLl_week = findViewById(R.id.ll_week);
        action_title = findViewById(R.id.action_title);
        wheel_hour = findViewById(R.id.wheel_hour);
        wheel_minute = findViewById(R.id.wheel_minute);
        mDelayDescribe = findViewById(R.id.delay_describe);
    }

    @Override
    protected void initData() {
        clockType=getIntent().getStringExtra("clockType");
        // "add" gives the add title and any other non-empty value gives the edit title; without
        // the extra, a fixed title is used.
        if (!TextUtils.isEmpty(clockType)) {
            if ("add".equals(clockType)){
                action_title.setText(getResources().getString(R.string.add_alarm_clock));
            }else {
                action_title.setText(getResources().getString(R.string.edit_alarm_clock));
            }

        } else {
            action_title.setText("设置提醒");
        }
        // Adding passes no id, so 0, which no row has, gives a new empty bean.
        int id = getIntent().getIntExtra("alarm_id", 0);
        mAlarmClockBean = DBOperateDao.getInstance(this).queryAlarmData(id);
        if (mAlarmClockBean == null) {
            mAlarmClockBean = new AlarmClockBean();
        }
        // addAlarmInformation saved the delay under the id as key, as the delay text with the id
        // appended. Splitting on 钟 and appending 钟 again strips that id: a value like "X钟12"
        // yields "X钟". A value without that character keeps its whole text and gets 钟 appended.
        String time = (String) SPUtil.get(AlarmSetActivity.this, String.valueOf(id), "");
        if (!TextUtils.isEmpty(time)) {
            try {
                String[] times = time.split("钟");
                Log.d("mrs", "==============" + times[0]);
                default_time = times[0] + "钟";
                mDelayDescribe.setText(default_time);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The presets overwrite the tag and time of whatever bean was loaded. An unmatched value
        // changes nothing here, but any non-empty value still makes addAlarmInformation insert a
        // new row.
        mAdd_type = getIntent().getStringExtra("ADD_TYPE");
        if (!TextUtils.isEmpty(mAdd_type)) {
            switch (mAdd_type) {
                case "request_alarm_wake": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_alarm_wake));
                    mAlarmClockBean.setMinute(45);
                    mAlarmClockBean.setHour(19);
                    break;
                }

                case "request_alarm_set": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_alarm_set));
                    mAlarmClockBean.setMinute(0);
                    mAlarmClockBean.setHour(12);
                    break;
                }
                case "request_alarm_start": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_start_body));
                    mAlarmClockBean.setMinute(30);
                    mAlarmClockBean.setHour(7);
                    break;
                }
                case "request_alarm_body": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_alarm_body));
                    mAlarmClockBean.setMinute(30);
                    mAlarmClockBean.setHour(10);
                    break;
                }
                case "request_alarm_eye": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_alarm_eye));
                    mAlarmClockBean.setMinute(30);
                    mAlarmClockBean.setHour(10);
                    break;
                }
                case "request_alarm_sleep": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_alarm_sleep));
                    mAlarmClockBean.setMinute(30);
                    mAlarmClockBean.setHour(22);
                    break;
                }
                case "request_alarm_drink": {
                    mAlarmClockBean.setTag(getResources().getString(R.string.request_alarm_drink));
                    mAlarmClockBean.setMinute(30);
                    mAlarmClockBean.setHour(13);
                    break;
                }
            }
        }
        // A new alarm gets the default ring and vibrate; an edited one keeps its own. Saving
        // switches the alarm on, which sets a fired one-shot again.
        if (mAlarmClockBean.getId() == 0) {
            //默认铃声
            mAlarmClockBean.setRingName(getResources().getString(R.string.default_ring));
            mAlarmClockBean.setRingUrl("default_ring_url");
            mAlarmClockBean.setVibrate(true);//是否震动
        }
        mAlarmClockBean.setOnOff(true);//开启闹钟
        // onResume copies the picker's ring back, so it starts as this alarm's own ring.
        RingSelectItem.getInstance().setName(mAlarmClockBean.getRingName());
        RingSelectItem.getInstance().setUrl(mAlarmClockBean.getRingUrl());

    }

    @Override
    protected void initListener() {
        mIc_action_cancel.setOnClickListener(this);
        mIc_action_add.setOnClickListener(this);
        findViewById(R.id.delay_llyt).setOnClickListener(this);
    }

    private void initTimeSelect() {

        // Both ranges start at 0, so a wheel index is the hour or minute itself, and the listeners
        // below store the index unchanged.
        wheel_hour.setAdapter(new NumericWheelAdapter(0, 23));
        wheel_minute.setAdapter(new NumericWheelAdapter(0, 59));


        wheel_hour.setOnItemSelectedListener(index -> {

            mAlarmClockBean.setHour(index);
        });

        wheel_minute.setOnItemSelectedListener(index -> {

            mAlarmClockBean.setMinute(index);
        });

        // Positions the wheels on the bean's time, which is either the preset from initData or the
        // stored alarm's time.
        wheel_hour.setCurrentItem(mAlarmClockBean.getHour());

        wheel_minute.setCurrentItem(mAlarmClockBean.getMinute());

        wheel_hour.setLabel("时");
        wheel_minute.setLabel("分");


    }


    private void initRepeat() {
        mRepeatDescribe = findViewById(R.id.repeat_describe);
        ToggleButton mondayToggleButton, tuesdayToggleButton, wednesdayToggleButton,
                thursdayToggleButton, fridayToggleButton, saturdayToggleButton, sundayToggleButton;
        mondayToggleButton = findViewById(R.id.tog_btn_monday);
        tuesdayToggleButton = findViewById(R.id.tog_btn_tuesday);
        wednesdayToggleButton = findViewById(R.id.tog_btn_wednesday);
        thursdayToggleButton = findViewById(R.id.tog_btn_thursday);
        fridayToggleButton = findViewById(R.id.tog_btn_friday);
        saturdayToggleButton = findViewById(R.id.tog_btn_saturday);
        sundayToggleButton = findViewById(R.id.tog_btn_sunday);


        // The listeners go on before the saved days are applied, so applying them sets the day
        // flags and mMap through onCheckedChanged.
        mondayToggleButton.setOnCheckedChangeListener(this);
        tuesdayToggleButton.setOnCheckedChangeListener(this);
        wednesdayToggleButton.setOnCheckedChangeListener(this);
        thursdayToggleButton.setOnCheckedChangeListener(this);
        fridayToggleButton.setOnCheckedChangeListener(this);
        saturdayToggleButton.setOnCheckedChangeListener(this);
        sundayToggleButton.setOnCheckedChangeListener(this);

        // The map and buffer must exist before the setChecked calls below, because each of those
        // calls runs onCheckedChanged, which writes to them.
        mRepeatStr = new StringBuilder();
        mMap = new TreeMap<>();

        // weeks uses Calendar numbering, 1 for Sunday through 7 for Saturday, as setRepeatDescribe
        // writes it; the literal "null" counts as no days.
        String repeat_week = mAlarmClockBean.getWeeks();
        if (repeat_week != null && !repeat_week.isEmpty() && !repeat_week.equals("null")) {
            // A trailing comma, which setRepeatDescribe writes, yields no empty element because
            // split drops trailing empty strings. A non-numeric element throws
            // NumberFormatException, which nothing here catches.
            String[] weeks = repeat_week.split(",");
            for (String s : weeks) {
                int week = Integer.parseInt(s);
                // Each setChecked(true) may rewrite the bean's weeks through setRepeatDescribe,
                // but the loop walks the array that was already split, so the later days are still
                // applied.
                switch (week) {
                    case 1:
                        sundayToggleButton.setChecked(true);
                        break;
                    case 2:
                        mondayToggleButton.setChecked(true);
                        break;
                    case 3:
                        tuesdayToggleButton.setChecked(true);
                        break;
                    case 4:
                        wednesdayToggleButton.setChecked(true);
                        break;
                    case 5:
                        thursdayToggleButton.setChecked(true);
                        break;
                    case 6:
                        fridayToggleButton.setChecked(true);
                        break;
                    case 7:
                        saturdayToggleButton.setChecked(true);
                        break;
                }
            }
        }
    }

    private void initTag() {
        EditText tag = findViewById(R.id.tag_edit_text);
        String label = mAlarmClockBean.getTag();
        // A blank or "null" tag shows the default clock text in the field, but the bean keeps its
        // own tag until the user types.
        if (label != null && !label.isEmpty() && !label.equals("null")) {
            tag.setText(mAlarmClockBean.getTag());
        } else {
            tag.setText(getResources().getString(R.string.clock));
        }

        tag.setOnClickListener(v -> {

        });

        // Added after setText, so the initial text does not pass through this watcher.
        tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field stores the default clock text as the tag, never an empty
                // string.
                if (!s.toString().equals("")) {
                    mAlarmClockBean.setTag(s.toString());
                } else {
                    mAlarmClockBean.setTag(getResources().getString(R.string.clock));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRing() {
        findViewById(R.id.ring_llyt).setOnClickListener(this);
        mRingDescribe = findViewById(R.id.ring_describe);

        // TextUtils.isEmpty already covers null. An empty, null or "null" ring name shows the
        // default ring text without changing the bean.
        String ring = mAlarmClockBean.getRingName();
        if (TextUtils.isEmpty(ring) || ring == null || ring.equals("null")) {
            mRingDescribe.setText(getResources().getString(R.string.default_ring));
        } else {
            mRingDescribe.setText(mAlarmClockBean.getRingName());
        }

    }

    private void initToggleButton() {
        vibrateBtn = findViewById(R.id.vibrate_btn);
        mTvVibrate = findViewById(R.id.tv_vibrate);
        vibrateBtn.setOnCheckedChangeListener(this);
        // A no_ring ring forces the switch on; otherwise the switch mirrors the bean. The listener
        // is already set, so a setChecked that changes the state runs onCheckedChanged, which for
        // a checked switch calls AlarmUtil.vibrate and sets the bean's flag.
        if (mAlarmClockBean != null && !TextUtils.isEmpty(mAlarmClockBean.getRingName()) && mAlarmClockBean.getRingName().equals(getResources().getString(R.string.no_ring))) {
            vibrateBtn.setChecked(true);
            mTvVibrate.setText(getResources().getString(R.string.open));
        } else {
            vibrateBtn.setChecked(mAlarmClockBean.isVibrate());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_action_cancel) {
            finish();
        } else if (id == R.id.ic_action_add) {
            addAlarmInformation();
        } else if (id == R.id.ring_llyt) {
            // A quick second tap is dropped, so the picker is not opened twice.
            if (AlarmUtil.isFastDoubleClick()) {
                return;
            }
            // The picker gets the current ring name and url as strings, never null. Its choice
            // comes back through RingSelectItem in onResume, not as an activity result.
            Intent mIntent = new Intent(this, RingSelectActivity.class);
            mIntent.putExtra("ring_name", mAlarmClockBean.getRingName() == null ? "" : mAlarmClockBean.getRingName());
            mIntent.putExtra("ring_url", mAlarmClockBean.getRingUrl()==null?"":mAlarmClockBean.getRingUrl());
            mIntent.putExtra("ring_request_type", 0);
            startActivityForResult(mIntent, REQUEST_RING_SELECT);
        } else if (id == R.id.delay_llyt) {
            showDelayDialog();
        }

    }

    /**
     * Delay choice: yes takes the item picked in the dialog (null when none was tapped) as
     * delay_time and shows it; addAlarmInformation stores it.
     */
    private void showDelayDialog() {
        mDelayAlertDialog = new DelayAlertDialog(this);
        // Pre-selects the last choice made in this session, or else the value restored in
        // initData, which may itself be null.
        mDelayAlertDialog.setDelayDefaultTime(TextUtils.isEmpty(delay_time) ? default_time : delay_time);
        mDelayAlertDialog.setTimeCancelBtn(view -> mDelayAlertDialog.dismiss());
        mDelayAlertDialog.setTimeYesBtn(view -> {
            Log.d("mrs", "=====================select_time========" + mDelayAlertDialog.getSelectItem());
            delay_time = mDelayAlertDialog.getSelectItem();
            mDelayDescribe.setText(delay_time);
            mDelayAlertDialog.dismiss();
        });
        mDelayAlertDialog.show();
    }

    private void addAlarmInformation() {
        Intent resultIntent = new Intent();
        long alarm;
        //保存当前设定时间到sp中
        saveDefaultAlarmTime();
        // Only an ADD_TYPE preset inserts a row; without it, the bean is updated by its id.
        if (!TextUtils.isEmpty(mAdd_type)) {
            AlarmAddConstants.REQUEST_ALARM_ADD = true;
            alarm = DBOperateDao.getInstance(this).addAlarmData(mAlarmClockBean);
            // The row is read back by the id that addAlarmData returned, narrowed to int, so
            // scheduling, the toast and the delay key all use the stored row and its id.
            AlarmClockBean alarmClockBean = DBOperateDao.getInstance(this).queryAlarmData((int) alarm);
            AlarmUtil.startAlarmClock(this, alarmClockBean);
            showToast(alarmClockBean);
            // A "关闭" choice, or no choice at all, stores nothing. Any other choice is saved as the
            // delay text with the id appended, which initData strips off when it reads the value
            // back.
            if (!TextUtils.isEmpty(delay_time) && !"关闭".equals(delay_time)) {
                String value = delay_time + alarmClockBean.getId();
                SPUtil.put(this, String.valueOf(alarmClockBean.getId()), value);
            }
            resultIntent.putExtra("alarm", alarm);
        } else {
            // Editing shows no countdown toast; only the insert path calls showToast.
            DBOperateDao.getInstance(this).updateAlarmData(mAlarmClockBean);
            AlarmUtil.startAlarmClock(this, mAlarmClockBean);
            if (!TextUtils.isEmpty(delay_time) && !"关闭".equals(delay_time)) {
                String value = delay_time + mAlarmClockBean.getId();
                SPUtil.put(this, String.valueOf(mAlarmClockBean.getId()), value);
            }
            resultIntent.putExtra("alarm", mAlarmClockBean.getId());
        }

        // Replaces the RESULT_CANCELED set in onCreate.
        setResult(RESULT_OK, resultIntent);
        drawAnimation();

        ApiUtils.report("btn_timing_add_success");

    }

    /**
     * 保存在闹钟中设定的时间
     */
    private void saveDefaultAlarmTime() {
        SharedPreferences.Editor editor = getSharedPreferences("extra_weac_shared_preferences_file", MODE_PRIVATE).edit();
        editor.putInt("default_alarm_hour", mAlarmClockBean.getHour());
        editor.putInt("default_alarm_minute", mAlarmClockBean.getMinute());
        editor.apply();
    }

    private void drawAnimation() {
        finish();
        // Called right after finish, this replaces the default exit transition with a zoom-out and
        // no enter animation.
        overridePendingTransition(0, R.anim.zoomout);
    }

    public void showToast(AlarmClockBean alarmClockBean) {
        try {
            // Repeat text equal to either literal gets the simple countdown. Anything else falls
            // to the weekday path, which shows nothing when weeks is empty or null.
            if ("每天".equals(alarmClockBean.getRepeat()) || "只响一次".equals(alarmClockBean.getRepeat())) {
                showDailyOrOnce(alarmClockBean);
            } else {
                if (!TextUtils.isEmpty(alarmClockBean.getWeeks())) {
                    // weeks holds Calendar day numbers, written by setRepeatDescribe Monday first
                    // with Sunday's 1 last.
                    String[] weeks = alarmClockBean.getWeeks().split(",");
                    int length = weeks.length;
                    Log.d("zz", "============weeks===========" + weeks.length);
                    if (length > 1) {
                        //分割数组长度大于1
                        int today = Integer.valueOf(getWeekDay());
                        int hour = alarmClockBean.getHour();
                        int minute = alarmClockBean.getMinute();
                        String end = hour + ":" + minute;
                        String nowHms = getHourMinute(System.currentTimeMillis());
                        // Positive when the alarm time is still ahead today; showTimeToast borrows
                        // a day when it is negative.
                        int gapMinutes = getGapMinutes(nowHms, end);
                        Log.d("zz", "============nexTime==========" + gapMinutes);

                        //判断哪个比当前时间距离最近
                        int index = -1;
                        // Each element is turned in place into 1 for Monday through 7 for Sunday,
                        // to match getWeekDay. Because Sunday is stored last, the converted values
                        // rise, so index takes the distance to the first day later than today, or
                        // 0 for today when the time is still ahead. For example, today Wednesday
                        // (3) with "2,6," gives 1 and 5, so index is 2.
                        for (int i = 0; i < weeks.length; i++) {

                            if (weeks[i].equals("1")) {
                                weeks[i] = "7";
                            } else {
                                weeks[i] = String.valueOf(Integer.valueOf(weeks[i]) - 1);
                            }
                            if (index < 0) {
                                if (Integer.valueOf(weeks[i]) > today) {
                                    index = Integer.valueOf(weeks[i]) - today;
                                } else if (Integer.valueOf(weeks[i]) == today) {

                                    if (gapMinutes > 0) {
                                        index = Integer.valueOf(weeks[i]) - today;
                                    }
                                }
                            }
                            Log.d("zz", "============a===========" + weeks[i]);
                        }
                        // No matching day is left this week, so the count wraps to the first day
                        // of next week using weeks[0], already converted in the loop. Today
                        // Saturday (6) with Monday and Tuesday stored gives 7 - 6 + 1 = 2.
                        if (index == -1) {
                            index = 7 - today + Integer.valueOf(weeks[0]);
                        }
                        showTimeToast(alarmClockBean, index, gapMinutes);


                    } else {
                        // Same Monday 1 through Sunday 7 numbering as the loop above, so it
                        // compares against getWeekDay().
                        int finalWeeks = weeks[0].equals("1") ? 7 : Integer.valueOf(weeks[0]) - 1;
                        int today = Integer.valueOf(getWeekDay());

                        Log.d("zz", "============j===========" + today);
                        // The same day goes to the "today" countdown, which rolls a passed time to
                        // next week. A later day passes its distance; an earlier one passes the
                        // distance wrapping through Sunday, so Tuesday (2) seen on Friday (5)
                        // gives 7 - 5 + 2 = 4.
                        if (finalWeeks == today) {
                            showWeekDayToday(alarmClockBean);
                        } else if (finalWeeks > today) {
                            showWeekDayAfterToday(alarmClockBean, finalWeeks - today);
                        } else {
                            showWeekDayBeforeToday(alarmClockBean, 7 - today + finalWeeks);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // A malformed weeks string, or any other exception, is only printed, so the save still
            // finishes, just without a toast.
            e.printStackTrace();
        }
    }


    public void showWeekDayBeforeToday(AlarmClockBean alarmClockBean, int finalWeeks) {

        int hour = alarmClockBean.getHour();
        int minute = alarmClockBean.getMinute();
        String end = hour + ":" + minute;
        // finalWeeks is the number of days until the alarm's weekday, and i is today's minute gap
        // to its time.
        int i = getGapMinutes(getHourMinute(System.currentTimeMillis()), end);    //距设定时间的分钟数

        StringBuilder text = new StringBuilder();
        Toast toast;
        // A time already passed borrows one day. For finalWeeks 4, now 10:00 and alarm 08:00, i is
        // -120 and becomes 1320, and the text reads 3天22小时0分钟.
        if (i <= 0) {
            i += 24 * 60;        //设定的时间为第二天时
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            text.append(finalWeeks - 1).append("天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (i > 60) {
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            text.append(finalWeeks).append("天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            text.append(finalWeeks).append("天").append(i).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    public void showWeeksDiffeThanEndDays(AlarmClockBean alarmClockBean, int daydiff) {

        int hour = alarmClockBean.getHour();
        int minute = alarmClockBean.getMinute();
        String end = hour + ":" + minute;
        // daydiff is a day count, and i is today's minute gap to the alarm time.
        int i = getGapMinutes(getHourMinute(System.currentTimeMillis()), end);    //距设定时间的分钟数
        Log.d("mrs", "============paramInt=============" + daydiff);
        Log.d("mrs", "============i=============:" + i);

        StringBuilder text = new StringBuilder();
        Toast toast;
        // A passed time is pushed a day ahead. The day part, printed as daydiff itself, is left
        // out only when daydiff is 1: daydiff 1, now 10:00 and alarm 08:00 reads 22小时0分钟.
        if (i <= 0) {
            i += 24 * 60;
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            if (daydiff - 1 != 0) {
                text.append(daydiff).append("天");
            }
            text.append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (i > 60) {
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            // In the two later branches, the day part is left out only when daydiff is 0.
            if (daydiff == 0) {
                text.append(hour1).append("小时").append(min).append("分钟后开始响铃");
            } else {
                text.append(daydiff).append("天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            }
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            if (daydiff == 0) {
                text.append(i).append("分钟后开始响铃");
            } else {
                text.append(daydiff).append("天").append(i).append("分钟后开始响铃");
            }
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    public void showWeekDayToday(AlarmClockBean alarmClockBean) {
        int hour = alarmClockBean.getHour();
        int minute = alarmClockBean.getMinute();
        String end = hour + ":" + minute;
        int i = getGapMinutes(getHourMinute(System.currentTimeMillis()), end);    //距设定时间的分钟数
        StringBuilder text = new StringBuilder();
        Toast toast;
        // The alarm's weekday is today, but its time has passed or is now, so the next ring is a
        // week later, shown as 6 days plus the rolled gap. Now 10:00 with alarm 08:00 gives
        // 6天22小时0分钟, which is seven days less two hours.
        if (i <= 0) {
            i += 24 * 60;
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位

            text.append("6天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (i > 60) {
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            text.append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            text.append(i).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void showDailyOrOnce(AlarmClockBean alarmClockBean) {
        int hour = alarmClockBean.getHour();
        int minute = alarmClockBean.getMinute();
        String end = hour + ":" + minute;
        int i = getGapMinutes(getHourMinute(System.currentTimeMillis()), end);
        StringBuilder text = new StringBuilder();
        Toast toast;
        // A time not ahead today rings tomorrow. Now 23:30 with alarm 07:15 gives -975, then 465
        // minutes, shown as 7小时45分钟.
        if (i <= 0) {
            i += 24 * 60;
            text.append(i/60).append("小时").append(i%60).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (i > 60) {
            text.append(i/60).append("小时").append(i%60).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            text.append(i).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 得到间隔分钟数
     */
    private static int getGapMinutes(String beginTime, String endTime) {
        // Both times are parsed as HH:mm on the same base day in the default zone, so the
        // difference is a minute gap between -1439 and 1439, with 0 for the same minute. Unpadded
        // end text such as "7:5" still parses as 07:05, because colon-separated numeric fields
        // accept fewer digits.
        long begin = 0;
        long finish = 0;
        try {
            DateFormat df = new SimpleDateFormat("HH:mm");
            begin = df.parse(beginTime).getTime();
            finish = df.parse(endTime).getTime();
        } catch (Exception e) {
        }
        // A failed parse is swallowed and leaves that side at 0 milliseconds.
        return (int) ((finish - begin) / (1000 * 60));// 大于0说明结束时间大于开始时间
    }

    /**
     * days is the days ahead and i the same-day minute gap. A negative gap with days ahead borrows
     * one day, adding 24 hours and dropping a day. For example, 2 days and -120 minutes is shown
     * as "1天22小时0分钟".
     */
    public void showTimeToast(AlarmClockBean alarmClockBean, int days, int i) {

        Log.d("zz", "======================paramInt============" + days);
        Log.d("zz", "======================nexTime============" + i);
        StringBuilder text = new StringBuilder();
        if (i < 0 && days > 0) {
            i += 24 * 60;
            // After borrowing, one day left means the alarm is within 24 hours, so there is no day
            // part: tomorrow 08:00 seen at 10:00 reads 22小时0分钟.
            if (days != 1) {
                text.append(days - 1).append("天");
            }

        } else {

            // Zero days with a gap that is not negative is a ring later today and shows no day
            // part.
            if (days != 0) {
                text.append(days).append("天");
            }

        }
        // Hours appear only from 60 minutes up, while minutes are always written, so a 60-minute
        // gap reads 1小时0分钟 here.
        if (i >= 60) {
            text.append(i / 60).append("小时");
        }
        text.append(i % 60).append("分钟后开始响铃");
        Toast toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showWeeksThanEndDays(AlarmClockBean alarmClockBean, int days) {

        int hour = alarmClockBean.getHour();
        int minute = alarmClockBean.getMinute();
        String end = hour + ":" + minute;
        // Same borrowing as showWeekDayBeforeToday, with days in place of finalWeeks, except that
        // a gap of 60 minutes or less drops the day part and shows minutes only.
        int i = getGapMinutes(getHourMinute(System.currentTimeMillis()), end);    //距设定时间的分钟数

        StringBuilder text = new StringBuilder();
        Toast toast;
        if (i <= 0) {
            i += 24 * 60;        //设定的时间为第二天时
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            text.append(days - 1).append("天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (i > 60) {
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            text.append(days).append("天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            text.append(i).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 设定的时间比实际大的情况
     */
    public void showWeekDayAfterToday(AlarmClockBean alarmClockBean, int days) {

        // days is how many days later the alarm's weekday comes, and i is today's minute gap.
        int hour = alarmClockBean.getHour();
        int minute = alarmClockBean.getMinute();
        String end = hour + ":" + minute;
        int i = getGapMinutes(getHourMinute(System.currentTimeMillis()), end);    //距设定时间的分钟数
        StringBuilder text = new StringBuilder();
        Toast toast;
        // A time not ahead borrows a day. With days 1 that means under 24 hours, so there is no
        // day part: Thursday 08:00 seen Wednesday 10:00 reads 22小时0分钟. With days 3 it reads
        // 2天22小时0分钟.
        if (i <= 0) {
            i += 24 * 60;
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            if (days != 1) {
                text.append(days - 1).append("天");
            }
            text.append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (i > 60) {
            int hour1 = i / 60;    //分钟为小时单位
            int min = i % 60;    //分钟为分钟单位
            text.append(days).append("天").append(hour1).append("小时").append(min).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            text.append(days).append("天").append(i).append("分钟后开始响铃");
            toast = Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * HH:mm格式
     *
     * @param milliseconds 毫秒
     */
    public static String getHourMinute(long milliseconds) {
        // Formats in the device's default zone as zero-padded 24-hour time, the form getGapMinutes
        // parses.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return new SimpleDateFormat("HH:mm").format(calendar.getTime());
    }

    public String getWeekDay() {
        Calendar calendar = Calendar.getInstance();    //此时打印它获取的是系统当前时间
        // setTimeZone keeps the same instant, so DAY_OF_WEEK is computed in GMT+8, not the device
        // zone that getHourMinute uses.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));    //设置东八区
        // Calendar gives 1 for Sunday through 7 for Saturday. The switch shifts that to 1 for
        // Monday through 7 for Sunday, the numbering showToast converts weeks into. The result is
        // returned as a string, and callers parse it back to int.
        String a = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        switch (a) {
            case "2":
                a = "1";
                break;
            case "3":
                a = "2";
                break;
            case "4":
                a = "3";
                break;
            case "5":
                a = "4";
                break;
            case "6":
                a = "5";
                break;
            case "7":
                a = "6";
                break;
            case "1":
                a = "7";
                break;
        }


        return a;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each weekday toggle keeps its flag and its mMap entry in step and recomputes the repeat
        // text and weeks on every change. mMap keys run 1 for Monday to 7 for Sunday, unlike the
        // Calendar numbers in weeks.
        int id = buttonView.getId();
        if (id == R.id.tog_btn_monday) {
            if (isChecked) {
                isMondayChecked = true;
                mMap.put(1, getString(R.string.one_h));
                setRepeatDescribe();
            } else {
                isMondayChecked = false;
                mMap.remove(1);
                setRepeatDescribe();
            }
        } else if (id == R.id.tog_btn_tuesday) {
            if (isChecked) {
                isTuesdayChecked = true;
                mMap.put(2, getString(R.string.two_h));
                setRepeatDescribe();
            } else {
                isTuesdayChecked = false;
                mMap.remove(2);
                setRepeatDescribe();
            }
        } else if (id == R.id.tog_btn_wednesday) {
            if (isChecked) {
                isWednesdayChecked = true;
                mMap.put(3, getString(R.string.three_h));
                setRepeatDescribe();
            } else {
                isWednesdayChecked = false;
                mMap.remove(3);
                setRepeatDescribe();
            }
        } else if (id == R.id.tog_btn_thursday) {
            if (isChecked) {
                isThursdayChecked = true;
                mMap.put(4, getString(R.string.four_h));
                setRepeatDescribe();
            } else {
                isThursdayChecked = false;
                mMap.remove(4);
                setRepeatDescribe();
            }
        } else if (id == R.id.tog_btn_friday) {
            if (isChecked) {
                isFridayChecked = true;
                mMap.put(5, getString(R.string.five_h));
                setRepeatDescribe();
            } else {
                isFridayChecked = false;
                mMap.remove(5);
                setRepeatDescribe();
            }
        } else if (id == R.id.tog_btn_saturday) {
            if (isChecked) {
                isSaturdayChecked = true;
                mMap.put(6, getString(R.string.six_h));
                setRepeatDescribe();
            } else {
                isSaturdayChecked = false;
                mMap.remove(6);
                setRepeatDescribe();
            }
        } else if (id == R.id.tog_btn_sunday) {
            if (isChecked) {
                isSundayChecked = true;
                mMap.put(7, getString(R.string.day));
                setRepeatDescribe();
            } else {
                isSundayChecked = false;
                mMap.remove(7);
                setRepeatDescribe();
            }
        } else if (id == R.id.vibrate_btn) {
            // While the ring is no_ring, the switch is pinned on: an attempt to turn it off is
            // undone, and the bean's vibrate flag is left as it is. The re-entrant call that
            // setChecked makes finds the same ring text and returns here too.
            if (mRingDescribe.getText().toString().trim().equals(getResources().getString(R.string.no_ring))) {
                vibrateBtn.setChecked(true);
                mTvVibrate.setText(getResources().getString(R.string.open));
                return;
            }
            if (isChecked) {
                AlarmUtil.vibrate(this);
                mAlarmClockBean.setVibrate(true);
                mTvVibrate.setText(getResources().getString(R.string.open));

            } else {
                mAlarmClockBean.setVibrate(false);
                mTvVibrate.setText(getResources().getString(R.string.close));

            }
        }
    }

    private void setRepeatDescribe() {
        // The Boolean fields unbox under the non-short-circuit &, so every flag is read. The named
        // patterns are checked first: all seven, Monday to Friday only, Saturday and Sunday only,
        // and none, which clears weeks to null.
        if (isMondayChecked & isTuesdayChecked & isWednesdayChecked & isThursdayChecked
                & isFridayChecked & isSaturdayChecked & isSundayChecked) {
            mRepeatDescribe.setText(getResources().getString(R.string.every_day));
            mAlarmClockBean.setRepeat(getString(R.string.every_day));
            // Sunday's Calendar number 1 goes last, keeping the Monday-first order that showToast
            // relies on.
            mAlarmClockBean.setWeeks("2,3,4,5,6,7,1");
        } else if (isMondayChecked & isTuesdayChecked & isWednesdayChecked & isThursdayChecked
                & isFridayChecked & !isSaturdayChecked & !isSundayChecked) {
            mRepeatDescribe.setText(getString(R.string.week_day));
            mAlarmClockBean.setRepeat(getString(R.string.week_day));
            mAlarmClockBean.setWeeks("2,3,4,5,6");
        } else if (!isMondayChecked & !isTuesdayChecked & !isWednesdayChecked & !isThursdayChecked
                & !isFridayChecked & isSaturdayChecked & isSundayChecked) {
            mRepeatDescribe.setText(getString(R.string.week_end));
            mAlarmClockBean.setRepeat(getString(R.string.week_end));
            mAlarmClockBean.setWeeks("7,1");
        } else if (!isMondayChecked & !isTuesdayChecked & !isWednesdayChecked & !isThursdayChecked
                & !isFridayChecked & !isSaturdayChecked & !isSundayChecked) {
            mRepeatDescribe.setText(getString(R.string.repeat_once));
            mAlarmClockBean.setRepeat(getResources().getString(R.string.repeat_once));
            mAlarmClockBean.setWeeks(null);
        } else {

            // Any other set gets the week prefix, then each label from mMap followed by the
            // separator. setLength then cuts the final character, which is the trailing separator
            // when it is one character long.
            mRepeatStr.setLength(0);
            mRepeatStr.append(getString(R.string.week));
            for (String str : mMap.values()) {
                mRepeatStr.append(str).append(getResources().getString(R.string.caesura));
            }
            mRepeatStr.setLength(mRepeatStr.length() - 1);
            mRepeatDescribe.setText(mRepeatStr.toString());
            mAlarmClockBean.setRepeat(mRepeatStr.toString());
            // The same buffer is then reused for weeks, built Monday first and Sunday last with a
            // comma after each number, so Monday and Wednesday give "2,4,".
            mRepeatStr.setLength(0);
            if (isMondayChecked) {
                mRepeatStr.append("2,");
            }
            if (isTuesdayChecked) {
                mRepeatStr.append("3,");
            }
            if (isWednesdayChecked) {
                mRepeatStr.append("4,");
            }
            if (isThursdayChecked) {
                mRepeatStr.append("5,");
            }

            if (isFridayChecked) {
                mRepeatStr.append("6,");
            }
            if (isSaturdayChecked) {
                mRepeatStr.append("7,");

            }
            if (isSundayChecked) {
                mRepeatStr.append("1,");
            }
            mAlarmClockBean.setWeeks(mRepeatStr.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // Skips the first resume after creation. Every later one, whether back from the ring
        // picker or from any other return to this screen, copies RingSelectItem into the bean and
        // the label. Because initData seeded the singleton with this alarm's ring, a return that
        // changed nothing in it keeps the same ring.
        if (mAlarmClockBean != null && resumeCount != 1) {

            String ringName = RingSelectItem.getInstance().getName();
            String ringUrl = RingSelectItem.getInstance().getUrl();
            mRingDescribe.setText(ringName);
            mAlarmClockBean.setRingName(ringName);
            mAlarmClockBean.setRingUrl(ringUrl);
            // Reapplies the no_ring rule to the switch; any state change runs onCheckedChanged,
            // which also updates the switch label and the bean's vibrate flag.
            if (mAlarmClockBean != null && !TextUtils.isEmpty(mAlarmClockBean.getRingName()) && mAlarmClockBean.getRingName().equals(getResources().getString(R.string.no_ring))) {
                vibrateBtn.setChecked(true);
            } else {
                vibrateBtn.setChecked(mAlarmClockBean.isVibrate());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
