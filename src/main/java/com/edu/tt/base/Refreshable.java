/*
 * Declares a single refresh callback with no arguments and no result.
 */
package com.edu.tt.base;

public interface Refreshable {
    void refresh();
}
