/*
 * Runs lazyInit at most once per lifecycle, and only after both init has been called and
 * setUserVisibleHint(true) has been received. Whichever of the two happens second triggers the
 * call. onDestroy clears both flags.
 */
package com.edu.tt.base;

import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle3.components.support.RxFragment;

public class LazyInitFragment  extends RxFragment {
    private boolean lazyInit = false;
    private boolean autoInit = false;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    protected void init() {
        if (lazyInit) {
            if (!autoInit) {
                Log.d("zlei","on init lazyInit:"+this);
                lazyInit();
            }
        }
        // autoInit is set after the check, so a second init call never runs lazyInit again.
        autoInit = true;
    }

    protected void lazyInit() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyInit is set only on the first visible hint, so later true hints do not trigger it
        // again.
        if (isVisibleToUser && !lazyInit) {
            lazyInit = true;
            if (autoInit) {
                Log.d("zlei","setUserVisibleHint lazyInit:"+this);
                lazyInit();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lazyInit = false;
        autoInit = false;
    }
}
