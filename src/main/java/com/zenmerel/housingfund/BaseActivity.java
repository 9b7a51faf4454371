package com.zenmerel.housingfund;

import android.support.v4.app.FragmentActivity;

import com.zenmerel.housingfund.utils.RefreshListener;

/**
 * 所有页面的基类 (skeleton: the foundation issue fills it in)
 */
public class BaseActivity extends FragmentActivity implements RefreshListener {

    @Override
    public void refresh() {
    }
}
