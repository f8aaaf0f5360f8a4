package com.snmi.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.snmi.baselibrary.bean.User;
import com.snmi.baselibrary.event.UserEvent;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.SharedPUtils;

import java.io.File;

/**
 * Stand-in for the maker's sign-in screen (com.snmi login library; its sign-in service is not
 * rebuilt). It signs in a local user by the nickname typed: stores it through SharedPUtils and in
 * the "user" file of the external cache (which the app restores from), sets User.USER and posts
 * the User on UserEvent.INFO. VIP is never granted.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView label = new TextView(this);
        label.setText("昵称");
        root.addView(label);
        EditText etNickname = new EditText(this);
        etNickname.setHint("请输入昵称");
        etNickname.setSingleLine(true);
        root.addView(etNickname, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button btnLogin = new Button(this);
        btnLogin.setText("登录");
        root.addView(btnLogin);
        setContentView(root);

        btnLogin.setOnClickListener(v -> {
            String nickname = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            // Finished first, so what the sign-in shows (the new-badge popup) goes to the screen below.
            finish();
            login(nickname);
        });
    }

    private void login(String nickname) {
        SharedPUtils.setUserLogin(this, new UserBean.User(nickname));
        SharedPUtils.setUserSuccess(this, true);
        User.USER = new User(nickname);
        FileIOUtils.writeFileFromString(new File(PathUtils.getExternalAppCachePath(), "user"), GsonUtils.toJson(User.USER));
        UserEvent.INFO.post(User.USER);
    }
}
