/*
 * Consumer whose accept does nothing, so every item passed to it is ignored.
 */
package com.edu.tt.reactivex;

import io.reactivex.functions.Consumer;

public class RxNext<T> implements Consumer<T> {
    public RxNext() {
    }

    public void accept(T t) throws Exception {
    }
}
