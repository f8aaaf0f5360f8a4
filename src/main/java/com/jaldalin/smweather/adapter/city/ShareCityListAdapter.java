/*
 * Shows each string of a list as one grid cell from item_share_city and reports taps by position
 * only. The listener must look the city up in the same list it passed in.
 */
package com.jaldalin.smweather.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.R;

import java.util.List;

/**
 * Grid of the followed cities on the text poster; a tap hands the city's position to the listener.
 */
public class ShareCityListAdapter extends RecyclerView.Adapter<ShareCityListAdapter.CityHolder> {
    private Context mContext;
    private List<String> mList;
    private ShareCityOnClick mOnClick;

    public ShareCityListAdapter(Context context, List<String> list, ShareCityOnClick onClick) {
        mContext = context;
        mList = list;
        mOnClick = onClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        holder.tv_city.setText(mList.get(position));
        // The position is read when the tap happens, not captured at bind time, so it follows the
        // holder after items move. RecyclerView gives NO_POSITION (-1) if the holder has no
        // current place.
        holder.itemView.setOnClickListener(v -> mOnClick.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        TextView tv_city;

        CityHolder(@NonNull View itemView) {
            super(itemView);
            tv_city = itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * Receives the adapter position of the tapped cell, an index into the list handed to the
     * constructor.
     */
    public interface ShareCityOnClick {
        void onClick(int pos);
    }
}
