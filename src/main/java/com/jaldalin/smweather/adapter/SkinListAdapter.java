/*
 * Lists skins from SkinBean items. Each row has a thumbnail, a struck-through gold price beside a
 * free label, and a button whose text and background follow the item's status. Taps on the button
 * go to onChangeBg and taps on the thumbnail go to onClick, both with the adapter position, on the
 * OnClick set through setOnclick.
 */
package com.jaldalin.smweather.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.my.SkinBean;

import java.util.ArrayList;

public class SkinListAdapter extends BaseQuickAdapter<SkinBean, BaseViewHolder> {

    OnClick mOnClick;

    public SkinListAdapter() {
        super(R.layout.item_skin, new ArrayList<>());
    }

    public void setOnclick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinBean item) {
        helper.setText(R.id.tv_gold_count, item.getGoldInfo());
        helper.setText(R.id.tv_download, item.getStatus());

        ImageView ivSkin = helper.getView(R.id.iv_skin);
        // Loading with the application context means the image request is not tied to the row
        // view's lifecycle.
        Glide.with(Utils.getApp()).load(item.getSkinSmallId()).into(ivSkin);

        TextView goldCount = helper.getView(R.id.tv_gold_count);
        helper.getView(R.id.tv_gold_count_free).setVisibility(View.VISIBLE);
        // setFlags replaces all paint flags with the strike-through flag alone rather than adding
        // it.
        goldCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvDownload = helper.getView(R.id.tv_download);

        // 兑换 (redeem) gets the buy background, 使用 (use) the use background, and any other status
        // the gray one.
        if (item.getStatus().equals("兑换")) {
            tvDownload.setBackgroundResource(R.drawable.icon_btn_bg_buy);
        } else if (item.getStatus().equals("使用")) {
            tvDownload.setBackgroundResource(R.drawable.icon_btn_bg_use);
        } else {
            tvDownload.setBackgroundResource(R.drawable.icon_btn_bg_gray);
        }

        helper.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClick.onChangeBg(helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.iv_skin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClick.onClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OnClick {
        void onChangeBg(int position);

        void onClick(int position);
    }
}
