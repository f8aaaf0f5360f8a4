/*
 * Lets the user find a city by typing or pick one from a three-column hot-city grid. On each text
 * change it filters the city list parsed from city.txt by substring and refills the result list in
 * place. It also toggles between the result list and the hot-city panel, depending on whether the
 * field is empty. The activity serves as the hot-city adapter's CityInterface: choosing a city
 * opens MainActivity and posts an EventBus event, the location entry opens LocationActivity,
 * either directly or through a LocationDialog, and hasAddedCity checks names against the list
 * passed in from CityActivity.
 */
package com.jaldalin.smweather.activity.city;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseActivity;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.location.LocationActivity;
import com.jaldalin.smweather.adapter.city.CitySearchResultAdapter;
import com.jaldalin.smweather.adapter.city.HotCitysAdapter;
import com.jaldalin.smweather.base_interface.CityInterface;
import com.jaldalin.smweather.bean.city.CityInfoBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.utils.LogUtil;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.view.CityItemDecoration;
import com.jaldalin.smweather.view.LocationDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.snmi.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCityActivity extends BaseActivity implements CityInterface {


    @BindView(R.id.search_city_edit)
    EditText search_city_edit;

    @BindView(R.id.search_cancel)
    TextView  search_cancel;

    @BindView(R.id.ll_hot_list)
    LinearLayout ll_hot_list;

    @BindView(R.id.hot_citys)
    RecyclerView hot_citys;

    @BindView(R.id.search_city_list)
    RecyclerView  search_city_list ;

    /**
     * Shows search matches and reads from cityBeanList, which is created together with it in init.
     */
    CitySearchResultAdapter citySearchResultAdapter;

    /**
     * Receives this activity as its CityInterface, so hot-city taps arrive at cityClick,
     * locationCity and hasAddedCity.
     */
    HotCitysAdapter hotCitysAdapter;


    private List<CityInfoBean> cityBeanList;
    private CityItemDecoration cityItemDecoration = new CityItemDecoration();

    /**
     * Read from the "isFirst" extra; false when the extra is absent.
     */
    boolean isFirst;
    /**
     * Cities already added, from the "cityList" extra; null when the extra is absent.
     */
    private List<NewLiveWeatherBean>  mAddedCityList;

    @Override
    public int getLayout() {
        return R.layout.activity_search_city_layout;
    }


    @Override
    public void initView() {
        super.initView();
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        mAddedCityList = (List<NewLiveWeatherBean>) getIntent().getSerializableExtra("cityList");
        init();
    }


    private void init() {

        search_city_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                LogUtil.log("beforeTextChanged : " + s.toString());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                LogUtil.log("onTextChanged : " + s.toString());
                // The search runs before the emptiness check. For empty text, String.contains("")
                // is true for every name, so every city is loaded into the result list while that
                // list is hidden.
                showSearchResult(s.toString());
                if (s == null || s.length() <= 0) {
                    search_city_list.setVisibility(View.GONE);
                    ll_hot_list.setVisibility(View.VISIBLE);
                } else {
                    search_city_list.setVisibility(View.VISIBLE);
                    ll_hot_list.setVisibility(View.GONE);
                }
                // Reported on every change, including deletions, so one typed word sends one event
                // per keystroke.
                ApiUtils.report("btn_city_search");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchCityActivity.this.finish();
            }
        });


        search_city_list.setLayoutManager(new LinearLayoutManager(SearchCityActivity.this));
        cityBeanList = new ArrayList<>();
        // showSearchResult clears and refills this list in place rather than replacing it.
        citySearchResultAdapter = new CitySearchResultAdapter(SearchCityActivity.this, (ArrayList<CityInfoBean>) cityBeanList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(SearchCityActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.decoration_bg));
        search_city_list.addItemDecoration(dividerItemDecoration);
        search_city_list.setAdapter(citySearchResultAdapter);
        hotCitysAdapter = new HotCitysAdapter(this, this);
        // Three columns per row; cityItemDecoration is a single instance created with the field.
        hot_citys.setLayoutManager(new GridLayoutManager(SearchCityActivity.this, 3));
        hot_citys.addItemDecoration(cityItemDecoration);
        hot_citys.setAdapter(hotCitysAdapter);

    }

    @Override
    public void locationCity() {
        locateCity();
    }

    @Override
    public boolean hasAddedCity(String city) {
        // A null or empty list means no city counts as added. The city argument must be non-null,
        // because equals is called on it, and it is compared with each entry's secondary name.
        if (mAddedCityList != null && mAddedCityList.size() > 0) {
            for (NewLiveWeatherBean nb : mAddedCityList) {
                if (city.equals(nb.getData().getCity().getSecondaryname())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void cityClick(String city) {
        // With an empty city, MainActivity is opened without a "city" extra and no event is
        // posted.
        Intent i = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(city)) {
            i.putExtra("city", city);
            EventBus.getDefault().post("updatedotcity"+city);
        }
        startActivity(i);
    }

    @Override
    public void deleteCity(String city, int isDelete) {

    }

    @Override
    public void moveCity(int from, int to) {
    }


    /**
     * LocationActivity opens directly only when both coarse and fine location are granted.
     * Otherwise a LocationDialog is shown, and its click opens LocationActivity without this
     * activity requesting any permission.
     */
    private void locateCity() {

        //判断是否得到定位权限
        int permissionCheck = ContextCompat.checkSelfPermission(SearchCityActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCheckFine = ContextCompat.checkSelfPermission(SearchCityActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheckFine != PackageManager.PERMISSION_GRANTED) {
            LocationDialog locationDialog = new LocationDialog(SearchCityActivity.this);
            locationDialog.setOnClickListener(new LocationDialog.onClickListener() {
                @Override
                public void onClick() {
                    Intent i = new Intent(SearchCityActivity.this, LocationActivity.class);
                    startActivity(i);
                }
            });
            locationDialog.show();
        } else {
            Intent intent = new Intent(this, LocationActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Clears and refills the list the adapter already holds, rather than replacing it, so
     * notifyDataSetChanged is enough to refresh the view.
     */
    private void showSearchResult(String result) {
        List<CityInfoBean> beans = getSearchResultBean(SearchCityActivity.this, result);

        cityBeanList.clear();
        if (beans != null) {
            cityBeanList.addAll(beans);
        }
        citySearchResultAdapter.notifyDataSetChanged();

    }


    /**
     * Reads and parses the whole city.txt JSON on every call, then keeps the entries whose city
     * name contains s. String.contains is case-sensitive and matches anywhere in the name; for
     * example, "ab" matches "xaby" but not "Abc". Matches keep their file order.
     */
    public static List<CityInfoBean> getSearchResultBean(Context context, String s) {

        String cityJson = ToolUtil.getJson(context, "city.txt");
        List<CityInfoBean> beans = new ArrayList<>();

        List<CityInfoBean> searchList = new Gson().fromJson(cityJson, new TypeToken<List<CityInfoBean>>() {
        }.getType());

        for (int i = 0; i < searchList.size(); i++) {
            if (searchList.get(i).getCityname().contains(s)) {
                beans.add(searchList.get(i));
            }
        }

        return beans;
    }


}
