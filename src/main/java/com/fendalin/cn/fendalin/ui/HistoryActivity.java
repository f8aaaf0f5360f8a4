package com.fendalin.cn.fendalin.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.adapter.HistoryAdapter;
import com.fendalin.cn.fendalin.app.ClockModule;
import com.fendalin.cn.fendalin.bean.AlarmClockHistoryBean;
import com.fendalin.cn.fendalin.bean.AlarmClockHistoryBean_;
import com.fendalin.cn.fendalin.utils.SPUtil;
import com.fendalin.cn.fendalin.view.YNDialog;
import com.snmi.baselibrary.activity.BaseActivity;

import io.objectbox.Box;

/**
 * Lists alarm history records from an ObjectBox box, newest time first, under a header that counts
 * days since the stored first_save_time. initData must run before initListener, because loadData
 * queries the box that initDb opens. initView must also come first, because setList needs
 * history_list. The clean action asks for confirmation with a YNDialog, empties the box and
 * reloads the now-empty list.
 */
public class HistoryActivity extends BaseActivity {
    View action_back;
    View action_clean;
    RecyclerView history_list;

    Box<AlarmClockHistoryBean> alarmClockHistoryBeanBox = null;
    HistoryAdapter mAdapter = null;
    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        findView();
        initClick();
    }

    @Override
    protected void initData() {
        initDb();
    }

    @Override
    protected void initListener() {
        setList();
        loadData();
    }

    private void initClick() {
        action_back.setOnClickListener(view -> onBackPressed());
        action_clean.setOnClickListener(view -> {
            // mAdapter is created in setList, so this click handler relies on initListener having
            // run.
            if(mAdapter.getData().isEmpty()){
                Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
                return;
            }
            YNDialog ynDialog = new YNDialog(this, new YNDialog.OnDefClick() {
                @Override
                public void onY() {
                    // Deletes every history record, then re-queries so the list shows the empty
                    // state.
                    alarmClockHistoryBeanBox.removeAll();
                    loadData();
                }
            });
            ynDialog.setMsg("确定要清空所有历史记录吗?");
            ynDialog.setTitle("清空确认");
            ynDialog.show();
        });
    }

    private void loadData() {
        // Sorted by the time property, newest first; all records are loaded at once.
        mAdapter.setNewData(this.alarmClockHistoryBeanBox.query()
                .orderDesc(AlarmClockHistoryBean_.time).build().find());
    }

    private void initDb() {
        alarmClockHistoryBeanBox = ClockModule.getBoxStore().boxFor(AlarmClockHistoryBean.class);
    }

    private void setList() {
        mAdapter = new HistoryAdapter(this);
        history_list.setAdapter(mAdapter);
        // The current time is passed as the default, so when that default comes back t is about 0
        // and the header reads day 1.
        Long firstSaveTime = (Long) SPUtil.get(this, "first_save_time", System.currentTimeMillis());
        long t = System.currentTimeMillis() - firstSaveTime;
        // Integer division truncates to whole days; for example, 36 hours is 129,600,000 ms,
        // giving 1, which is shown as day 2 after the +1 below.
        long days = t / 1000 / 60 / 60 / 24;
        TextView header_clock_day = mAdapter.getHeaderLayout().findViewById(R.id.header_clock_day);
        // The history_clock_day string takes the day count as its format argument and may contain
        // HTML markup, rendered here with legacy mode.
        header_clock_day.setText(HtmlCompat.fromHtml(String.format(getString(R.string.history_clock_day),days+1), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    private void findView() {
        action_back = findViewById(R.id.action_back);
        action_clean = findViewById(R.id.action_clean);
        history_list = findViewById(R.id.history_list);
    }
}
