/*
 * Shows a fixed web page in a WebView with JavaScript enabled, plus a back icon that finishes the
 * activity. initView finds both views, so it must run before initData loads the page and before
 * initListener attaches the click handler.
 */
package com.fendalin.cn.fendalin.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fendalin.cn.fendalin.R;
import com.snmi.baselibrary.activity.BaseActivity;

public class PermissionWebViewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ic_back;
    private WebView web_menu;

    private String webUrl = "http://campaign.example/huodong/clock/index.html";

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ic_back){
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_permissionwebview;
    }

    @Override
    protected void initView() {
        ic_back = findViewById(R.id.ic_back);
        web_menu = findViewById(R.id.web_menu);
        // Enabled before loadUrl in initData, so the page's scripts run from the first load.
        web_menu.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData() {
        web_menu.loadUrl(webUrl);
    }

    @Override
    protected void initListener() {
        ic_back.setOnClickListener(this);
    }
}
