/*
 * User profile screen that hosts navigation in the user_fragment container and has no setup of its
 * own. It relays two string events over EventBus. After a result for request 1000, it stores the
 * first selected item under "userHead" and posts "updateUserHead". On back press, it posts
 * "saveUserInfo" once the base handling has run.
 */
package com.jaldalin.smweather.activity.user;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.NavHost;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.R;
import com.snmi.baselibrary.activity.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserActivity extends BaseActivity implements NavHost {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public NavController getNavController() {
        return Navigation.findNavController(this, R.id.user_fragment);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null intent or a missing or empty "selectItems" list leaves
        // the stored head unchanged and posts nothing.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            List<String> selected = data.getStringArrayListExtra("selectItems");
            if (selected != null && selected.size() > 0) {
                SPUtils.getInstance().put("userHead", selected.get(0));
                EventBus.getDefault().post("updateUserHead");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base call runs first, so the save event is posted while the activity is already
        // going back.
        super.onBackPressed();
        //发送消息，通知保存用户填写的信息
        EventBus.getDefault().post("saveUserInfo");
    }
}
