/*
 * Offers four widget backgrounds in a two-column grid. Clicking one when RTWidget reports placed
 * widgets stores its index under widgetBg, refreshes the list and asks NIUWidgetConfigActivity to
 * redraw each widget id. With no widgets, a help dialog that links to WidgetGuideActivity appears
 * instead. hasWidget also resets widgetBg to -1 when none are found, and onResume reloads the list
 * so the in-use mark follows widgets added or removed while the screen was away.
 */
package com.jaldalin.smweather.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.adapter.WidgetSetAdapter;
import com.jaldalin.smweather.bean.my.WidgetBean;
import com.jaldalin.smweather.bean.run.RTWidget;
import com.jaldalin.smweather.utils.AdUtils;
import com.jaldalin.smweather.utils.ToastUtil;
import com.jaldalin.smweather.view.WidgetHelpDialog;
import com.jaldalin.smweather.widget.NIUWidgetConfigActivity;
import com.snmi.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class WidgetSetActivity extends BaseWhiteBarActivity {

    WidgetSetAdapter widgetSetAdapter;
    /**
     * Shared with widgetSetAdapter, so loadBgs refills it in place.
     */
    List<WidgetBean> list = new ArrayList<>();
    private RelativeLayout rl_back;
    private TextView tv_center;
    private RecyclerView rl_list;
    private TextView tv_right;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    public int getLayout() {
        return R.layout.activity_widget_set;
    }

    @Override
    public void initView() {
        super.initView();
        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("插件中心");
        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("帮助");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WidgetSetActivity.this, WidgetGuideActivity.class));
                ApiUtils.report("btn_widget_guide");//插件中心教程
            }
        });
        rl_list = findViewById(R.id.rl_list);
        rl_list.setLayoutManager(new GridLayoutManager(this, 2));
        widgetSetAdapter = new WidgetSetAdapter();
        widgetSetAdapter.setNewData(list);
        rl_list.setAdapter(widgetSetAdapter);
        widgetSetAdapter.setOnclick(new WidgetSetAdapter.OnClick() {

            @Override
            public void onChangeBg(int pos) {

                // Without a placed widget the preference is not set to pos. hasWidget has already
                // reset it to -1.
                if (!hasWidget()) {
                    WidgetHelpDialog dialog = new WidgetHelpDialog(WidgetSetActivity.this);
                    dialog.setOnClickListener(new WidgetHelpDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(WidgetSetActivity.this, WidgetGuideActivity.class));
                            ApiUtils.report("btn_widget_guide_dialog");//插件中心弹窗教程
                        }
                    });
                    dialog.show();
                    return;
                }

                ToastUtil.showToast("切换成功，去桌面看看吧");
                // pos is stored as-is; it equals the WidgetBean index because loadBgs adds them
                // in order 0 to 3.
                SPUtils.getInstance().put("widgetBg", pos);
                loadBgs();
                RTWidget rtWidget = new RTWidget();
                // Requests an update once for every key in getWIds(), so each placed widget redraws
                // with the new background.
                Set<Integer> widgetIds = rtWidget.getWIds().keySet();
                for (final Integer widgetId : widgetIds) {
                    NIUWidgetConfigActivity.updateAppWidget(-1, null, widgetId);
                }
            }
        });
        loadBgs();
    }

    private void loadBgs() {
        list.clear();
        list.add(new WidgetBean(0, R.drawable.icon_widget_set_1, "白雪皑皑", "立即使用"));
        list.add(new WidgetBean(1, R.drawable.icon_widget_set_2, "春意盎然", "立即使用"));
        list.add(new WidgetBean(2, R.drawable.icon_widget_set_3, "映日荷花", "立即使用"));
        list.add(new WidgetBean(3, R.drawable.icon_widget_set_4, "秋高气爽", "立即使用"));
        // -1 means no choice stored and matches no index.
        int widgetBg = SPUtils.getInstance().getInt("widgetBg", -1);
        for (int i = 0; i < list.size(); i++) {
            if (widgetBg == i) {
                // The mark appears only while widgets exist. For example, widgetBg 2 with one
                // widget placed marks index 2 "使用中". With none placed, hasWidget resets widgetBg
                // and every entry keeps "立即使用".
                if (hasWidget()) {
                    list.get(i).setStatus("使用中");
                }
            }
        }
        widgetSetAdapter.notifyDataSetChanged();
    }

    /**
     * Besides answering, this writes widgetBg = -1 whenever getWIds() is empty, so calling it can
     * change the stored choice.
     */
    private boolean hasWidget() {
        Set<Integer> widgetIds = new RTWidget().getWIds().keySet();
        if (widgetIds == null || widgetIds.size() <= 0) {
            SPUtils.getInstance().put("widgetBg", -1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading before the banner refreshes the in-use mark for widgets changed while this
        // screen was in the background.
        loadBgs();
        AdUtils.showBannerAd(this, this.getClass().getSimpleName(), flAd, iv_close);
    }
}
