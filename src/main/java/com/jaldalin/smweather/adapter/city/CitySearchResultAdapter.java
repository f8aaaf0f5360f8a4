/*
 * Shows each search match as a row with its city name and province, inflated from
 * item_search_city. A tap passes only the city name on, through the context cast to CityInterface,
 * so the province never leaves the row.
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
import com.jaldalin.smweather.bean.city.CityInfoBean;

import java.util.ArrayList;

/**
 * The matches of a search (the list the screen refills in place). Choosing one hands its name to
 * the screen, which is the CityInterface that the context is.
 */
public class CitySearchResultAdapter extends RecyclerView.Adapter<CitySearchResultAdapter.ResultHolder> {

    private final Context mContext;
    /**
     * The caller's list itself, not a copy: refilling it changes what getItemCount and
     * onBindViewHolder see, and the RecyclerView shows the change once the caller notifies the
     * adapter.
     */
    private final ArrayList<CityInfoBean> mCityList;

    public CitySearchResultAdapter(Context context, ArrayList<CityInfoBean> cityList) {
        mContext = context;
        mCityList = cityList;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        CityInfoBean bean = mCityList.get(position);
        holder.name.setText(bean.getCityname());
        holder.province.setText(bean.getProvince());
        // The cast happens at tap time, so the context must implement CityInterface or the tap
        // throws ClassCastException. The listener captures the bean bound here and is replaced on
        // each rebind.
        holder.itemView.setOnClickListener(v -> ((CityInterface) mContext).cityClick(bean.getCityname()));
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView province;

        ResultHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.search_city_name);
            province = itemView.findViewById(R.id.search_city_province);
        }
    }
}
