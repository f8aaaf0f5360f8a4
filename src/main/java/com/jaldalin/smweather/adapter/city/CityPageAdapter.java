/*
 * Keeps the pages of a city weather pager as two parallel lists: city names and one
 * WeatherFragment per name, where index i in one matches index i in the other. The constructor and
 * setCityList build one fragment per name, in order. addCity, removeCity and moveCity edit both
 * lists at the same index, while getItem and getCount read only the fragment list. None of these
 * methods calls notifyDataSetChanged, so the pager sees a change only once the caller does that.
 */
package com.jaldalin.smweather.adapter.city;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldalin.smweather.fragment.WeatherFragment;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Same order and length as mCityList. getItem hands out these stored instances rather than
     * building new ones.
     */
    public List<Fragment> mWeatherFragmentList;

    /**
     * Private shallow copy of the caller's list, so later edits to the caller's list do not change
     * the names held here.
     */
    private List<String> mCityList;

    public CityPageAdapter(@NonNull FragmentManager fm, List<String> cityList) {
        super(fm);

        this.mCityList = (List<String>) ((ArrayList) cityList).clone();

        mWeatherFragmentList = new ArrayList<>();
        // Built from the passed list, which at this point holds the same names as the copy.
        createFragments(cityList);
    }

    public void setCityList(List<String> cityList) {
        // Same rules as the constructor: the list must be a non-null ArrayList. The copy replaces
        // the stored names, and new fragments replace the old ones.
        this.mCityList = (List<String>) ((ArrayList) cityList).clone();

        // Clearing first keeps the fragment list in step with the new names instead of appending
        // them after the old pages.
        mWeatherFragmentList.clear();
        createFragments(cityList);
    }

    /**
     * Keeps the located city first. Example: with names [A, B] and location city C, addCity(C)
     * gives [C, A, B] with the new fragment at 0, and addCity(D) gives [A, B, D]. A name already
     * present is ignored unless it is the location city and not at index 0.
     */
    public void addCity(String city) {
        String cityLocation = CityHelper.getInstance().getLocationCity();
        if (!mCityList.contains(city)) {
            if (cityLocation != null) {
                if (TextUtils.equals(city, CityHelper.getInstance().getLocationCity())) {
                    mCityList.add(0, city);
                    createWeatherFragment(0, city);
                } else {
                    mCityList.add(city);
                    createWeatherFragment(city);
                }
            } else {
                mCityList.add(city);
                createWeatherFragment(city);
            }

        } else {
            if (cityLocation != null && TextUtils.equals(city, CityHelper.getInstance().getLocationCity())) {
                // Example: with names [A, B] and B now the location city, index 1 is removed from
                // both lists and B is inserted at 0. This gives [B, A] with a fresh fragment, so
                // B's old page is not reused.
                int index = mCityList.indexOf(city);

                if (index != 0) {
                    mCityList.remove(index);
                    mCityList.add(0, city);

                    mWeatherFragmentList.remove(index);

                    createWeatherFragment(0, city);
                }
            }

        }
    }

    public void removeCity(String city) {
        // Unknown names are ignored. The same index is removed from both lists to keep them
        // aligned.
        if (mCityList.contains(city)) {
            int index = mCityList.indexOf(city);

            mCityList.remove(index);
            mWeatherFragmentList.remove(index);
        }
    }

    /**
     * Swaps the pages at two indexes, both lists alike.
     */
    public void moveCity(int from, int to) {
        // An index outside mCityList makes this first swap throw, so neither list changes.
        Collections.swap(mCityList, from, to);
        Collections.swap(mWeatherFragmentList, from, to);
    }

    private void createFragments(List<String> cityList) {
        // Null or empty input leaves the fragment list empty, which gives a page count of zero.
        if (cityList != null && cityList.size() > 0) {
            for (int index = 0; index < cityList.size(); index++) {
                String cityName = cityList.get(index);

                createWeatherFragment(cityName);
            }
        }
    }

    private void removeWeatherFragment(int removeIndex) {
        if (mWeatherFragmentList != null && mWeatherFragmentList.size() > removeIndex) {
            mWeatherFragmentList.remove(removeIndex);

            int endIndex = mWeatherFragmentList.size() - 1;

            if (endIndex != (removeIndex - 1)) {
                mWeatherFragmentList.remove(removeIndex);

                for (int i = removeIndex; i < mWeatherFragmentList.size(); i++) {
                    WeatherFragment fragment = (WeatherFragment) mWeatherFragmentList.get(removeIndex);
                    fragment.flag = i;
                }
            }
        }
    }

    /**
     * Appends at the end, so the new page follows all existing ones.
     */
    private void createWeatherFragment(String city) {
        createWeatherFragment(mWeatherFragmentList.size(), city);
    }

    private void createWeatherFragment(int position, String city) {
        Bundle args = new Bundle();
        args.putString("weather_city", city);

        WeatherFragment fragment = WeatherFragment.newInstance(args);

        // position may range from 0 to size inclusive. Inserting shifts later fragments up by one,
        // matching the insert into mCityList.
        mWeatherFragmentList.add(position, fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LogUtil.log("position : *******  " + position + " ********");
        // Returns the prebuilt fragment at this index rather than creating one.
        return mWeatherFragmentList.get(position);
    }

    @Override
    public int getCount() {
        LogUtil.log("getCount : " + mWeatherFragmentList.size());
        return mWeatherFragmentList.size();
    }

    public void clear() {
        // After this both lists are null, so getCount, getItem and the mutators can no longer be
        // used on this adapter.
        mCityList = null;
        mWeatherFragmentList = null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager drop each page and ask getItem
        // again on notifyDataSetChanged, so reordered or removed cities are shown at their new
        // indexes.
        return POSITION_NONE;
    }
}
