/*
 * Runs the home tab from the city list that CityHelper stores. onViewCreated builds the pager
 * adapter from that list; each later change arrives as an EventBus string, is applied to the
 * adapter, is written back in page order by saveCitys and is shown by updateHeader. The page
 * fragments' "weather_city" arguments decide page order, and pageCitys reads them whenever the
 * title, the share target or the city list is needed. MessageEvent posts drive the header overlay
 * alpha, the loading banner and the update time, the last only for the page on screen. The
 * EventBus registration and the handler's pending hides last only while the view is bound.
 */
package com.jaldalin.smweather.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.city.CityActivity;
import com.jaldalin.smweather.activity.city.SearchCityActivity;
import com.jaldalin.smweather.activity.weather.ShareActivity;
import com.jaldalin.smweather.adapter.city.CityPageAdapter;
import com.jaldalin.smweather.bean.eventbus_bean.MessageEvent;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.utils.AdUtils;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ToolUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab: one weather page a followed city (the location city first), the current page's
 * city in the title with one dot a page, the loading state and update time the pages post, the
 * stored background, and the ways to the city list and the share poster. The city screens post
 * "cityClick", "updatedotcity" and "updatedotdeletecity" followed by the city name, and
 * "updatedotmovecity" followed by the two swapped rows.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.weather_contianer)
    ViewPager mWeatherContainer;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.bgcanvas_img)
    ImageView bgcanvas_img;
    @BindView(R.id.load_container)
    LinearLayout load_container;
    @BindView(R.id.loading_text)
    TextView loading_text;
    @BindView(R.id.load_ok)
    ImageView load_ok;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.warming)
    ImageView warming;
    @BindView(R.id.ll_pager_num)
    LinearLayout ll_pager_num;
    @BindView(R.id.ll_update_info)
    LinearLayout ll_update_info;
    @BindView(R.id.tv_update_text)
    TextView tv_update_text;
    @BindView(R.id.toolbar_title_location)
    ImageView toolbar_title_location;
    @BindView(R.id.iv_home_gold)
    ImageView iv_home_gold;
    @BindView(R.id.iv_home_share)
    ImageView iv_home_share;
    @BindView(R.id.ll_home_addcity)
    LinearLayout ll_home_addcity;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.id_img_clody_3)
    ImageView id_img_clody_3;
    @BindView(R.id.id_img_clody_2)
    ImageView id_img_clody_2;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private Unbinder mUnbinder;
    private CityPageAdapter mCityPageAdapter;
    /**
     * Uses the main looper so the delayed hide runs on the UI thread. onDestroyView empties its
     * queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards against running after unbind, which sets the bound views to null.
     */
    private final Runnable mHideLoading = () -> {
        if (load_container != null) {
            load_container.setVisibility(View.GONE);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // init runs first so the adapter is built from what is stored now, including removals made
        // on other screens.
        CityHelper.getInstance().init(getContext());
        // From here on, the adapter's fragments hold page order, and saveCitys writes that order
        // back.
        mCityPageAdapter = new CityPageAdapter(getChildFragmentManager(), new ArrayList<>(CityHelper.getInstance().getCitysInCache()));
        mWeatherContainer.setAdapter(mCityPageAdapter);
        // Every page change redraws the title, the location icon and the dots.
        mWeatherContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHeader();
            }
        });
        ll_home_addcity.setOnClickListener(v -> openCityList());
        // Does nothing when there is no page, because currentCity is then null.
        iv_home_share.setOnClickListener(v -> {
            String city = currentCity();
            if (city != null) {
                startActivity(new Intent(getActivity(), ShareActivity.class).putExtra("city", city));
            }
        });
        showBackground();
        updateHeader();
        AdUtils.showBannerAd(getActivity(), getClass().getSimpleName(), flAd, iv_close);
        // No city yet (first launch, or after the account was deleted): the user chooses one.
        if (mCityPageAdapter.getCount() == 0) {
            startActivity(new Intent(getActivity(), SearchCityActivity.class).putExtra("isFirst", true));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the tab becomes visible, so the banner is requested again each time the
        // tab is shown.
        if (!hidden) {
            AdUtils.showBannerAd(getActivity(), getClass().getSimpleName(), flAd, iv_close);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The order matters: pending hides are dropped and events are stopped before unbind clears
        // the views they would touch.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * The pages' cities in page order.
     */
    private List<String> pageCitys() {
        List<String> citys = new ArrayList<>();
        // Every page fragment must carry arguments. Reading them here makes the list follow the
        // adapter after any add, remove or move.
        for (Fragment fragment : mCityPageAdapter.mWeatherFragmentList) {
            citys.add(fragment.getArguments().getString("weather_city"));
        }
        return citys;
    }

    private String currentCity() {
        List<String> citys = pageCitys();
        int index = mWeatherContainer.getCurrentItem();
        // Null when the pager index is past the list, for example index 0 with no pages.
        return index < citys.size() ? citys.get(index) : null;
    }

    private void updateHeader() {
        String city = currentCity();
        toolbar_title.setText(city == null ? "" : city);
        // The pin shows only on the location city. When there is no location city, getLocationCity
        // returns null and equals gives false.
        toolbar_title_location.setVisibility(city != null && city.equals(CityHelper.getInstance().getLocationCity()) ? View.VISIBLE : View.GONE);
        ll_pager_num.removeAllViews();
        // Makes 6dp dots with 3dp margins on each side, so neighbours sit 6dp apart. All dots are
        // rebuilt on every call, so the count follows adds and removes.
        int size = ToolUtil.dip2px(getContext(), 6);
        for (int i = 0; i < mCityPageAdapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(i == mWeatherContainer.getCurrentItem() ? R.drawable.shell_dot_selected : R.drawable.shell_dot_normal);
            ll_pager_num.addView(dot, params);
        }
    }

    /**
     * The background the skin screens store: a built-in one by id, else a chosen image file.
     */
    private void showBackground() {
        int bgId = SPUtils.getInstance().getInt("bgId");
        String customPath = SPUtils.getInstance().getString("bg_custom_path");
        // A positive built-in id wins over a custom path. With neither, bg_img14 is shown.
        if (bgId > 0) {
            bg_img.setImageResource(bgId);
        } else if (!TextUtils.isEmpty(customPath)) {
            // Glide loads the file off the main thread and crops it to fill the view.
            Glide.with(this).load(new File(customPath)).centerCrop().into(bg_img);
        } else {
            bg_img.setImageResource(R.drawable.bg_img14);
        }
    }

    private void openCityList() {
        ArrayList<String> cityNames = new ArrayList<>(pageCitys());
        ArrayList<NewLiveWeatherBean> weathers = new ArrayList<>();
        // Null results and null entries are dropped, so cityList may hold fewer entries than
        // cityNameList, which has every page.
        List<NewLiveWeatherBean> cached = ServiceUtils.getCityData(getContext(), cityNames);
        if (cached != null) {
            for (NewLiveWeatherBean bean : cached) {
                if (bean != null) {
                    weathers.add(bean);
                }
            }
        }
        Intent intent = new Intent(getActivity(), CityActivity.class);
        intent.putExtra("cityList", weathers);
        intent.putExtra("cityNameList", cityNames);
        startActivity(intent);
    }

    /**
     * The followed cities are kept in page order in the store CityHelper reads ("citys").
     */
    private void saveCitys() {
        // Writes the same "_"-joined format that CityHelper.init splits.
        ToolUtil.saveData(getContext(), "citys", "citys", TextUtils.join("_", pageCitys()));
        // Re-reading keeps CityHelper's list in step. Otherwise its next save after a data load
        // would write the old order back.
        CityHelper.getInstance().init(getContext());
    }

    private void showCity(String city) {
        int index = pageCitys().indexOf(city);
        if (index >= 0) {
            // Jumps without a smooth scroll. An unknown city leaves the page where it is, but the
            // header is still redrawn.
            mWeatherContainer.setCurrentItem(index, false);
        }
        updateHeader();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Each message is a prefix followed by its argument; for example, "cityClick" plus a name
        // selects that city's page.
        if (msg.startsWith("cityClick")) {
            showCity(msg.substring("cityClick".length()));
        } else if (msg.startsWith("updatedotdeletecity")) {
            mCityPageAdapter.removeCity(msg.substring("updatedotdeletecity".length()));
            mCityPageAdapter.notifyDataSetChanged();
            saveCitys();
            updateHeader();
        } else if (msg.startsWith("updatedotmovecity")) {
            // The payload is two row indices joined by "_": "updatedotmovecity2_0" gives
            // moveCity(2, 0). A payload without two integers throws.
            String[] move = msg.substring("updatedotmovecity".length()).split("_");
            mCityPageAdapter.moveCity(Integer.parseInt(move[0]), Integer.parseInt(move[1]));
            mCityPageAdapter.notifyDataSetChanged();
            saveCitys();
            updateHeader();
        } else if (msg.startsWith("updatedotcity")) {
            String city = msg.substring("updatedotcity".length());
            mCityPageAdapter.addCity(city);
            mCityPageAdapter.notifyDataSetChanged();
            saveCitys();
            // The new city's page is added and saved first, so showCity can find its index.
            showCity(city);
        } else if (msg.startsWith("setBgSuccess")) {
            showBackground();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Object message = event.getMessage();
        if (message instanceof Float) {
            // the pages' scroll: the header overlay darkens as the page scrolls up
            bgcanvas_img.setAlpha((Float) message);
        } else if (message instanceof LoadBean) {
            // LoadBean posts from the pages drive the one shared banner.
            LoadBean loadBean = (LoadBean) message;
            boolean start = loadBean.resultCode == LoadBean.LoadingState.LOAD_START;
            // A newer message cancels a pending hide, so the new text is not cut short.
            mHandler.removeCallbacks(mHideLoading);
            load_container.setVisibility(View.VISIBLE);
            loading_text.setText(loadBean.result);
            // The spinner shows only for LOAD_START and the tick only for LOAD_FINISHED; any other
            // code shows just the text.
            loading.setVisibility(start ? View.VISIBLE : View.GONE);
            load_ok.setVisibility(loadBean.resultCode == LoadBean.LoadingState.LOAD_FINISHED ? View.VISIBLE : View.GONE);
            if (!start) {
                // Non-start messages stay for 2000 ms and then hide. A start message stays until a
                // later message replaces it.
                mHandler.postDelayed(mHideLoading, 2000);
            }
        } else if (message instanceof NewLiveWeatherBean) {
            NewLiveWeatherBean bean = (NewLiveWeatherBean) message;
            if (bean.getData() == null || bean.getData().getCity() == null || bean.getData().getCondition() == null
                    || !TextUtils.equals(bean.getData().getCity().getSecondaryname(), currentCity())) {
                return;
            }
            String time = bean.getData().getCondition().getUpdatetime();
            if (time != null && time.length() >= 16) {
                // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 15 are HH:mm.
                // Shorter values leave the previous text in place.
                tv_update_text.setText(time.substring(11, 16) + " 发布");
                ll_update_info.setVisibility(View.VISIBLE);
            }
        }
    }
}
