/*
 * Renders gold account records as the task title, the formatted creation time and a signed amount.
 */
package com.jaldalin.smweather.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.application.NIUApplication;
import com.jaldalin.smweather.bean.my.AccountInfo;
import com.jaldalin.smweather.utils.DateUtils;

import java.util.ArrayList;

public class GoldListAdapter extends BaseQuickAdapter<AccountInfo, BaseViewHolder> {
    public GoldListAdapter() {
        super(R.layout.item_gold, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountInfo accountInfo) {
        // getTaskInfo must be non-null for every record, because its title is read without a
        // check.
        baseViewHolder.setText(R.id.tv_name, accountInfo.getTaskInfo().getTitle());
        baseViewHolder.setText(R.id.tv_time, DateUtils.formatDate(Utils.getApp(), accountInfo.getCreateTime(), DateUtils.format_type_1));
        // Business type "0" marks a gain: a price of 50 shows as "+50金币" in the theme colour. Any
        // other type shows "-50金币" in black.
        baseViewHolder.setText(R.id.tv_count, (accountInfo.getBusinessType().equals("0") ? "+" : "-") + accountInfo.getBusinessPrice() + "金币");
        TextView tv = baseViewHolder.getView(R.id.tv_count);
        if (accountInfo.getBusinessType().equals("0")) {
            tv.setTextColor(NIUApplication.getInstance().getResources().getColor(R.color.color_theme));
        } else {
            tv.setTextColor(NIUApplication.getInstance().getResources().getColor(R.color.black));
        }
    }
}
