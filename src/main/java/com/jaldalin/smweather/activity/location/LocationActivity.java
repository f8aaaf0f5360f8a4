/*
 * Runs the same locating screen on the Baidu location service. onCreate creates the service and
 * registers its listener, but the service is started only once coarse and fine location are
 * granted, either already or through the permission request. A fix with a non-empty city shows the
 * success card. A second later the screen stores the address, opens MainActivity with the city,
 * district and street, and finishes. The listener is an inner-class field that uses the activity's
 * views directly, and onDestroy unregisters it and stops the service.
 */
package com.jaldalin.smweather.activity.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.bean.run.RTWidget;
import com.jaldalin.smweather.location.BDLocationService;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.LogUtil;
import com.snmi.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationActivity extends Activity {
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

    /**
     * Created in doLocation and started only from requestPermissions or
     * onRequestPermissionsResult, both of which assume it is already non-null.
     */
    private BDLocationService locationService;
    Unbinder bind = null;
    @BindView(R.id.location_cancle)
    Button location_cancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        setContentView(R.layout.location_activity_layout);
        bind = ButterKnife.bind(this);
        initAnimation();
        startAnimation();
        location_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // doLocation must come before requestPermissions, which may call locationService.start()
        // at once when both permissions are already granted.
        doLocation();
        requestPermissions();
        startAnimation();
    }

    /**
     * Uses the same timings as the AMap screen: the rings fade from 0.9 to 0 over one second, the
     * big ring starting 100 ms later, and the flag bounces by half its height.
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
     * Registers the listener and then calls stop(); the service is started only by the permission
     * paths below.
     */
    private void doLocation() {
        locationService = new BDLocationService(getApplicationContext());
        //注册监听
        locationService.registerListener(mListener);
        locationService.stop();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener(){

        @Override
        public void onReceiveLocation(BDLocation location){
            // Any result except TypeServerError is accepted if it carries a non-empty city; an
            // empty city leaves the loading card animating.
            if (null != location && location.getLocType() != BDLocation.TypeServerError){

                String city = location.getCity();
                if (!TextUtils.isEmpty(city)) {
                    LogUtil.log("city aMapLocation" + city);
                    CityHelper.getInstance().setLocationCity(city);
                    location_city.setText(city);
                    locationing.setVisibility(View.GONE);
                    stopAnimation();
                    location_success_viewgp.setVisibility(View.VISIBLE);
                    // The one-second delay keeps the success card visible before MainActivity
                    // opens. This activity then finishes, so it is not left in the back stack; a
                    // cancel or an earlier result that finished it first stops this one.
                    new Handler().postDelayed(() -> {
                        if (isFinishing()) return;
                        ApiUtils.report("load_main_account_location");//上报定位
                        Intent intent = new Intent(LocationActivity.this, MainActivity.class);
                        intent.putExtra("city", city);
                        intent.putExtra("district", location.getDistrict());
                        intent.putExtra("street", location.getStreet());
                        // The address is stored as a concatenation, e.g. "X", "Y" and "Z" give
                        // "XYZ"; the event posted below carries the city after the "updatedotcity"
                        // prefix.
                        SPUtils.getInstance().put("locationAddress", city+location.getDistrict()+location.getStreet());
                        SPUtils.getInstance().put("locationDistrict", location.getDistrict());
                        startActivity(intent);
                        EventBus.getDefault().post("updatedotcity"+city);
                        new RTWidget().putCity(city);
                        finish();
                    }, 1000);

                }
            }
        }

    };


    /**
     * Returns early once unbinding has set location_flag to null, which the binding does for all
     * three views together.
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
    protected void onDestroy() {
        // The animations are stopped while the views are still bound, and the service is
        // unregistered and stopped before unbinding. mListener is nulled only after
        // unregisterListener has been passed it.
        super.onDestroy();
        stopAnimation();
        if(locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        mListener = null;
        mAlphaSmlCircleAnim = null;
        mAlphaBigCircleAnim = null;
        mTranslateLocationFlagAnim = null;
        if(bind != null) {
            bind.unbind();
        }
    }

    /**
     * Collects whichever of coarse and fine location are not yet granted, e.g. only fine when
     * coarse is already held. If nothing is missing the service starts right away; otherwise the
     * request uses code 1, which onRequestPermissionsResult matches.
     */
    private void requestPermissions(){
        List<String> permissions = new ArrayList<>();
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if(!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(LocationActivity.this, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            locationService.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // an interrupted request delivers no results
                    if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                        LocationActivity.this.finish();
                    } else {
                        locationService.start();
                    }
                }
                break;
            default:
        }
    }
}
