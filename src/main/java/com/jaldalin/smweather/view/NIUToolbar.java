/*
 * A Toolbar that, once inflated, finds an add icon, a title and a loading area holding text, a
 * progress bar and a done icon among its children. It offers methods to set the texts, attach an
 * add-click callback and show or hide each loading part on its own. Every method except the
 * constructors needs onFinishInflate to have run first, because a toolbar built in code never
 * finds its child views and keeps null fields.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jaldalin.smweather.R;

public class NIUToolbar extends Toolbar {
    private ImageView iv_add,mLoadOK;
    private LinearLayout mLoadContainer;
    private TextView mTitle,mLoadingText;
    private ProgressBar mProgressBar;

    public NIUToolbar(Context context) {
        super(context);
    }

    public NIUToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NIUToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // findViewById searches this toolbar's own children, so these ids must be declared inside
        // it in the layout.
        iv_add = findViewById(R.id.iv_add);
        mTitle = findViewById(R.id.toolbar_title);

        mLoadingText = findViewById(R.id.loading_text);
        mLoadOK = findViewById(R.id.load_ok);
        mLoadContainer = findViewById(R.id.load_container);
        mProgressBar = findViewById(R.id.loading);
    }

    /**
     * set toolbar 's title
     * @param title
     */
    public void setToolbarTitle(String title){
        mTitle.setText(title);
    }

    public void setOnAddClick(OnClick onAddClick){
        // Each call replaces the earlier listener on the icon; passing null makes a later tap
        // throw.
        iv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick.onClick();
            }
        });
    }

    public void setLoadingText(String text){
        mLoadingText.setText(text);
    }

    /**
     * show loading container
     */
    public void showLoadingContainer(){
        // The check skips setVisibility when the container is already visible.
        if (mLoadContainer.getVisibility()!= VISIBLE)
            mLoadContainer.setVisibility(VISIBLE);
    }

    /**
     * hide loading container
     */
    public void hideLoadingContainer(){
        // GONE removes the container from the toolbar's layout, so it takes no space while hidden.
        if (mLoadContainer.getVisibility() == VISIBLE)
            mLoadContainer.setVisibility(GONE);
    }

    /**
     * 显示进度条
     */
    public void showProgressBar(){
        // The progress bar and the done icon are shown and hidden apart from their container, so a
        // caller can show one of them inside it, for example the progress bar while loading and
        // the done icon after.
        if (mProgressBar.getVisibility()!= VISIBLE)
            mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 隐藏进度条
     */
    public void hideProgressBar(){
        if (mProgressBar.getVisibility() == VISIBLE)
            mProgressBar.setVisibility(GONE);
    }

    /**
     * 显示加载完毕
     */
    public void showLoadOK(){
        if (mLoadOK.getVisibility()!= VISIBLE)
            mLoadOK.setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载完毕
     */
    public void hideLoadOK(){
        if (mLoadOK.getVisibility() == VISIBLE)
            mLoadOK.setVisibility(GONE);
    }

    public interface OnClick{
        void onClick();
    }
}
