/*
 * Exposes a root string, which BaseActivity returns from mLastRoot.
 */
package com.edu.tt.base;

public interface IRoot {
    String getRoot();
}
