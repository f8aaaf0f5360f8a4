/*
 * Shows followed cities as swipeable rows, in the order of the name list, and looks up each row's
 * weather by name in a separate list. When the caller supplies the two lists, they are used as
 * they are, so swaps and removals here change the caller's lists in place. CityInterface hears of
 * each move, delete and click after the local change is made. Edit mode, switched by setEditing,
 * shows the delete dot and drag handle and blocks row clicks; rotating the dot opens the swipe to
 * expose the delete button.
 */
package com.jaldalin.smweather.adapter.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.CityInterface;
import com.jaldalin.smweather.base_interface.DelDotStateListener;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.view.DelDot;
import com.jaldalin.smweather.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One row a followed city (cityNameList, in page order) with its cached current weather (the bean
 * of cityList whose city has that name). A row opens its city; its delete button, shown by a
 * swipe or by the dot in edit mode, removes it; in edit mode rows are dragged to reorder.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {

    private final Context mContext;
    /**
     * The weather beans are not kept in row order; findWeather matches them by name instead.
     */
    private final List<NewLiveWeatherBean> mCityList;
    private final List<String> mCityNameList;
    private final CityInterface mCityInterface;
    private boolean isEditing;

    public CityListAdapter(Context context, List<NewLiveWeatherBean> cityList, List<String> cityNameList, CityInterface cityInterface) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        mCityList = cityList == null ? new ArrayList<>() : cityList;
        mCityNameList = cityNameList == null ? new ArrayList<>() : cityNameList;
        mCityInterface = cityInterface;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
        // Rebinds every row so its dot and drag handle take the new visibility.
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Swaps two rows and hands the move on; the location city keeps its row, so it stays first.
     */
    public boolean onItemMove(int from, int to) {
        // Returns false to refuse the move; for example, dragging row 2 onto row 0 when row 0
        // holds the location city leaves both rows where they are.
        String location = CityHelper.getInstance().getLocationCity();
        if (mCityNameList.get(from).equals(location) || mCityNameList.get(to).equals(location)) {
            return false;
        }
        // Only the name list is swapped; the weather beans need no reordering because they are
        // found by name.
        Collections.swap(mCityNameList, from, to);
        notifyItemMoved(from, to);
        if (mCityInterface != null) {
            mCityInterface.moveCity(from, to);
        }
        return true;
    }

    /**
     * Linear search where the first match wins; beans without data or city are skipped, and null
     * is returned when nothing matches.
     */
    private NewLiveWeatherBean findWeather(String city) {
        for (NewLiveWeatherBean bean : mCityList) {
            if (bean != null && bean.getData() != null && bean.getData().getCity() != null
                    && city.equals(bean.getData().getCity().getSecondaryname())) {
                return bean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        String city = mCityNameList.get(position);
        // A recycled holder may come from a row that was swiped open, so the swipe is closed
        // before reuse.
        holder.swipeItemLayout.close();
        holder.name.setText(city);
        holder.location.setVisibility(TextUtils.equals(city, CityHelper.getInstance().getLocationCity()) ? View.VISIBLE : View.GONE);
        NewLiveWeatherBean bean = findWeather(city);
        // bean.getData() is not null here because findWeather only returns beans that have data; a
        // city with no matching bean gets empty temperature and condition.
        if (bean != null && bean.getData().getCondition() != null) {
            holder.temp.setText(bean.getData().getCondition().getTemp() + "°");
            holder.condition.setText(bean.getData().getCondition().getCondition());
        } else {
            holder.temp.setText("");
            holder.condition.setText("");
        }
        // Resetting the dot's animation and rotation keeps a recycled row from showing a previous
        // row's half-finished delete state.
        holder.delDot.clearAnimation();
        holder.delDot.setIsRotating(false);
        holder.delDot.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        holder.drag.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        holder.delDot.setOnDelDotStateListener(new DelDotStateListener() {
            @Override
            public void onRotating() {
                holder.swipeItemLayout.open();
            }

            @Override
            public void onNormal() {
                holder.swipeItemLayout.close();
            }
        });
        holder.content.setOnClickListener(v -> {
            // A tap on the row does nothing while in edit mode.
            if (!isEditing && mCityInterface != null) {
                mCityInterface.cityClick(city);
            }
        });
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because
            // earlier deletes and moves shift rows; NO_POSITION means the row is already being
            // removed.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            String deleted = mCityNameList.remove(pos);
            // The matching weather bean is removed too, so the two lists stay in step.
            NewLiveWeatherBean weather = findWeather(deleted);
            if (weather != null) {
                mCityList.remove(weather);
            }
            // The rows below shift up with an animation instead of a full rebind.
            notifyItemRemoved(pos);
            if (mCityInterface != null) {
                mCityInterface.deleteCity(deleted, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityNameList.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        SwipeItemLayout swipeItemLayout;
        View content;
        DelDot delDot;
        TextView name;
        ImageView location;
        TextView condition;
        TextView temp;
        View drag;
        TextView delete;

        CityHolder(View itemView) {
            super(itemView);
            // The root of item_city_list has to be the SwipeItemLayout, or this cast throws
            // ClassCastException.
            swipeItemLayout = (SwipeItemLayout) itemView;
            content = itemView.findViewById(R.id.city_item_content);
            delDot = itemView.findViewById(R.id.city_item_del_dot);
            name = itemView.findViewById(R.id.city_item_name);
            location = itemView.findViewById(R.id.city_item_location);
            condition = itemView.findViewById(R.id.city_item_condition);
            temp = itemView.findViewById(R.id.city_item_temp);
            drag = itemView.findViewById(R.id.city_item_drag);
            delete = itemView.findViewById(R.id.city_item_delete);
        }
    }
}
