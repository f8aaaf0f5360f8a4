/*
 * Provides a single-choice ListView adapter for delay-time strings, with a check image on the
 * selected row. The isClicks list holds one flag per entry and is filled once in the constructor.
 * Each tap on a row clears all flags, sets the tapped one, redraws the list and then calls the
 * listener with the position. Click handlers are attached in getView only when a listener is
 * already set, so setOnItemClickListener must be called before rows are drawn for taps to work.
 */
package com.fendalin.cn.fendalin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendalin.cn.fendalin.R;

import java.util.ArrayList;
import java.util.List;

public class DelayTimeAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        public void onClick(int position);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * The initial empty list is replaced in the constructor by the caller's list.
     */
    private List<String> delayTimes = new ArrayList<String>();
    private Context mContext;
    /**
     * Runs parallel to delayTimes: index i tells whether delayTimes.get(i) shows the check image.
     * Both lists must keep the same size, because getView reads them with the same position.
     */
    private List<Boolean> isClicks;

    public DelayTimeAdapter(Context context, List<String> time, String selectedTime) {
        this.mContext = context;
        this.delayTimes = time;
        isClicks = new ArrayList<Boolean>();
        int i = 0;
        // With a non-empty selection, every entry equal to it is flagged. For example,
        // ["5","10","15"] with "10" gives [false,true,false]. A selection that matches nothing
        // leaves every flag false. With a null or empty selection the second loop runs instead,
        // giving [true,false,false].
        if (!TextUtils.isEmpty(selectedTime)) {
            for (; i < time.size(); i++) {
                if (selectedTime.equals(time.get(i))) {
                    isClicks.add(true);
                } else {
                    isClicks.add(false);
                }
            }
        }

        // Without a given selection the first item is marked; the shared index skips this after the loop above
        for (; i < time.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }


    @Override
    public int getCount() {
        return delayTimes.size();
    }

    @Override
    public Object getItem(int i) {
        return delayTimes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so its root layout parameters are not
            // applied against the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_delaytime, null);
            holder.left_text = convertView.findViewById(R.id.left_text);
            holder.imageView = convertView.findViewById(R.id.right_img);
            holder.select_menu = convertView.findViewById(R.id.select_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.left_text.setText(delayTimes.get(position));
        // Whether the check image shows comes from the flag at this position, not from the view,
        // so recycled rows are repainted correctly.
        if (isClicks.get(position)) {
            holder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.select_dealy));
        } else {
            holder.imageView.setImageDrawable(null);
        }

        if (onItemClickListener != null) {
            // The handler is set on each bind, replacing the one left by the recycled row's
            // previous position.
            holder.select_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing all flags before setting one leaves exactly one row checked after a
                    // tap. notifyDataSetChanged redraws the rows before the listener is told.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    onItemClickListener.onClick(position);
                }
            });
        }

        return convertView;
    }

    public final class ViewHolder {
        private TextView left_text;
        private ImageView imageView;
        private RelativeLayout select_menu;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
