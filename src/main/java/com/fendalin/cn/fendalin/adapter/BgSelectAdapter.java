/*
 * Shows a list of background image resource IDs in a RecyclerView, giving each of five known IDs
 * its own label and thumbnail icon. Tapping a row's label reports the chosen ID in two ways. It
 * sends a broadcast with action AppConstant.SELECT_BACKGROUND that carries the ID under
 * AppConstant.BACKGROUND_RES_NAME. It also stores the ID under AppConstant.CURRENT_BACKGROUND
 * through SPUtil, so both live receivers and later preference reads see the same choice.
 */
package com.fendalin.cn.fendalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.utils.AppConstant;
import com.fendalin.cn.fendalin.utils.SPUtil;

import java.util.List;

public class BgSelectAdapter extends RecyclerView.Adapter<BgSelectAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds the full-size background resource IDs. The value at each index is what gets broadcast
     * and stored when that row is tapped.
     */
    private List<Integer> mImgList;

    public BgSelectAdapter(Context mContext, List<Integer> mImgList) {
        this.mContext = mContext;
        this.mImgList = mImgList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.itemview_bg, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are chosen by comparing the stored ID with each of the five full-size background
        // IDs, and the matching case picks a separate small icon. For example, an entry equal to
        // R.mipmap.bg_clock_two shows the bg_blue label with icon_bg_two. An ID outside the five
        // sets neither text nor image.
        if (mImgList.get(position) == R.mipmap.bg_clock_one) {
            holder.textViewBg.setText("" + mContext.getResources().getString(R.string.bg_gray));
            holder.imageViewBg.setImageResource(R.mipmap.icon_bg_one);
        } else if (mImgList.get(position) == R.mipmap.bg_clock_two) {
            holder.textViewBg.setText("" + mContext.getResources().getString(R.string.bg_blue));
            holder.imageViewBg.setImageResource(R.mipmap.icon_bg_two);
        } else if (mImgList.get(position) == R.mipmap.bg_clock_three) {
            holder.textViewBg.setText("" + mContext.getResources().getString(R.string.bg_white));
            holder.imageViewBg.setImageResource(R.mipmap.icon_bg_three);
        } else if (mImgList.get(position) == R.mipmap.bg_clock_four) {
            holder.textViewBg.setText("" + mContext.getResources().getString(R.string.bg_purple));
            holder.imageViewBg.setImageResource(R.mipmap.icon_bg_four);
        } else if (mImgList.get(position) == R.mipmap.bg_clock_five) {
            holder.textViewBg.setText("" + mContext.getResources().getString(R.string.bg_green));
            holder.imageViewBg.setImageResource(R.mipmap.icon_bg_five);
        }
        // Only the label view gets the click handler, not the image. The lambda captures the
        // bind-time position and reads mImgList at that index when clicked.
        holder.textViewBg.setOnClickListener(view -> {
            Intent intent = new Intent(AppConstant.SELECT_BACKGROUND);
            intent.putExtra(AppConstant.BACKGROUND_RES_NAME, mImgList.get(position));
            mContext.sendBroadcast(intent);
            Log.e("onReceive", "onReceive发送" + mImgList.get(position));
            SPUtil.put(mContext, AppConstant.CURRENT_BACKGROUND, mImgList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mImgList == null ? 0 : mImgList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewBg;
        private TextView textViewBg;

        public MyViewHolder(View view) {
            super(view);
            imageViewBg = view.findViewById(R.id.iv_bg);
            textViewBg = view.findViewById(R.id.tv_content);
        }
    }

}
