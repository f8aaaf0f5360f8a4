package com.jaldalin.smweather.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;

/**
 * Base of the white-bar screens: a white status bar with dark icons; binding stays in BaseActivity.
 */
public abstract class BaseWhiteBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
    }
}
