package com.fendalin.cn.fendalin.ui;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.widget.ListView;

import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.adapter.RingSelectAdapter;
import com.fendalin.cn.fendalin.bean.RingBean;
import com.fendalin.cn.fendalin.bean.RingSelectItem;
import com.snmi.baselibrary.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring choice for AlarmSetActivity: the default ring, no ring and the device's alarm sounds, with
 * the ring named by the "ring_name" extra marked. A tap puts the ring into RingSelectItem and
 * closes; going back keeps the marked ring, which the adapter copies there when it shows it.
 */
public class RingSelectActivity extends BaseActivity {
    private ListView mRingList;
    private List<RingBean> mRings;

    @Override
    protected int getLayout() {
        return R.layout.activity_ring_select;
    }

    @Override
    protected void initView() {
        mRingList = findViewById(R.id.ring_list);
    }

    @Override
    protected void initData() {
        mRings = new ArrayList<>();
        mRings.add(new RingBean(getString(R.string.default_ring), "default_ring_url"));
        mRings.add(new RingBean(getString(R.string.no_ring), ""));
        RingtoneManager manager = new RingtoneManager(this);
        manager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();
        while (cursor != null && cursor.moveToNext()) {
            mRings.add(new RingBean(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX),
                    manager.getRingtoneUri(cursor.getPosition()).toString()));
        }
        mRingList.setAdapter(new RingSelectAdapter(this, mRings, getIntent().getStringExtra("ring_name")));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.action_back).setOnClickListener(v -> finish());
        mRingList.setOnItemClickListener((parent, view, position, id) -> {
            RingSelectItem.getInstance().setName(mRings.get(position).getName());
            RingSelectItem.getInstance().setUrl(mRings.get(position).getUrl());
            finish();
        });
    }
}
