/*
 * Shows and edits the profile: the avatar, the nickname and a signature with a counter of
 * characters left out of 12. initView fills the views from the in-memory User.USER or, failing
 * that, from the login stored in SharedPUtils, and saved preferences override the avatar and name.
 * saveInfo writes the signature and nickname back to preferences when the screen is left or when
 * asked by event. Tapping the avatar asks for storage and camera permissions through
 * EasyPermissions before an image picker opens. EventBus registration runs from onViewCreated to
 * onDestroyView, so "updateUserHead" and "saveUserInfo" arrive while the views are bound.
 */
package com.jaldalin.smweather.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.view.GlideLoader;
import com.snmi.baselibrary.bean.User;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.imagePicker.ImagePicker;
import com.snmi.login.ui.utils.SharedPUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class UserFragment extends Fragment implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.rl_back)
    View rl_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.user_sign)
    TextView user_sign;
    @BindView(R.id.tv_sign_lenght)
    TextView tv_sign_length;
    @BindView(R.id.user_nick)
    TextView user_nick;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this,view);
        // Registration is paired with onDestroyView, so it is made again each time the view is
        // rebuilt.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // saveInfo reads user_sign and user_nick, so it has to run before unbind nulls them.
        saveInfo();
        if(bind != null) bind.unbind();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    Unbinder bind;
    private void initView() {
       rl_back.setVisibility(View.VISIBLE);
        tv_center.setText("个人中心");
        // The avatar comes from the first available source: a local file path saved under
        // "userHead", then the stored login's remote head image (stored-login branch only), then
        // the default drawable.
        if(User.USER != null){
            if(TextUtils.isEmpty(SPUtils.getInstance().getString("userHead"))){
                // MediaStoreSignature takes the "headImg" long as its modification time, so the
                // cache key for the default head changes whenever that value changes; it is 0 when
                // nothing is stored. This default image is not circle-cropped.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.icon_head)
                        .signature(new MediaStoreSignature("", SPStaticUtils.getLong("headImg",0),0));
                Glide.with(user_icon).load(R.drawable.icon_head).apply(options).into(user_icon);
            }else{
                RequestOptions options = new RequestOptions().circleCrop();
                Glide.with(user_icon).load(new File(SPUtils.getInstance().getString("userHead"))).apply(options).into(user_icon);
            }
            user_nick.setText(User.USER.getNickname());
            user_sign.setText(SPStaticUtils.getString("user_sign"));
            if(!TextUtils.isEmpty(user_sign.getText().toString())){
                // This shows the characters left out of 12, e.g. a 5-character signature shows
                // "7/12". With an empty signature the counter keeps its layout text.
                tv_sign_length.setText(12-user_sign.getText().length()+"/12");
            }
        }else{
            // Without an in-memory user, the stored login is used only if SharedPUtils marks it as
            // successful; otherwise the views stay as inflated.
            if(SharedPUtils.getUserSuccess(getActivity())){
                UserBean.User storedUser = SharedPUtils.getUserLogin(getActivity());
                if(TextUtils.isEmpty(SPUtils.getInstance().getString("userHead"))){
                    if(TextUtils.isEmpty(storedUser.getHeadimgurl())){
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.icon_head)
                                .signature(new MediaStoreSignature("", SPStaticUtils.getLong("headImg",0),0));
                        Glide.with(user_icon).load(R.drawable.icon_head).apply(options).into(user_icon);
                    }else{
                        RequestOptions options = new RequestOptions().circleCrop();
                        Glide.with(user_icon).load(storedUser.getHeadimgurl()).apply(options).into(user_icon);
                    }
                }else{
                    RequestOptions options = new RequestOptions().circleCrop();
                    Glide.with(user_icon).load(new File(SPUtils.getInstance().getString("userHead"))).apply(options).into(user_icon);
                }

                // A nickname saved by saveInfo under "username" takes priority over the stored
                // login's nickname.
                String nickname = SPStaticUtils.getString("username");
                if(!TextUtils.isEmpty(nickname)){
                    user_nick.setText(nickname);
                }else{
                    user_nick.setText(storedUser.getNickname());
                }
                user_sign.setText(SPStaticUtils.getString("user_sign"));
                if(!TextUtils.isEmpty(user_sign.getText().toString())){
                    tv_sign_length.setText(12-user_sign.getText().length()+"/12");
                }
            }
        }
        // The watcher is added in every branch, even when no user is found, so the counter follows
        // each later change to the signature.
        user_sign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Empty text shows the full "12/12"; otherwise the counter is 12 minus the length,
               // e.g. "abc" gives "9/12".
               if(s.toString()!=null&&s.length()>0){
                   tv_sign_length.setText(12-s.length()+"/12");
               }else{
                   tv_sign_length.setText("12/12");
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.rl_back,R.id.user_icon})
    public void onClick(View view){
        if(view.getId()== R.id.rl_back){
            // The info is saved before the back press, and onDestroyView saves it again when the
            // view is torn down.
            saveInfo();
            getActivity().onBackPressed();
        }
        if(view.getId()==R.id.user_icon){
            // All three permissions must be held for the picker to open directly. If any is
            // missing, a dialog explains why, and its positive button requests all three with code
            // 100, the code onPermissionsGranted checks for.
            if(PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
                imagePick();
            }else{
                new MaterialDialog.Builder(getContext())
                        .title("需要申请权限")
                        .content("存储权限：用于获取相册中图片，更换头像。\n摄像头权限：用于拍照更换头像。")
                        .positiveText("授予权限")
                        .negativeText("取消")
                        .onPositive((dialog1, which) -> {
                            EasyPermissions.requestPermissions(this,"需要存储权限",100,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA);
                        }).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions splits the platform result into granted and denied lists and calls
        // onPermissionsGranted and onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions passes the granted subset whenever it is non-empty, so the picker opens
        // once at least one of the three permissions was granted.
        if (requestCode == 100) {
            imagePick();
        }
    }

    private void imagePick() {
        // Sets up the picker from getInstance for a single still image, with the camera offered
        // and videos hidden. It is started from the hosting activity with request code 1000. This
        // fragment reads no result and redraws the avatar only on "updateUserHead".
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setTitle("选择图片");
        imagePicker.showCamera(true);
        imagePicker.showImage(true);
        imagePicker.showVideo(false);
        imagePicker.setSingleType(true);
        imagePicker.setMaxCount(1);
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.start(getActivity(), 1000);
    }

    /**
     * When permissions are denied, the avatar stays as it is and no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Reloads the avatar from the file path saved under "userHead", circle-cropped like the
        // other loaded avatars.
        if (message.equals("updateUserHead")) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(user_icon).load(new File(SPUtils.getInstance().getString("userHead"))).apply(options).into(user_icon);
        }
        // A component that posts "saveUserInfo" gets the current signature and nickname persisted
        // without waiting for this view to close.
        if(message.equals("saveUserInfo")){
            saveInfo();
        }
    }

    /**
     * Each call writes the signature and nickname to preferences, and updates the in-memory user's
     * nickname only when User.USER is set. It reads the bound views, so it has to run while they
     * are bound.
     */
    public void saveInfo(){
        SPStaticUtils.put("user_sign", user_sign.getText().toString());
        if(User.USER!=null)
            User.getUSER().setNickname(user_nick.getText().toString());
        SPStaticUtils.put("username",user_nick.getText().toString());
    }
}
