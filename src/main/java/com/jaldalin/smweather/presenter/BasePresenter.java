/*
 * Holds the view only through a WeakReference, so a presenter never keeps its view alive; getView
 * returns null before attachView, after detachView, or once the view has been collected.
 * Subclasses supply loadData.
 */
package com.jaldalin.smweather.presenter;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {
    protected WeakReference<T> mViewRef;
    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
    }

    public T getView() {
        return mViewRef != null && mViewRef.get() != null ? mViewRef.get() : null;
    }

    public boolean isAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    //加载数据
    public abstract void loadData();
}
