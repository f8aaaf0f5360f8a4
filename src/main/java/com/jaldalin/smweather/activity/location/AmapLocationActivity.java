/*
 * Shows a pulsing "locating" screen and asks the AMap client for one fix that carries an address.
 * When the fix has a non-empty city, the screen shows the success card. A second later it stores
 * the address, opens MainActivity with the city, district and street, and closes itself. onCreate
 * binds the views, starts the animations and starts the client, while the static listener reaches
 * the activity's views and animations only through a weak reference. Cancelling or any later
 * destroy stops the client, clears the animations and unbinds the views, which leaves every view
 * field null.
 */
package com.jaldalin.smweather.activity.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.bean.run.RTWidget;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.LogUtil;
import com.snmi.baselibrary.utils.ApiUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class AmapLocationActivity extends Activity  {
    @BindView(R.id.location_success_viewgp)
    CardView location_success_viewgp;
    @BindView(R.id.location_city)
    TextView location_city;
    @BindView(R.id.locationing)
    CardView locationing;
    @BindView(R.id.location_flag)
    ImageView location_flag;
    @BindView(R.id.big_circle)
    ImageView big_circle;
    @BindView(R.id.small_circle)
    ImageView small_circle;


    private TranslateAnimation mTranslateLocationFlagAnim;
    private AlphaAnimation mAlphaSmlCircleAnim, mAlphaBigCircleAnim;

    private NIULocationListener mNIULocationListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    Unbinder bind = null;
    @BindView(R.id.location_cancle)
    Button location_cancle;

    /**
     * Being static, the listener holds no implicit outer reference, so the activity is reachable
     * only through the weak reference. Each use calls reference.get() again because the result can
     * become null once the activity is collected.
     */
    static class NIULocationListener implements AMapLocationListener{
        WeakReference<AmapLocationActivity> reference;

        public NIULocationListener(AmapLocationActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Any exception while reading the fix or updating the views is caught and discarded at
            // the end of this block.
            try {
                // Only error code 0 counts as success. A fix with an empty city is ignored and the
                // loading card keeps animating, while a non-zero code is only logged.
                if (reference != null && reference.get() != null && aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String city = aMapLocation.getCity();
                        if (!TextUtils.isEmpty(city)) {
                            LogUtil.log("city aMapLocation" + city);
                            CityHelper.getInstance().setLocationCity(city);
                            reference.get().location_city.setText(city);
                            reference.get().locationing.setVisibility(View.GONE);
                            // The pulse rings and bouncing flag are cleared before the success
                            // card appears; stopAnimation returns early if the views were already
                            // unbound.
                            reference.get().stopAnimation();
                            reference.get().location_success_viewgp.setVisibility(View.VISIBLE);
                            // The one-second delay keeps the success card on screen before moving
                            // on; the reference is checked again because the activity may be
                            // destroyed or cancelled within that second.
                            new Handler().postDelayed(() -> {
                                if(reference != null && reference.get() != null && !reference.get().isFinishing()) {

                                    ApiUtils.report("load_main_account_location");//上报定位
                                    Intent intent = new Intent(reference.get(), MainActivity.class);
                                    intent.putExtra("city", city);
                                    intent.putExtra("district", aMapLocation.getDistrict());
                                    intent.putExtra("street", aMapLocation.getStreet());
                                    // The stored address is a plain concatenation, e.g. city "X",
                                    // district "Y" and street "Z" give "XYZ"; the district is also
                                    // kept on its own.
                                    SPUtils.getInstance().put("locationAddress", city+aMapLocation.getDistrict()+aMapLocation.getStreet());
                                    SPUtils.getInstance().put("locationDistrict", aMapLocation.getDistrict());
                                    reference.get().startActivity(intent);
                                    // Subscribers receive the city as a string event with the
                                    // "updatedotcity" prefix, e.g. "updatedotcityX".
                                    EventBus.getDefault().post("updatedotcity"+city);
                                    new RTWidget().putCity(city);
                                    reference.get().finish();
                                }
                            }, 1000);

                        }
                    } else {
                        LogUtil.log("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }catch (Exception ignored){}
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        setContentView(R.layout.location_activity_layout);
        bind = ButterKnife.bind(this);
        // initAnimation must run before startAnimation, which hands the animation fields to the
        // views; those fields are null until built.
        initAnimation();
        startAnimation();
        // Cancel only finishes the activity. onDestroy then stops the client, and a pending
        // delayed task sees isFinishing() and does nothing.
        location_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doLocation();
        startAnimation();
    }

    /**
     * Builds three one-second animations that loop forever. Both rings fade from 0.9 to fully
     * transparent, with the big ring starting 100 ms later so the pulses are staggered. The flag
     * slides down by half its own height and back, e.g. a 40 px flag moves 20 px down in one
     * second and returns in the next.
     */
    private void initAnimation() {
        mAlphaSmlCircleAnim = new AlphaAnimation(0.9f, 0.0f);
        mAlphaSmlCircleAnim.setDuration(1000);
        mAlphaSmlCircleAnim.setRepeatCount(Animation.INFINITE);
        mAlphaBigCircleAnim = new AlphaAnimation(0.9f, 0f);
        mAlphaBigCircleAnim.setDuration(1000);
        mAlphaBigCircleAnim.setRepeatCount(Animation.INFINITE);
        mAlphaBigCircleAnim.setStartOffset(100);
        mTranslateLocationFlagAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        mTranslateLocationFlagAnim.setDuration(1000);
        mTranslateLocationFlagAnim.setRepeatCount(Animation.INFINITE);
        mTranslateLocationFlagAnim.setRepeatMode(Animation.REVERSE);
    }


    /**
     * Creates the client on the application context and attaches the weak listener. It asks for a
     * single latest fix with address fields and a 5000 ms network timeout. The client is stopped
     * and then started, and any failure during setup is only printed, which leaves the loading
     * screen running.
     */
    private void doLocation() {
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mNIULocationListener = new NIULocationListener(this);
            mLocationClient.setLocationListener(mNIULocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(5 * 1000);
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
            }
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The null check on location_flag stands for all three views, since binding sets and clears
     * them together; after unbind, both this method and stopAnimation do nothing.
     */
    private void startAnimation() {
        if(location_flag == null) {
            return;
        }
        location_flag.startAnimation(mTranslateLocationFlagAnim);
        small_circle.startAnimation(mAlphaSmlCircleAnim);
        big_circle.startAnimation(mAlphaBigCircleAnim);
    }

    private void stopAnimation() {
        if(location_flag == null) {
            return;
        }
        location_flag.clearAnimation();
        small_circle.clearAnimation();
        big_circle.clearAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // stopAnimation runs before unbind because it needs the view fields. The client is stopped
        // only while isStarted() reports it running. Dropping the client, option, listener and
        // animation references afterwards lets them be collected.
        super.onDestroy();
        stopAnimation();
        if (null != mLocationClient && mLocationClient.isStarted()) {
            LogUtil.log("city aMapLocation onDestroy");
            mLocationClient.stopLocation();
        }
        mNIULocationListener = null;
        mLocationOption = null;
        mLocationClient = null;
        mAlphaSmlCircleAnim = null;
        mAlphaBigCircleAnim = null;
        mTranslateLocationFlagAnim = null;
        if(bind != null) {
            bind.unbind();
        }
    }
}
