/*
 * Lists the user's saved cities in a RecyclerView, using lists passed in the launching Intent's
 * "cityList" and "cityNameList" extras, and lets the user edit, add or open them. The activity
 * hands itself to the adapter as its CityInterface, so item taps, deletions and moves come back
 * here. Each of those is forwarded to other screens as an EventBus string event: a fixed prefix
 * followed by the city name or the move indices. The edit button switches the adapter's edit mode,
 * the add button opens SearchCityActivity with the current list, and the close button finishes the
 * activity.
 */
package com.jaldalin.smweather.activity.city;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.location.LocationActivity;
import com.jaldalin.smweather.adapter.city.CityListAdapter;
import com.jaldalin.smweather.base_interface.CityInterface;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.utils.RecycleItemTouchHelper;
import com.jaldalin.smweather.view.SwipeItemLayout;
import com.snmi.baselibrary.utils.ApiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseWhiteBarActivity implements CityInterface {


    /**
     * Saved cities read from the Intent extra. The same list object is given to the adapter and
     * later to the search screen's Intent, which serializes it, so the search screen works on its
     * own copy.
     */
    private List<NewLiveWeatherBean>  cityList;
    /**
     * City names read from the "cityNameList" extra and passed to the adapter alongside cityList.
     */
    private List<String>  cityNameList;

    @BindView(R.id.list_container)
    LinearLayout list_container;

    @BindView(R.id.space_view)
    View space_view;

    @BindView(R.id.city_close)
    ImageView city_close;

    @BindView(R.id.city_list)
    RecyclerView mRyvCity;

    @BindView(R.id.add_city_container)
    FrameLayout add_city_container;

    @BindView(R.id.add_city_txt)
    TextView add_city_txt;

    @BindView(R.id.city_hear)
    RelativeLayout city_hear;

    @BindView(R.id.city_edit)
    TextView city_edit;

    private float itemHeight;
    private float itemDecorationHeight;

    /**
     * Starts false, so the list opens in normal mode; each tap on city_edit flips it and pushes
     * the new value to the adapter.
     */
    private boolean isEditing;

    @Override
    public int getLayout() {
        return R.layout.city_activity;
    }

    @Override
    public void initView() {
        super.initView();
        init();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Never reset to false, so reLayoutView runs only on the first layout pass even if the
     * activity is resumed many times.
     */
    private boolean laidOut;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Override
    protected void onResume() {
        super.onResume();

        // A new listener is built on every resume, replacing the one before. The laidOut flag makes
        // reLayoutView run at most once per activity instance, on the first layout pass.
        add_city_txt.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!laidOut) {
                    reLayoutView();
                    laidOut = true;
                }
            }
        };

        add_city_txt.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    private void init(){
        // The dimension is cast to int before it is stored in a float, so any fractional pixel is
        // dropped; for example, 70.5px is stored as 70.0.
        itemHeight = (int) CityActivity.this.getResources().getDimension(R.dimen.size_70);
        itemDecorationHeight = (int) CityActivity.this.getResources().getDimension(R.dimen.size_20);
        // Both casts are unchecked, and getSerializableExtra returns null when the extra is
        // absent, so either list can be null here.
        cityList = (List<NewLiveWeatherBean>) getIntent().getSerializableExtra("cityList");
        cityNameList = (List<String>) getIntent().getSerializableExtra("cityNameList");
        CityListAdapter adapter = new CityListAdapter(CityActivity.this, cityList, cityNameList,CityActivity.this);
        mRyvCity.setLayoutManager(new LinearLayoutManager(this));
        mRyvCity.setAdapter(adapter);

        // The swipe listener is added to the RecyclerView before the ItemTouchHelper attaches its
        // own touch listener, so it gets each touch first.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new RecycleItemTouchHelper(adapter));
        mRyvCity.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        itemTouchHelper.attachToRecyclerView(mRyvCity);

        city_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换编辑和完成状态
                if (isEditing) {
                    city_edit.setText("编辑");
                    isEditing = false;
                } else {
                    city_edit.setText("完成");
                    isEditing = true;
                }
                // Uses the local adapter captured by this listener; the label and the flag always
                // change together, so the adapter's mode matches the label.
                adapter.setEditing(isEditing);
            }
        });

        add_city_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The search screen is opened before the click is reported. The city-count
                    // event is sent only for a non-empty list; for example, 3 cities sends
                    // "data_city_amount:3".
                    Intent intent = new Intent(CityActivity.this,SearchCityActivity.class);
                    intent.putExtra("cityList", (Serializable) cityList);
                    startActivity(intent);
                ApiUtils.report("btn_city_add");
                if (null != cityList && cityList.size()>0){
                    //城市数量
                    ApiUtils.report("data_city_amount:"+cityList.size());
                }
            }
        });

        city_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityActivity.this.finish();
            }
        });
    }

    /**
     * Collects whichever of the coarse and fine location permissions are still missing. If either
     * is missing, it requests them with request code 1; if both are granted, it opens
     * LocationActivity directly.
     */
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            Intent intent = new Intent(this, LocationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPermissions();
    }


    @Override
    public void locationCity() {

    }

    @Override
    public boolean hasAddedCity(String city) {
        return false;
    }

    @Override
    public void cityClick(String city) {
        //回到主界面
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("city",city);
        intent.putExtra("addcity",true);
        this.startActivity(intent);
        EventBus.getDefault().post("cityClick"+city);

        ApiUtils.report("content_city"+city);
    }

    @Override
    public void deleteCity(String city, int isDelete) {

        EventBus.getDefault().post("updatedotdeletecity"+city);
        Log.i("erictest","test-----"+city);
    }

    @Override
    public void moveCity(int from, int to) {
        EventBus.getDefault().post("updatedotmovecity" + from + "_" + to);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(add_city_txt!=null){
            add_city_txt.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private void reLayoutView() {
    }


}
