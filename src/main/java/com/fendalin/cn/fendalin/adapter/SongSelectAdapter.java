/*
 * Lists Song entries by their getSong text and marks the row equal to the current selection, using
 * the same row layout as the ringtone list. Drawing the marked row writes its name and path into
 * the shared RingSelectItem singleton, the same object the ringtone adapter writes to. Whichever
 * marked row was rendered last decides what the singleton holds. updateSelection does not redraw,
 * so callers must refresh the list themselves.
 */
package com.fendalin.cn.fendalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendalin.cn.fendalin.R;
import com.fendalin.cn.fendalin.bean.RingSelectItem;
import com.fendalin.cn.fendalin.bean.Song;

import java.util.List;

public class SongSelectAdapter extends BaseAdapter {
    private List<Song> list;
    /**
     * The empty default is overwritten by the constructor, which may set null.
     */
    private String mRingName = "";
    private final Context mContext;

    public SongSelectAdapter(Context context, List<Song> list, String ringName) {
        mContext = context;
        mRingName = ringName;
        this.list = list;
    }

    public void updateSelection(String ringName) {
        mRingName = ringName;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Song getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_ring_select, parent, false);
            holder = new ViewHolder();
            holder.ringName = convertView.findViewById(R.id.ring_list_display_name);
            holder.markIcon = convertView.findViewById(R.id.ring_list_select_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items are used without a null check, so every list entry must be non-null.
        Song song = list.get(position);
        holder.ringName.setText(song.getSong());
        // A null selection marks no row. The song's path is stored in the singleton as returned,
        // without substituting an empty string.
        if (mRingName!=null && mRingName.equals(song.getSong())) {
            holder.markIcon.setImageResource(R.mipmap.ic_ring_mark);
            RingSelectItem.getInstance().setName(mRingName);
            RingSelectItem.getInstance().setUrl(song.getPath());
        } else {
            // Resource 0 clears the mark on rows that are not selected, including recycled ones.
            holder.markIcon.setImageResource(0);
        }
        return convertView;
    }

    private final class ViewHolder {
        TextView ringName;
        ImageView markIcon;
    }
}
