/*
 * Lists RingBean ringtones by name and marks the row whose name equals the current selection
 * string. Drawing the marked row also writes its name and URL into the RingSelectItem singleton,
 * so that shared object reflects the selection only after that row has been rendered.
 * updateSelection only replaces the name; the mark moves on the next redraw.
 */
package com.fendalin.cn.fendalin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.bean.RingBean;
import com.fendalin.cn.fendalin.bean.RingSelectItem;

import java.util.List;

public class RingSelectAdapter extends BaseAdapter {
    private List<RingBean> list;
    private final Context mContext;
    private String mRingName;

    public RingSelectAdapter(Context context, List<RingBean> list, String ringName) {
        mContext = context;
        mRingName = ringName;
        this.list = list;
    }

    /**
     * Does not refresh the list; callers need notifyDataSetChanged for the new mark to appear.
     */
    public void updateSelection(String ringName) {
        mRingName = ringName;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RingBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the row's layout
            // parameters without adding it twice.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_ring_select, parent, false);
            holder = new ViewHolder();
            holder.ringName = convertView.findViewById(R.id.ring_list_display_name);
            holder.markIcon = convertView.findViewById(R.id.ring_list_select_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RingBean ringBean = list.get(position);
        // A null bean or a bean with an empty name returns the row without setting its text or
        // mark.
        if (ringBean == null || TextUtils.isEmpty(ringBean.getName())) {
            return convertView;
        }
        holder.ringName.setText(ringBean.getName());
        // Matching is by exact name equality, and an empty selection marks no row. A null URL is
        // stored in the singleton as an empty string.
        if (!TextUtils.isEmpty(mRingName) && mRingName.equals(ringBean.getName())) {
            holder.markIcon.setImageResource(R.mipmap.ic_ring_mark);
            RingSelectItem.getInstance().setName(mRingName);
            RingSelectItem.getInstance().setUrl(ringBean.getUrl()==null?"":ringBean.getUrl());
        } else {
            // Resource 0 clears the mark image.
            holder.markIcon.setImageResource(0);
        }
        return convertView;
    }

    private final class ViewHolder {
        TextView ringName;
        ImageView markIcon;
    }
}
