/*
 * Base activity whose onCreate styles the status bar, inflates the subclass's data-binding layout,
 * obtains a SystemTTS instance and then calls the subclass's init. It also provides two kinds of
 * loading dialog, an Rx transformer that ends streams on destroy, and an optional exit animation
 * applied in finish. Subclasses supply getBindLayout and init, and can override getLightStatusBar
 * and rightExit to change the defaults.
 */
package com.edu.tt.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;
import com.edu.tt.dialog.ShapeLoadingDialog;
import com.edu.tt.socket.MyServer;
import com.edu.tt.utility.ProgressDialog;
import com.edu.tt.utils.SystemTTS;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.socket.client.Socket;

public abstract class BaseActivity<T extends ViewDataBinding> extends RxAppCompatActivity implements IRoot {
    protected T mDataBinding;
    protected Bundle mSavedInstanceState;

    private ProgressDialog mDialog;
    private ShapeLoadingDialog shapeLoadingDialog;
    private final Object lock = new Object();
    private String mLastRoot;
    protected Socket mSocket;
    public Socket getSocket() {
        return mSocket;
    }
    public String getRoot() {
        return mLastRoot;
    }
    protected SystemTTS systemTTS;

    protected MyServer server;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar flags are set before the content view is inflated.
        setStatusBar();
        onSetContentView();
        mSavedInstanceState = savedInstanceState;
        systemTTS = SystemTTS.getInstance(this);
        // init runs last, so mDataBinding, mSavedInstanceState and systemTTS are all set by the
        // time subclass code uses them.
        init();
    }

    /**
     * On API 23 and above only the light-status-bar bit changes: OR sets it and AND with its
     * complement clears it, so the other system UI flags stay as they were. Below API 23 nothing
     * is changed.
     */
    private void setStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if (getLightStatusBar()){
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
        }
    }
    /**
     * Override to return false so setStatusBar clears the light-status-bar flag.
     */
    protected boolean getLightStatusBar(){
        return true;
    }

    protected void onSetContentView() {
        mDataBinding = DataBindingUtil.setContentView(this, getBindLayout());
    }

    protected abstract int getBindLayout();

    protected abstract void init();

    /**
     * One ProgressDialog is created and reused. If it is already showing it is dismissed and shown
     * again, so repeated calls still leave a single dialog.
     */
    public void showProgress() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
    }

    /**
     * Nothing is done while the activity is finishing. Exceptions that dismiss throws when the
     * window is gone are ignored.
     */
    public void hideProgress() {
        if (!isFinishing()) {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            }
        }
    }

    /**
     * Each call builds a new dialog and stores it in shapeLoadingDialog, which is the one
     * hideLoadingDialog dismisses.
     */
    public void showLoadingDialog(String message,
                                  boolean canceledOnTouchOutside){
         shapeLoadingDialog = new ShapeLoadingDialog.Builder(this)
                .loadText(message)
                .build();
        shapeLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        shapeLoadingDialog.show();
    }
    public void showLoadingDialog(){
        shapeLoadingDialog = new ShapeLoadingDialog.Builder(this)
                .loadText("加载中...")
                .build();
        shapeLoadingDialog.show();
    }
    /**
     * At least one showLoadingDialog call must come first, because shapeLoadingDialog starts as
     * null.
     */
    public void hideLoadingDialog(){
        shapeLoadingDialog.dismiss();
    }

    /**
     * Subscriptions composed with this transformer are ended when the activity reaches its DESTROY
     * event.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean enableUserRoleChanged() {
        return false;
    }
    @Override
    public void finish() {
        super.finish();
        // When rightExit is true, the closing activity slides out to the right and the screen it
        // reveals has no enter animation.
        if (rightExit()) {
            overridePendingTransition(0, R.anim.slide_right_out);
        }
    }

    protected boolean rightExit() {
        return false;
    }
}
