/*
 * Base fragment that forwards toast and loading-dialog calls to the hosting BaseActivity, toggles
 * the empty-state view in its own layout, and offers refresh and reset as empty hooks for
 * subclasses.
 */
package com.zenmerel.housingfund;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zenmerel.housingfund.utils.RefreshListener;

/**
 * 所有 Fragment 的基类，提示和加载框交给所在的 BaseActivity
 */
public class BaseFragment extends Fragment implements RefreshListener {

    public BaseActivity getBaseActivity() {
        // Unchecked cast: a host that is not a BaseActivity throws ClassCastException; returns
        // null while the fragment is detached.
        return (BaseActivity) getActivity();
    }

    public void tip(String msg) {
        // Each forwarding helper quietly does nothing while the fragment has no host.
        if (getBaseActivity() != null) {
            getBaseActivity().tip(msg);
        }
    }

    public void showLoadingDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoadingDialog();
        }
    }

    public void cancelLoadingDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().cancelLoadingDialog();
        }
    }

    public void setNoDataVisible(int visibility) {
        // getView is null before the view is created or after it is destroyed; in that case
        // nothing changes.
        View noData = getView() == null ? null : getView().findViewById(R.id.no_data_ll);
        if (noData != null) {
            noData.setVisibility(visibility);
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * 清空页面输入
     */
    public void reset() {
    }
}
