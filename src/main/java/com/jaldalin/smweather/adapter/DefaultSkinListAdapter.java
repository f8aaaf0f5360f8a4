/*
 * Shows skins as a preview image and a status button, and passes taps to the OnClick callback as
 * adapter positions. setOnclick must be called before any tap arrives, because both listeners call
 * mOnClick directly.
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
import com.jaldalin.smweather.bean.my.SkinBean;

import java.util.ArrayList;

public class DefaultSkinListAdapter extends BaseQuickAdapter<SkinBean, BaseViewHolder> {

    public DefaultSkinListAdapter() {
        super(R.layout.item_skin_default, new ArrayList<>());
    }

    OnClick mOnClick;

    public void setOnclick(OnClick onclick) {
        this.mOnClick = onclick;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SkinBean skinBean) {
        baseViewHolder.setText(R.id.tv_download, skinBean.getStatus());
        ImageView v = baseViewHolder.getView(R.id.iv_skin);
        Glide.with(Utils.getApp()).load(skinBean.getSkinSmallId()).into(v);
        TextView tv = baseViewHolder.getView(R.id.tv_download);
        // Only the status "使用" gets the use background; every other status shows the gray one.
        if(skinBean.getStatus().equals("使用")){
            tv.setBackgroundResource(R.drawable.icon_btn_bg_use);
        }else{
            tv.setBackgroundResource(R.drawable.icon_btn_bg_gray);
        }
        baseViewHolder.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, so it stays current after rows
                // move.
                mOnClick.onChangeBg(baseViewHolder.getAdapterPosition());
            }
        });
        baseViewHolder.getView(R.id.iv_skin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview image reacts only when the status is "自定义". For other statuses, only
                // the button triggers a change.
                if(skinBean.getStatus().equals("自定义"))
                    mOnClick.onChangeBg(baseViewHolder.getAdapterPosition());
            }
        });
    }

    public interface OnClick {
        void onChangeBg(int position);
    }
}
