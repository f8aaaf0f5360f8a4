/*
 * Shows a city's daily weather details as swipeable pages with a scrollable tab strip, built by
 * DailyDelAdapter from the city name and the WeatherUnitBean passed in the intent. mCurrentIndex
 * tracks the page whose tab is styled as selected. init turns the one-based intent index into a
 * page index. Each tab click or page change passes the old and new indexes to the adapter's
 * updateSelectedView, then stores the new one.
 */
package com.jaldalin.smweather.activity.weather;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseActivity;
import com.jaldalin.smweather.adapter.DailyDelAdapter;
import com.jaldalin.smweather.bean.weather.WeatherUnitBean;
import com.jaldalin.smweather.utils.BlurUtil;
import com.jaldalin.smweather.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class DailyWeatherDelActivity extends BaseActivity {

    @BindView(R.id.daily_del_back)
    ImageView mBackBtn;
    @BindView(R.id.daily_del_share)
    ImageView mShareBtn;
    @BindView(R.id.daily_del_city_name)
    TextView mCityName;
    @BindView(R.id.daily_del_container)
    ViewPager mViewPager;
    @BindView(R.id.date_seletor)
    TabLayout tabLayout;
    @BindView(R.id.daily_del_bg_img)
    ImageView daily_del_bg_img;
    List<String> list;
    private String mCity;
    /**
     * Page index of the tab currently styled as selected; it becomes the old index in the next
     * updateSelectedView call.
     */
    private int mCurrentIndex;
    private WeatherUnitBean weatherUnitBean;

    @Override
    public int getLayout() {
        return R.layout.activity_daily_del_layout;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        mCity = getIntent().getStringExtra("city");
        // One-based day index from the caller, defaulting to 1, which becomes page 0 after the
        // decrement in init.
        mCurrentIndex = intent.getIntExtra("currentIndex",1);
        weatherUnitBean = (WeatherUnitBean) intent.getSerializableExtra("weatherUint");
        init();
    }

    private void init() {
        BlurUtil.blurImgFromBitmap(this, BitmapFactory.decodeResource(getResources(), R.drawable.bg_img13),25,daily_del_bg_img);
        mCityName.setText(mCity);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final DailyDelAdapter dailyDelAdapter = new DailyDelAdapter(this, getSupportFragmentManager(), mCity,weatherUnitBean);
        mViewPager.setAdapter(dailyDelAdapter);
        // The pre-decrement turns the one-based index into a page index and stores it, e.g.
        // currentIndex 3 opens page 2 and leaves mCurrentIndex at 2.
        mViewPager.setCurrentItem(--mCurrentIndex,true);
        // Tabs are created from the adapter's pages here, so each tab's view can only be replaced
        // by the loop below after this call.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i=0;i<tabLayout.getTabCount();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(dailyDelAdapter.getTabView(i));
            // The custom view's parent is the tab's own clickable view; it is tagged with its
            // position so the click listener can read the new index.
            final View tabview = (View) tab.getCustomView().getParent();
            tabview.setTag(i);
            tabview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabLayout!=null&&tabLayout.getTabCount()>0){
                        LogUtil.log("tag"+tabview.getTag());
                        int newTag = (int) tabview.getTag();
                        dailyDelAdapter.updateSelectedView(mCurrentIndex, newTag, tabLayout.getTabAt(mCurrentIndex).getCustomView(), tabLayout.getTabAt(newTag).getCustomView());
                        mCurrentIndex = newTag;
                    }
                }
            });
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout!=null&&tabLayout.getTabCount()>0){
                    dailyDelAdapter.updateSelectedView(mCurrentIndex, position, tabLayout.getTabAt(mCurrentIndex).getCustomView(), tabLayout.getTabAt(position).getCustomView());
                    mCurrentIndex = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (tabLayout!=null&&tabLayout.getTabCount()>0) {
            // Passing the same index as both old and new styles the starting tab as selected
            // before any click or swipe.
            dailyDelAdapter.updateSelectedView(mCurrentIndex, mCurrentIndex, tabLayout.getTabAt(mCurrentIndex).getCustomView(), tabLayout.getTabAt(mCurrentIndex).getCustomView());

        }
    }
}
