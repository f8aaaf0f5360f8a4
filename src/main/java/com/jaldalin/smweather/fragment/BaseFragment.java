/*
 * Base class for fragments driven by a presenter. The subclass inflates the layout, and the views
 * are bound with ButterKnife before initView runs. The presenter is created the first time the
 * visibility hint is set. Each time the fragment becomes visible, the presenter is attached to
 * this fragment and asked to load data. onDestroy detaches the presenter and releases the view
 * bindings. Subclasses supply createView, initView, visible and createPresenter.
 */
package com.jaldalin.smweather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldalin.smweather.presenter.BasePresenter;
import com.jaldalin.smweather.utils.LogUtil;

/**
 * 基础fragment
 */

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    /**
     * Stays null until the first setUserVisibleHint call, which creates it; onDestroy therefore
     * checks for null.
     */
    private T mPresenter;
    private Unbinder mUnbinder;
    /**
     * Only read here in onResume, to log its "weather_city" string; a null value skips the log.
     */
    public Bundle mArguments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("ZH: onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the subclass inflates first, then fields are bound against that view, so
        // initView can use the bound fields.
        View view = createView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(BaseFragment.this, view);
        initView();
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mArguments != null) {
            LogUtil.log("onResume" + mArguments.getString("weather_city"));
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Created on the first call whether the hint is true or false, so later hints reuse the
        // same instance.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            LogUtil.log("getView+++setUserVisibleHint" + this);
        }
        if (isVisibleToUser) {
            // The cast is unchecked and erased, so the subclass itself must implement V for the
            // presenter's use of the view to work.
            mPresenter.attachView((V) this);
            mPresenter.loadData();
        }
        // Runs for both true and false hints, after the presenter has been handled.
        visible(isVisibleToUser);
    }

    protected abstract void visible(boolean isVisibleToUser);


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either may be null: the presenter if no visibility hint ever arrived, the unbinder if
        // onCreateView never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        LogUtil.log("ZH: fragment onDestroy" + this);
    }

    protected abstract T createPresenter();
}
