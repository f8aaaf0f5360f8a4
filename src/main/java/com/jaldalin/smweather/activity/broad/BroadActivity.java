/*
 * Shows the scheduled-broadcast screen with a title bar, a history link and an add button. On
 * Android M and later it first asks for permission to draw over other apps, through a yes/no
 * dialog. The add button opens AlarmSetActivity for a result under request code 101. When that
 * result comes back OK, the name of BroadShowActivity is saved under "act_alarm" if no value is
 * stored yet, and the alarm list fragment is refreshed.
 */
package com.jaldalin.smweather.activity.broad;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.fendalin.cn.fendalin.ui.AlarmListFragment;
import com.fendalin.cn.fendalin.ui.AlarmSetActivity;
import com.fendalin.cn.fendalin.ui.HistoryActivity;
import com.fendalin.cn.fendalin.view.YNDialog;
import com.snmi.baselibrary.utils.ApiUtils;

public class BroadActivity extends BaseWhiteBarActivity {
    @BindView(R.id.rl_back)
    View rl_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @Override
    public int getLayout() {
        return R.layout.layout_broad;
    }

    @Override
    public void initView() {
        super.initView();
        rl_back.setVisibility(View.VISIBLE);
        tv_center.setText("定时播报");
        // Drawing over other apps only became a runtime permission in API 23, so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            reqFloatView();
        }
    }

    private void reqFloatView() {
        // The dialog appears only while the overlay permission is missing; answering N just closes
        // it, and Y hands off to the system settings request.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            YNDialog dialog = new YNDialog(this, new YNDialog.OnClick() {
                @Override
                public void onY() {
                    PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }

                @Override
                public void onN() {

                }
            });
            dialog.setMsg("为保证播报的唤醒，需要在应用上显示的权限");
            dialog.show();
        }
    }

    /**
     * One handler serves all three views, which are told apart by their view id.
     */
    @OnClick({R.id.rl_back, R.id.tv_right, R.id.broad_add})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (view.getId() == R.id.broad_add) {
            Intent i = new Intent(BroadActivity.this, AlarmSetActivity.class);
            // The "ADD_TYPE" extra is passed to AlarmSetActivity, and request code 101 is the
            // value that onActivityResult checks for.
            i.putExtra("ADD_TYPE", "request_alarm_set");
            startActivityForResult(i, 101);
            // Reports the add-button click as the "btn_timing_add" event.
            ApiUtils.report("btn_timing_add");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // Because of the contains check, the first successful save sets the key and later
                // saves keep whatever value is already stored.
                if (!SPStaticUtils.contains("act_alarm")) {
                    // The refresh that follows casts the fragment at R.id.broad_fragment, so that
                    // container must hold an AlarmListFragment.
                    SPStaticUtils.put("act_alarm", BroadShowActivity.class.getName());
                }
                ((AlarmListFragment) getSupportFragmentManager().findFragmentById(R.id.broad_fragment)).refresh();
            }
        }
    }
}
