/*
 * Shows the saved alarms in a RecyclerView backed by an AlarmAdapter. refresh loads every row from
 * DBOperateDao on an IO thread and passes the list to the adapter in onSuccess. Tapping a row's
 * delete view removes the alarm from the database, the alarm scheduler and the list. Tapping its
 * content opens AlarmSetActivity for that alarm id with request code 200, and a RESULT_OK reply
 * reloads only that row, found again through oldClickPosition.
 */
package com.fendalin.cn.fendalin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.adapter.AlarmAdapter;
import com.fendalin.cn.fendalin.bean.AlarmClockBean;
import com.fendalin.cn.fendalin.db.DBOperateDao;
import com.fendalin.cn.fendalin.utils.AlarmUtil;

import java.util.List;

public class AlarmListFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView alarm_list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied against the container.
        return inflater.inflate(R.layout.clock_fragment_alarm,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        alarm_list = view.findViewById(R.id.alarm_list);

        AlarmAdapter adapter = new AlarmAdapter();
        alarm_list.setAdapter(adapter);
        // The clock_empty_list layout takes the list's place while the adapter holds no items.
        adapter.setEmptyView(R.layout.clock_empty_list,alarm_list);
        adapter.setOnItemChildClickListener(this);
        refresh();
    }

    public void refresh(){
        // onSuccess reads alarm_list, so refresh must only be called after onViewCreated has found
        // the view.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AlarmClockBean>>() {
            @Override
            public List<AlarmClockBean> doInBackground() {
                return DBOperateDao.getInstance(getContext()).queryAllAlarmData();
            }

            @Override
            public void onSuccess(List<AlarmClockBean> result) {
                AlarmAdapter adapter = (AlarmAdapter) alarm_list.getAdapter();
                adapter.setNewData(result);
            }
        });
    }

    /**
     * Position of the row last opened for editing; the result comes back later in
     * onActivityResult, which needs it to find the same item. It starts at 0.
     */
    private int oldClickPosition = 0;
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        AlarmClockBean item = ((AlarmAdapter) adapter).getItem(position);
        if(view.getId() == R.id.item_right){
            // Deleted by alarm id from the database first, then by position from the adapter; its
            // scheduled ring is cancelled too.
            DBOperateDao.getInstance(getContext()).deleteAlarmData(item.getId());
            AlarmUtil.cancelAlarmClock(getContext(), item.getId());
            adapter.remove(position);
            return;
        }
        if(view.getId() == R.id.item_content){
            oldClickPosition = position;
            Intent intent = new Intent(getContext(), AlarmSetActivity.class);
            intent.putExtra("alarm_id",item.getId());
            // 200 is the request code that onActivityResult checks for.
            startActivityForResult(intent,200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled editor, leaves the list unchanged.
        if(requestCode ==200 && resultCode == Activity.RESULT_OK){
            if(this.alarm_list.getAdapter() == null){
                return;
            }
            AlarmAdapter adapter = (AlarmAdapter)this.alarm_list.getAdapter();
            AlarmClockBean item = adapter.getItem(oldClickPosition);
            // A list recreated while the editor was open (a rotation) has not loaded yet and its
            // clicked row is gone; the load it started reads the saved alarm.
            if(item == null){
                return;
            }
            // Reloads only the edited alarm and copies it into the existing item; queryAlarmData
            // returns null if that id no longer exists.
            item.with(DBOperateDao.getInstance(getContext()).queryAlarmData(item.getId()));
            // Redraws only that row instead of reloading the whole list.
            adapter.notifyItemChanged(oldClickPosition);
        }
    }
}
