/*
 * Runs the gold sign-in screen, which shows a calendar grid of the current month, a row of streak
 * milestones and a list of four tasks that pay gold. initCalendar rebuilds both calendar lists
 * from stored CheckBean rows and today's date, and it inserts or updates one row per day. Signing
 * in or patching a day goes through dailyPunch, which marks the row signed, credits gold through
 * ServiceUtils.trade and rebuilds the calendar. Task completion is kept as SPUtils flags, and the
 * first three tasks use date-keyed flags so they reset each day. Some tasks are finished only when
 * a string event reaches doEvent through EventBus.
 */
package com.jaldalin.smweather.activity.my;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseActivity;
import com.jaldalin.smweather.activity.weather.WordReportShareActivity;
import com.jaldalin.smweather.adapter.PunchCalendarListAdapter;
import com.jaldalin.smweather.adapter.PunchProcessListAdapter;
import com.jaldalin.smweather.adapter.TaskListAdapter;
import com.jaldalin.smweather.bean.my.CheckBean;
import com.jaldalin.smweather.bean.my.TaskInfo;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.db.DBUtils;
import com.jaldalin.smweather.utils.AppMarketUtil;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.DisplayUtil;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ToastUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.snmi_sugg.SuggestionActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchActivity extends BaseActivity {
    private RelativeLayout rl_back;
    private TextView tv_right, tv_center;
    private RecyclerView rv_process;
    private PunchProcessListAdapter punchProcessListAdapter;
    /**
     * Milestone markers for rv_process. initCalendar clears and refills this same list, so the
     * adapter keeps seeing the instance it was given.
     */
    private List<CheckBean> processList = new ArrayList<>();
    private TextView tv_punch_continuous_count;
    private TextView tv_calendar_title;
    private RecyclerView rv_calendar;
    /**
     * One row per day of the current month, where the index is the day minus one. The calendar
     * click handler relies on this to turn a position back into a date.
     */
    private List<CheckBean> punchList = new ArrayList<>();
    private PunchCalendarListAdapter punchCalendarListAdapter;
    /**
     * Date of the first visit in yyyyMMdd form. Past days before it are never offered for
     * patching.
     */
    private String firstTime;
    private Switch swich_remind;
    private RecyclerView rv_task_list;
    /**
     * Four tasks whose indexes 0 to 3 also form the SPUtils keys "task0" to "task3". updateTask,
     * taskWork and doEvent address them by those indexes.
     */
    private ArrayList<TaskInfo> taskInfos = new ArrayList<>();
    private TaskListAdapter taskListAdapter;


    @Override
    public int getLayout() {
        return R.layout.activity_punch;
    }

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
        tv_right = findViewById(R.id.tv_right);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PunchActivity.this, GoldAccountActivity.class));
                ApiUtils.report("btn_gold");
            }
        });
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("金币中心");
        tv_punch_continuous_count = findViewById(R.id.tv_punch_continuous_count);
        tv_calendar_title = findViewById(R.id.tv_calendar_title);
        rv_process = findViewById(R.id.rv_process);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_process.setLayoutManager(linearLayoutManager);
        punchProcessListAdapter = new PunchProcessListAdapter();
        punchProcessListAdapter.setNewData(processList);
        rv_process.setAdapter(punchProcessListAdapter);

        rv_task_list = findViewById(R.id.rv_task_list);
        rv_task_list.setLayoutManager(new LinearLayoutManager(this));
        taskListAdapter = new TaskListAdapter();
        taskListAdapter.setNewData(taskInfos);
        rv_task_list.setAdapter(taskListAdapter);
        // Tasks are checked by their button label, so a task already showing the completed label
        // ignores taps.
        taskListAdapter.setOnClickListener(new TaskListAdapter.OnClick() {
            @Override
            public void onClick(int pos, String task) {
                if (!task.equals("已完成")) {
                    taskWork(pos);
                }
            }
        });


        rv_calendar = findViewById(R.id.rv_calendar);
        rv_calendar.setLayoutManager(new GridLayoutManager(this, 7));
        punchCalendarListAdapter = new PunchCalendarListAdapter();
        punchCalendarListAdapter.setNewData(punchList);
        punchCalendarListAdapter.setOnClickListener(new PunchCalendarListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Position is zero-based, so the day is position + 1 in the current month.
                // Formatted as yyyyMMdd, this matches the date key stored for that row.
                Calendar clickedDay = Calendar.getInstance();
                clickedDay.set(Calendar.DAY_OF_MONTH, position + 1);
                String clickedDate = DateUtils.formatDate(PunchActivity.this, clickedDay.getTimeInMillis(), "yyyyMMdd");
                // Status codes as initCalendar sets them: 1 is a future day, 2 is today, 3 is
                // signed, 4 is a missed day after the first visit, and 0 is a day on or before the
                // first visit.
                if (punchList.get(position).getCheck_status() == 1) {//未到日期
                    ToastUtil.showToast("还未到签到日期~");
                } else if (punchList.get(position).getCheck_status() == 4) {//未签到
                    // Patch cost by position: positions 1 to 15 (days 2 to 16) cost 1 gold and
                    // positions 16 to 28 (days 17 to 29) cost 3. Position 0 (day 1) and days 30
                    // and 31 fall to the else branch and cost 5.
                    if (position >= 1 && position <= 15) {
                        //补签
                        patchPunch(clickedDate, 1);
                    } else if (position >= 16 && position <= 28) {
                        patchPunch(clickedDate, 3);
                    } else {
                        patchPunch(clickedDate, 5);
                    }
                } else if (punchList.get(position).getCheck_status() == 0) {//首次使用前的日期
                } else if (punchList.get(position).getCheck_status() == 3) {//已打卡
                    ToastUtil.showToast("今日已签到~");
                } else if (punchList.get(position).getCheck_status() == 2) {//打卡
                    // The reward is taken before the punch, so the dialog shows what is credited.
                    int punchGoldCount = getPunchGoldCount();
                    dailyPunch("每日签到", punchList.get(position).getDate(), punchGoldCount, "0");
                    // The signed-row count is read after dailyPunch has stored today's row, and
                    // the dialog shows 1 if that count comes back 0.
                    ServiceUtils.showSuccessDialog("签到成功"
                            , "您已累计打卡" + (DBUtils.getCheckBeanByChecked() == 0 ? 1 : DBUtils.getCheckBeanByChecked()) + "天", punchGoldCount, "0");

                    // Only today's row has status 2, so clickedDate is today here. Setting this
                    // flag marks the daily task too, and the task list stays in step with the
                    // calendar.
                    SPUtils.getInstance().put(clickedDate + "task0", true);
                    taskInfos.get(0).setOptionName("已完成");
                    taskListAdapter.notifyDataSetChanged();

                }
            }
        });
        rv_calendar.setAdapter(punchCalendarListAdapter);

        swich_remind = findViewById(R.id.swich_remind);
        // The stored flag, not the switch's own toggled state, picks the branch. Each branch then
        // sets the switch and the flag to agree, and starts or stops the reminder with the same
        // REMIND_TIME_9 and punch action arguments.
        swich_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getBoolean("punchRemindOpen")) {
                    SPUtils.getInstance().put("punchRemindOpen", false);
                    WeatherUtil.stopRemind(PunchActivity.this, Const.REMIND_TIME_9, Const.NOTIFICATION_ACTION_REMIND_PUNCH);
                    ToastUtil.showToast("签到提醒已关闭");
                    swich_remind.setChecked(false);
                } else {
                    WeatherUtil.startRemind(PunchActivity.this, Const.REMIND_TIME_9, 9, 0, Const.NOTIFICATION_ACTION_REMIND_PUNCH);
                    ToastUtil.showToast("小懒会在每天9点提醒您哦");
                    swich_remind.setChecked(true);
                    SPUtils.getInstance().put("punchRemindOpen", true);
                }
            }
        });

        // Paired with the unregister call in onDestroy, so doEvent receives task events only while
        // the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Returns before initView has bound the views, since everything below writes to them.
        if (swich_remind == null) {
            return;
        }
        firstTime = SPUtils.getInstance().getString("firstTime");
        // The first visit is the first use: earlier days cannot be patched, later missed ones can.
        if (firstTime.isEmpty()) {
            firstTime = DateUtils.getTodayDate();
            SPUtils.getInstance().put("firstTime", firstTime);
        }
        if (SPUtils.getInstance().getBoolean("punchRemindOpen")) {
            swich_remind.setChecked(true);
        } else {
            swich_remind.setChecked(false);
        }
        initCalendar();


        initTask();

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTask();
    }

    /**
     * Tasks 0 to 2 check a flag keyed by today's date plus the index, so they show as done only on
     * the day they were finished. Task 3 checks the undated "task3" key and stays done once set.
     * This needs initTask to have filled four entries, or get(i) throws.
     */
    private void updateTask() {
        for (int i = 0; i < 4; i++) {
            if (i < 3) {
                if (SPUtils.getInstance().getBoolean(DateUtils.getTodayDate() + "task" + i)) {
                    taskInfos.get(i).setOptionName("已完成");
                }
            } else if (i == 3) {
                if (SPUtils.getInstance().getBoolean("task3")) {
                    taskInfos.get(i).setOptionName("已完成");
                }
            }
        }
        taskListAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both lists for the current month. A row is inserted for a date that has none
     * stored; every row not yet signed gets its status again from today's date.
     */
    private void initCalendar() {
        // The streak is read before the rows below are rewritten. setSpanSize enlarges only the
        // number in this text.
        tv_punch_continuous_count.setText(setSpanSize("您已经连续签到" + ServiceUtils.getContinuousPunchDay() + "天"));
        processList.clear();
        punchList.clear();

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        tv_calendar_title.setText(setSpanColor((calendar.get(Calendar.MONTH) + 1) + "月签到表"));
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int today = calendar.get(Calendar.DATE);
        // Adding i - 1 days to the first of the month gives each day's yyyyMMdd key for its stored
        // row.
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i <= days; i++) {
            String dayDate = DateUtils.getDay(firstOfMonth.getTime(), i - 1, "yyyyMMdd");
            CheckBean checkBeanByDate = DBUtils.getCheckBeanByDate(dayDate);
            boolean stored = checkBeanByDate != null;
            // Signed rows (status 3) go into the list unchanged. Every other row, or a new one for
            // a day with none stored, gets its status worked out again.
            if (!stored || checkBeanByDate.getCheck_status() != 3) {
                if (!stored) checkBeanByDate = new CheckBean();
                // Status stays 0 for a past day on or before the first visit, or when either date
                // fails to parse. For example, if the first visit was on the 10th, the 9th and the
                // 10th stay 0 once past, and the 11th becomes 4 once past.
                checkBeanByDate.setCheck_status(0);
                checkBeanByDate.setDay(i);
                checkBeanByDate.setDate(dayDate);
                if (i > today) {//未到日期
                    checkBeanByDate.setCheck_status(1);
                } else if (i == today) {
                    checkBeanByDate.setCheck_status(2);
                } else {
                    //补打卡
                    Date firstDate = null;
                    try {
                        firstDate = DateUtils.stringToDate(firstTime, "yyyyMMdd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date currentDate = null;
                    try {
                        currentDate = DateUtils.stringToDate(dayDate, "yyyyMMdd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (firstDate != null && currentDate != null) {
                        if (currentDate.after(firstDate)) {
                            checkBeanByDate.setCheck_status(4);
                        } else if (currentDate.before(firstDate)) {
                            checkBeanByDate.setCheck_status(0);
                        }
                    }
                }

                // After this branch every day of the month has a stored row, which dailyPunch
                // depends on when it looks a date up.
                if (stored) DBRepository.getDaoSession().getCheckBeanDao().update(checkBeanByDate);
                else DBRepository.getDaoSession().getCheckBeanDao().insert(checkBeanByDate);
            }

            punchList.add(checkBeanByDate);

            // Milestones fall on days 1, 3, 5, 7, 15, 20 and 28 and on the last day. In a 28-day
            // month, i == 28 and i == days match on the same pass, so that marker is added only
            // once.
            if (i == 1 || i == 3 || i == 5 || i == 7 || i == 15 || i == 20 || i == 28 || i == days) {
                CheckBean checkBean = new CheckBean();
                checkBean.setDay(i);
                checkBean.setDate(dayDate);
                // Day 3 pays 3, day 7 pays 5, and days 15, 20, 28 and the last day pay 10. Days 1
                // and 5 get no gold set here.
                if (i == 3) {
                    checkBean.setGoldCount(3);
                } else if (i == 7) {
                    checkBean.setGoldCount(5);
                } else if (i == 15 || i == 20 || i == 28 || i == days) {
                    checkBean.setGoldCount(10);
                }
                //签到流程
                int continuousPunch = ServiceUtils.getContinuousPunchDay();
                if (continuousPunch == 0) {
                    checkBean.setCheck_status(2);
                } else if (i <= continuousPunch) {
                    checkBean.setCheck_status(3);
                }
                processList.add(checkBean);
            }
        }
        punchCalendarListAdapter.notifyDataSetChanged();
        punchProcessListAdapter.notifyDataSetChanged();
    }

    /**
     * Resets every label to its default text. updateTask and the callers then put completed labels
     * back from the stored flags.
     */
    private void initTask() {
        taskInfos.clear();
        taskInfos.add(new TaskInfo("每日签到", "签到领金币", R.drawable.icon_punch_daily, 1, "立即签到"));
        taskInfos.add(new TaskInfo("分享文字版天气预报", "分享给你关心的他/她", R.drawable.icon_punch_share, 3, "去完成"));
        taskInfos.add(new TaskInfo("每日反馈", "吐槽小能手来这里", R.drawable.icon_punch_feedback, 3, "去完成"));
        taskInfos.add(new TaskInfo("应用市场评分", "求五星", R.drawable.icon_punch_appstore, 3, "去完成"));
        taskListAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches by task index. Each case first checks its stored flag, so a finished task does
     * nothing beyond its report call.
     */
    private void taskWork(int pos) {
        switch (pos) {
            case 0:
                if (!SPUtils.getInstance().getBoolean(DateUtils.getTodayDate() + "task" + pos)) {
                    int punchGoldCount = getPunchGoldCount();

                    ApiUtils.report("data_signin_user");
                    ServiceUtils.showSuccessDialog("签到成功", "您已累计打卡" + (DBUtils.getCheckBeanByChecked() == 0 ? 1 : DBUtils.getCheckBeanByChecked()) + "天", punchGoldCount, "0");
                    // Signs today through the same path as a calendar tap, using today's row that
                    // initCalendar created.
                    dailyPunch("每日签到", DateUtils.formatDate(this, System.currentTimeMillis(), "yyyyMMdd"), punchGoldCount, "0");
                    // initData rebuilds the calendar and calls initTask, which resets every label.
                    // The flag written next and updateTask restore the completed labels.
                    initData();
                    SPUtils.getInstance().put(DateUtils.getTodayDate() + "task" + pos, true);
                    taskInfos.get(pos).setOptionName("已完成");
                    taskListAdapter.notifyDataSetChanged();
                    // A reward of 1 means the streak length is none of the paid counts. In that
                    // case the first milestone marker is shown as signed.
                    if (punchGoldCount == 1) {
                        processList.get(0).setCheck_status(3);
                        punchProcessListAdapter.notifyDataSetChanged();
                    }
                    updateTask();
                }
                ApiUtils.report("btn_signin_user");
                break;
            case 1:
                if (!SPUtils.getInstance().getBoolean(DateUtils.getTodayDate() + "task" + pos)) {
                    // Only opens the share screen. The flag and the 3-gold reward come from
                    // doEvent when a "task1" event arrives.
                    Intent intent = new Intent(this, WordReportShareActivity.class);
                    intent.putExtra("isTask", "isTask");
                    startActivity(intent);
                    ApiUtils.report("btn_task_textforcast");
                }
                break;
            case 2:
                if (!SPUtils.getInstance().getBoolean(DateUtils.getTodayDate() + "task" + pos)) {
                    // Feedback counts as done as soon as the screen opens: the flag, the 3-gold
                    // credit and the dialog all happen right away.
                    Intent intent = new Intent(this, SuggestionActivity.class);
                    intent.putExtra("kfNumber", "is_me--");
                    intent.putExtra("isTask", "isTask");
                    startActivity(intent);
                    SPUtils.getInstance().put(DateUtils.getTodayDate() + "task" + pos, true);
                    ServiceUtils.trade(3, "每日反馈", "0");
                    taskInfos.get(pos).setOptionName("已完成");
                    taskListAdapter.notifyDataSetChanged();
                    ServiceUtils.showSuccessDialog("反馈成功", "任务已完成", 3, "0");
                }
                ApiUtils.report("btn_task_feedback");
                break;
            case 3:
                if (!SPUtils.getInstance().getBoolean("task" + pos)) {
                    // Rating is completed only by the "task3" event in doEvent. Its flag has no
                    // date, so this task pays once.
                    AppMarketUtil.goThirdApp(this, true);
                }
                ApiUtils.report("btn_task_appstore");
                break;
            case 4:
                if (!SPUtils.getInstance().getBoolean("task" + pos)) {
                    //绑定手机
                    ServiceUtils.trade(3, "绑定手机", "0");
                    ApiUtils.report("btn_task_bind_phone");
                }
                break;
        }
    }

    /**
     * Expects a stored row for date; initCalendar inserts one for every day of the current month.
     * businessCode is "0" for a normal sign-in and "1" for a patch.
     */
    private void dailyPunch(String reason, String date, int gold, String
            businessCode) {
        // Marks the row signed with the current time, credits the gold, then rebuilds the calendar
        // so the grid and the milestones show the new status.
        CheckBean checkBeanByDate = DBUtils.getCheckBeanByDate(date);
        checkBeanByDate.setCreateTime(System.currentTimeMillis());
        checkBeanByDate.setCheck_status(3);
        DBRepository.getDaoSession().getCheckBeanDao().update(DBUtils.getCheckBeanByDate(date));
        ServiceUtils.trade(gold, reason, businessCode);
        initCalendar();
    }

    /**
     * The total gold must be at least the patch cost, so 2 gold cannot patch a day costing 3. A
     * patch reuses dailyPunch with business code "1".
     */
    private void patchPunch(String date, int gold) {
        if (DBUtils.getTotalGold() >= gold) {
            dailyPunch("补签", date, gold, "1");
        } else {
            ToastUtil.showToast("金币不足！");
        }
    }

    /**
     * The reward depends on the streak length read before the new sign-in is stored. A streak of 3
     * pays 3, 7 pays 5, and 15, 20, 28 or 30 pay 10; any other length, such as 2, pays 1.
     */
    private int getPunchGoldCount() {
        int continuousPunchDay = ServiceUtils.getContinuousPunchDay();
        if (continuousPunchDay == 3) {
            return 3;
        } else if (continuousPunchDay == 7) {
            return 5;
        } else if (continuousPunchDay == 15 || continuousPunchDay == 20 || continuousPunchDay == 28 || continuousPunchDay == 30) {
            return 10;
        } else {
            return 1;
        }
    }

    /**
     * Index 7 is the end of the seven-character prefix built in initCalendar, and length - 1
     * leaves out the final character. For a count of 12, the 10-character text gets the span from
     * 7 to 9 (end exclusive), so only the two digits are enlarged.
     */
    private SpannableString setSpanSize(String title) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 25)),
                7, title.length() - 1, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Ending at length - 3 leaves out the last three characters of the suffix added in
     * initCalendar. For month 12, the 6-character title is coloured on indexes 0 to 2, which are
     * the digits and the character after them.
     */
    private SpannableString setSpanColor(String title) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)),
                0, title.length() - 3, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Runs on the main thread because it changes adapter data. Each known event sets its task
     * flag, credits 3 gold, marks the label and shows a dialog; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(String messageEvent) {
        if (messageEvent.equals("task2")) {
            //每日反馈
            SPUtils.getInstance().put(DateUtils.getTodayDate() + "task2", true);
            ServiceUtils.trade(3, "每日反馈", "0");
            taskInfos.get(2).setOptionName("已完成");
            taskListAdapter.notifyDataSetChanged();
            ServiceUtils.showSuccessDialog("反馈成功", "任务已完成", 3, "0");
        } else if (messageEvent.equals("task1")) {
            //分享文字预报
            String todayDate = DateUtils.formatDate(this, System.currentTimeMillis(), "yyyyMMdd");
            SPUtils.getInstance().put(todayDate + "task1", true);
            ServiceUtils.trade(3, "分享文字版天气预报", "0");
            taskInfos.get(1).setOptionName("已完成");
            taskListAdapter.notifyDataSetChanged();
            ServiceUtils.showSuccessDialog("分享成功", "任务已完成", 3, "0");
        } else if (messageEvent.equals("task3")) {
            //市场评分
            ServiceUtils.trade(3, "应用市场评分", "0");
            // Undated key, matching the check updateTask makes for task 3.
            SPUtils.getInstance().put("task3", true);
            taskInfos.get(3).setOptionName("已完成");
            taskListAdapter.notifyDataSetChanged();
            ServiceUtils.showSuccessDialog("评分成功", "任务已完成", 3, "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
