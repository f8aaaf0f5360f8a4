/*
 * Builds the settings screen: ButterKnife binds its views in onViewCreated, and clicks on eleven
 * bound views go to one onClick. That method opens other screens, steps back through the
 * navigation graph or logs the user out. Two switches keep their state in SPUtils preferences. On
 * API 23+ the lock switch also needs the draw-over-other-apps permission. The logout row is shown
 * only while a user is held in User.USER or stored by ServiceUtils; onResume checks this, and so
 * does the "loginSucess" EventBus event.
 */
package com.jaldalin.smweather.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.my.AccountAndSafeActivity;
import com.jaldalin.smweather.activity.my.BgSettingActivity;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.fendalin.cn.fendalin.view.YNDialog;
import com.snmi.baselibrary.activity.CommonWebViewActivity;
import com.snmi.baselibrary.bean.User;
import com.snmi.baselibrary.event.UserEvent;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.utils.HelpUtils;
import com.snmi.login.ui.utils.SharedPUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends Fragment{
    /**
     * These fields are filled by SettingFragment_ViewBinding when ButterKnife.bind runs and set
     * back to null by unbind, so they hold views only between onViewCreated and onDestroyView.
     */
    @BindView(R.id.rl_back)
    View rl_back;
    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.switch_new_tip)
    Switch switch_new_tip;
    @BindView(R.id.switch_lock)
    Switch switch_lock;
    @BindView(R.id.setting_login_out)
    TextView setting_login_out;
    @BindView(R.id.tv_ipc)
    TextView tvIpc;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this,view);
        // onViewCreated runs again each time the view is rebuilt, while unregistering waits for
        // onDestroy, so the check keeps the same fragment from being registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initView();
        switch_new_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put(Const.SP_VIEW_NEW_SETTING_OPEN,isChecked);
            }
        });
        // The listener is attached before this line and the default is on. If the stored value
        // differs from the switch's current state, setChecked runs the listener, which writes the
        // same value back.
        switch_new_tip.setChecked(SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_SETTING_OPEN,true));

        switch_lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On API 23+, turning it on is written and reported only when overlay permission
                // is held. Otherwise the request dialog shows: a grant stores it, a refusal turns
                // the switch off again. Below 23 it is written directly, with no report.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(isChecked && !PermissionUtils.isGrantedDrawOverlays()){
                        YNDialog dialog = new YNDialog(getActivity(), new YNDialog.OnClick() {
                            @Override
                            public void onY() {
                                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        SPUtils.getInstance().put("openLock",true);
                                    }

                                    @Override
                                    public void onDenied() {
                                        buttonView.setChecked(false);
                                    }
                                });
                            }

                            @Override
                            public void onN() {
                                // buttonView is the lock switch. Unchecking it runs this listener
                                // again with false, which on API 23+ stores false and reports
                                // "btn_set_lock"; onDenied above ends the same way.
                                buttonView.setChecked(false);
                            }
                        });
                        dialog.setMsg("此功能需要在应用上层显示的权限");
                        dialog.show();
                    }else{
                        SPUtils.getInstance().put("openLock",isChecked);
                        ApiUtils.report("btn_set_lock");
                    }
                }else{
                    SPUtils.getInstance().put("openLock",isChecked);
                }
            }
        });
        // The default is off. If the stored value is on and differs from the switch's state, the
        // listener runs now, so on API 23+ without overlay permission the dialog appears as the
        // screen opens.
        switch_lock.setChecked(SPUtils.getInstance().getBoolean("openLock",false));
        tvIpc.setText("备案号：沪ICP备2021035225号-15A");
    }

    /**
     * Shows the same permission dialog as the lock switch, but stores nothing on either outcome.
     */
    private void reqFloatView() {
        if(!PermissionUtils.isGrantedDrawOverlays()){
            YNDialog dialog = new YNDialog(getActivity(), new YNDialog.OnClick() {
                @Override
                public void onY() {
                    PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }

                @Override
                public void onN() {
                }
            });
            dialog.setMsg("此功能需要在应用上层显示的权限");
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null from here until the next onViewCreated.
        if(bind != null) bind.unbind();
    }

    Unbinder bind;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        rl_back.setVisibility(View.VISIBLE);
        tv_center.setText("设置");
    }

    @OnClick({R.id.private_service,R.id.setting_service,R.id.setting_contact,
            R.id.setting_login_out,R.id.setting_help,R.id.setting_account,
            R.id.setting_bg,R.id.setting_lock,R.id.rl_back,R.id.rl_ad_set,R.id.rl_ipc})
    public void onClick(View view) {
      if(view.getId() == R.id.rl_ad_set){
          HelpUtils.startAdSetActivity(getActivity());
      } else if (view.getId() == R.id.rl_back) {
          // popBackStack returns false when the navigation graph has nothing left to pop, and the
          // activity's own back handling then runs instead.
          if(!Navigation.findNavController(view).popBackStack()){
              getActivity().onBackPressed();
          }
      } else if(view.getId() == R.id.setting_service){
          CommonUtils.startPrivacyActivity(getActivity(),"用户协议");
      } else if(view.getId() == R.id.private_service){
          CommonUtils.startPrivacyActivity(getActivity(),"隐私政策");
      } else if(view.getId() == R.id.setting_contact){
          Navigation.findNavController(view).navigate(R.id.action_settingFragment_to_contactFragment);
      } else if(view.getId() == R.id.setting_login_out){
          // Logout clears the login in three places: the cached "user" file under the external app
          // cache, the login flag in SharedPUtils and the in-memory User.USER. It then posts
          // "loginOut", reports the click and finishes the hosting activity.
          setting_login_out.setVisibility(View.GONE);
          FileUtils.delete(new File(PathUtils.getExternalAppCachePath(), "user"));
          SharedPUtils.setUserSuccess(getActivity(),false);
          User.USER = null;
          UserEvent.INFO.post("loginOut");
          ApiUtils.report("btn_exit");
          getActivity().finish();
      } else if(view.getId() == R.id.setting_help){
          Intent intent = new Intent();
          intent.setClass(getActivity(), CommonWebViewActivity.class);
          // The current time in milliseconds is appended as the "time" query value, so each
          // opening requests a different URL, e.g. time=1000 and then time=2000.
          intent.putExtra("url","http://campaign.weather-maker.example/huodong/weather/index.html?time="+System.currentTimeMillis());
          intent.putExtra("title","帮助");
            getActivity().startActivity(intent);
      } else if(view.getId() == R.id.setting_account){
          // If neither User.USER nor the user stored by ServiceUtils exists, the login screen
          // starts and the account screen is not opened.
          if(User.USER == null){
              if(ServiceUtils.getUser(getActivity())==null){
                  ServiceUtils.startUserLogin(getActivity());
                  return;
              }
          }
          getActivity().startActivity(new Intent(getActivity(), AccountAndSafeActivity.class));

      } else if(view.getId() == R.id.setting_bg){
            getActivity().startActivity(new Intent(getActivity(), BgSettingActivity.class));
      } else if(view.getId() == R.id.rl_ipc){
            // Unlike the help row, no "title" extra is passed, and the fragment's own
            // startActivity is used.
            Intent intent = new Intent(getActivity(),CommonWebViewActivity.class);
            intent.putExtra("url","https://beian.miit.gov.cn/");
            startActivity(intent);
      }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting,container,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // The views are unbound while this fragment waits on the back stack; onResume shows the
        // row again.
        if(message.equals("loginSucess") && setting_login_out != null){
            // After a login event the row follows User.USER alone; unlike onResume, the user
            // stored by ServiceUtils is not checked here.
            if(User.USER != null){
                setting_login_out.setVisibility(View.VISIBLE);
            }else{
                setting_login_out.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The row is visible if a user is held in memory or, failing that, stored by ServiceUtils,
        // and hidden only when both are absent. INVISIBLE keeps its space in the layout, unlike
        // the GONE used on logout.
        if(User.USER == null){
            if(ServiceUtils.getUser(getActivity())==null){
                setting_login_out.setVisibility(View.INVISIBLE);
                return;
            }else{
                setting_login_out.setVisibility(View.VISIBLE);
            }
        }else{
            setting_login_out.setVisibility(View.VISIBLE);
        }
    }
}
