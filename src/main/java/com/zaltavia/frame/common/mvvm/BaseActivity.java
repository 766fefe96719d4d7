/*
 * Template for plain screens: a subclass supplies a layout and overrides only the empty hooks it
 * needs. onCreate sets the content view before any hook, so every hook can already find the
 * layout's views.
 */
package com.zaltavia.frame.common.mvvm;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows getLayoutId(), then runs initView, addHomeFragment, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        addHomeFragment();
        initData();
        initListener();
    }

    /**
     * Returns the activity itself, for callers that need a Context.
     */
    public Context getContext() {
        return this;
    }

    protected void initView() {
    }

    protected void addHomeFragment() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }
}
