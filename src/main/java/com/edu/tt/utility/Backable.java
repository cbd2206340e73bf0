package com.edu.tt.utility;

/**
 * 回调事件
 */
public interface Backable {

    /**
     * 当点击返回按钮时候，回调给该方法
     *
     * @return true if the back press was handled, otherwise false
     */
    boolean onBackPressed();
}
