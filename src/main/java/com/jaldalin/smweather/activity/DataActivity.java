package com.jaldalin.smweather.activity;

import android.os.Bundle;

import com.jaldalin.smweather.presenter.BasePresenter;

/**
 * 有数据的activity
 * @param <V>
 * @param <T>
 */
public abstract class DataActivity<V, T extends BasePresenter<V>> extends BaseActivity {

    private T mBasePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("ZH: Activity onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("ZH: Activity onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("ZH: Activity onDestroy");
    }

    @Override
    public abstract int getLayout();

    /**
     * Redeclared abstract, so each subclass must implement it and should call super.initView() to
     * keep the ButterKnife binding that BaseActivity releases.
     */
    @Override
    public abstract void initView();



}
