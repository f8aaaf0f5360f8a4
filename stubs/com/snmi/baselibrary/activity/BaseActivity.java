package com.snmi.baselibrary.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's base activity (com.snmi baselibrary, not published). onCreate sets
 * getLayout() as the content view, then calls initView(), initData() and initListener() in that
 * order; isVisibleToUser is true while the activity is resumed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected boolean isVisibleToUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    protected void onPause() {
        isVisibleToUser = false;
        super.onPause();
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
