package com.jaldalin.smweather.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses get ButterKnife binding in initView and unbinding in onDestroy; subclasses overriding
 * initView must call super to keep this.
 */
public abstract class BaseActivity extends com.snmi.baselibrary.activity.BaseActivity {

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // 通过FLAG_ACTIVITY_BROUGHT_TO_FRONT来判断Activity是否已启动。
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0) {

            // 关闭已启动的Activity。
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null if initView never ran, so unbinding is skipped then.
        if(bind!=null)
        bind.unbind();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bind = ButterKnife.bind(this);
    }


    @Override
    protected void initListener() {

    }

    /**
     * 设置内容视图
     */
    @Override
    public abstract int getLayout();


}
