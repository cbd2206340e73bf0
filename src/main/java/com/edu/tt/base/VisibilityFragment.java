/*
 * Tracks whether the fragment is really visible to the user by combining its own shown state, its
 * user-visible hint and its parent's visibility. The parent is a VisibilityFragment parent if
 * there is one, otherwise the started state set from onStart and onStop. Attach, detach, start,
 * stop, hidden changes, hint changes and view window events all feed into checkVisibility, which
 * recomputes the flag and notifies listeners only when it changes. A child VisibilityFragment
 * registers with its parent in onAttach, so changes in the parent pass down the fragment tree.
 */
package com.edu.tt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class VisibilityFragment extends LazyInitFragment implements View.OnAttachStateChangeListener, OnVisibilityChangeListener {

    public static final int VISIBLE = 0x00000001;
    public static final int INVISIBLE = 0x00000004;

    @IntDef(
            value = {
                    VISIBLE,
                    INVISIBLE
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    protected @interface Visibility {
    }
    /**
     * add and remove synchronize on object.
     */
    private ArrayList<OnVisibilityChangeListener> listeners = new ArrayList<OnVisibilityChangeListener>();
    private VisibilityFragment parentFragment;
    /**
     * This stays false until onStart. It is used only when there is no VisibilityFragment parent.
     */
    private boolean mParentActivityVisible = false;
    private boolean isVisible = false;
    private final Object object = new Object();
    protected void addOnVisibilityChangedListener(OnVisibilityChangeListener listener) {
        synchronized (object) {
            listeners.add(listener);
        }
    }

    protected void removeOnVisibilityChangedListener(OnVisibilityChangeListener listener) {
        synchronized (object) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public boolean isFragmentVisible() {
        return isVisible;
    }

    protected @Visibility
    int getVisibility() {
        return isVisible ? VISIBLE : INVISIBLE;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof VisibilityFragment) {
            parentFragment = (VisibilityFragment) parent;
            parentFragment.addOnVisibilityChangedListener(this);
        }
        // At attach time super.isVisible is normally still false, so this usually leaves isVisible
        // false.
        checkVisibility(true);
    }

    @Override
    public void onDetach() {
        // The fragment unregisters from its parent before detaching so that it no longer receives
        // the parent's changes.
        if (parentFragment != null) {
            parentFragment.removeOnVisibilityChangedListener(this);
        }
        super.onDetach();
        checkVisibility(false);
        parentFragment = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        onActivityVisibilityChanged(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        onActivityVisibilityChanged(false);
    }

    /**
     * Subclasses can override this, but they must call super to keep mParentActivityVisible up to
     * date.
     */
    protected void onActivityVisibilityChanged(boolean visible) {
        mParentActivityVisible = visible;
        checkVisibility(visible);
    }

    @Override
    public void onVisibilityChange(boolean visible) {
        checkVisibility(visible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view listener sends attach and detach events to checkVisibility.
        // onViewDetachedFromWindow removes the listener again.
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility(!hidden);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility(isVisibleToUser);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        checkVisibility(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        checkVisibility(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        parentFragment = null;
        listeners.clear();
    }

    /**
     * The argument only decides whether to recompute: asking for the current state returns at
     * once. Otherwise the result is isShown && parentVisible && visibleHint, which can differ from
     * the argument. For example, if onStart asks for true while the parent fragment is invisible,
     * the result is false, isVisible stays false and no callback fires.
     */
    private void checkVisibility(boolean visible) {
        if (visible == isVisible) {
            return;
        }
        boolean parentVisible;
        if (parentFragment == null) {
            parentVisible = mParentActivityVisible;
        } else {
            parentVisible = parentFragment.isFragmentVisible();
        }
        // Fragment.isVisible is true only when the fragment is added, not hidden, and its view is
        // attached and visible.
        boolean isShown = super.isVisible();
        boolean visibleHint = getUserVisibleHint();
        boolean actualVisible = isShown && parentVisible && visibleHint;
        if (actualVisible != isVisible) {
            isVisible = actualVisible;
            onVisibilityChanged(isVisible);
        }
    }

    /**
     * Subclasses can override this. If they do not call super, the change is not passed to child
     * fragments or other listeners.
     */
    protected void onVisibilityChanged(boolean visible) {
        for (OnVisibilityChangeListener l : listeners) {
            if (l != null) {
                l.onVisibilityChange(visible);
            }
        }
    }

}
