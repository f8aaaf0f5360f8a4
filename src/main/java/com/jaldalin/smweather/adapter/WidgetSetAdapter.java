/*
 * Lists widget styles from WidgetBean items, each with a preview image, a description and a status
 * button. Button taps report the adapter position to onChangeBg of the OnClick set through
 * setOnclick.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.my.WidgetBean;

import java.util.ArrayList;

public class WidgetSetAdapter extends BaseQuickAdapter<WidgetBean, BaseViewHolder> {

    OnClick mOnClick;

    public WidgetSetAdapter() {
        super(R.layout.item_widget_set, new ArrayList<>());
    }

    public void setOnclick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, WidgetBean item) {
        helper.setText(R.id.tv_widget_set, item.getStatus());
        helper.setText(R.id.tv_widget, item.getInfo());

        ImageView iv = helper.getView(R.id.iv_widget);
        Glide.with(Utils.getApp()).load(item.getBgId()).into(iv);
        TextView textView = helper.getView(R.id.tv_widget_set);

        // Only 立即使用 (use now) and 使用中 (in use) set a background. Any other status leaves whatever
        // background the recycled button already had.
        if (item.getStatus().equals("立即使用")) {
            textView.setBackgroundResource(R.drawable.icon_my_login);
        } else if (item.getStatus().equals("使用中")) {
            textView.setBackgroundResource(R.drawable.rect_bg_gray_circle);
        }

        helper.getView(R.id.tv_widget_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound.
                mOnClick.onChangeBg(helper.getAdapterPosition());
            }
        });
    }

    public interface OnClick {
        void onChangeBg(int position);
    }
}
