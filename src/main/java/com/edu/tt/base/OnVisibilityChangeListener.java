/*
 * Callback that receives a fragment's new computed visibility.
 */
package com.edu.tt.base;

public interface OnVisibilityChangeListener {
    void onVisibilityChange(boolean visible);
}
