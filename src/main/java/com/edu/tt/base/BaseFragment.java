/*
 * Base fragment that inflates the subclass's data-binding layout in onCreateView, calls init and
 * returns the binding's root view. It adds a reusable progress dialog, an Rx transformer bound to
 * destroy, and a way to read the root value of the hosting BaseActivity.
 */
package com.edu.tt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.utility.ProgressDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public abstract class BaseFragment<T extends ViewDataBinding> extends VisibilityFragment {
    protected T mDataBinding;

    private ProgressDialog mDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater,getBindLayout(),container,false);
        // LazyInitFragment.init runs here, after mDataBinding is set, and may trigger lazyInit if
        // the fragment has already been marked visible.
        init();
        return mDataBinding.getRoot();
    }

    protected abstract int getBindLayout();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showProgress() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
    }

    public void hideProgress() {
        // This skips the fragment when it is detached (getActivity is null) or when its activity
        // is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            }
        }
    }
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Returns null when the context is not a BaseActivity, which includes the case where the
     * fragment is detached.
     */
    protected String getRoot() {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getRoot();
        }
        return null;
    }

    public void checkRefresh() {
    }

    public boolean enableUserRoleChanged(){
        return false;
    }
}
