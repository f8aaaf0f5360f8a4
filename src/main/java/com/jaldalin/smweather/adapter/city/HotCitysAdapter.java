/*
 * Fills a grid from a fixed table of names plus one leading locate cell, so every position is one
 * ahead of its table index. Taps go to the CityInterface given at construction, either to locate
 * or to pick a city by name.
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
import com.jaldalin.smweather.base_interface.CityInterface;

/**
 * The grid shown for an empty search: first "定位" (locate the current city), then the hot cities
 * by their names in city.txt. Cities already followed are marked as chosen.
 */
public class HotCitysAdapter extends RecyclerView.Adapter<HotCitysAdapter.HotHolder> {

    private static final String[] HOT_CITYS = {"北京", "上海市", "广州市", "深圳市", "杭州市", "南京市",
            "武汉市", "成都市", "重庆市", "西安市", "天津市", "苏州市"};

    private final Context mContext;
    private final CityInterface mCityInterface;

    public HotCitysAdapter(Context context, CityInterface cityInterface) {
        mContext = context;
        mCityInterface = cityInterface;
    }

    @NonNull
    @Override
    public HotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotHolder holder, int position) {
        // Position 0 is the locate cell, and any other position p maps to HOT_CITYS[p - 1]. So
        // position 1 shows "北京" and position 12, the last of the 13 items, shows "苏州市".
        if (position == 0) {
            holder.name.setText(R.string.shell_locate);
            // Holders are recycled, so the selected state must be reset here, or a holder that
            // last showed a followed city would keep its mark on the locate cell.
            holder.name.setSelected(false);
            holder.name.setOnClickListener(v -> mCityInterface.locationCity());
            return;
        }
        String city = HOT_CITYS[position - 1];
        holder.name.setText(city);
        // Asked on each bind, so a city followed later is marked only after its item is rebound.
        holder.name.setSelected(mCityInterface.hasAddedCity(city));
        holder.name.setOnClickListener(v -> mCityInterface.cityClick(city));
    }

    @Override
    public int getItemCount() {
        return HOT_CITYS.length + 1;
    }

    static class HotHolder extends RecyclerView.ViewHolder {
        TextView name;

        HotHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.hot_city_name);
        }
    }
}
