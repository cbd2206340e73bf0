/*
 * Error consumer whose accept does nothing, so each throwable it receives is dropped.
 */
package com.edu.tt.reactivex;

import io.reactivex.functions.Consumer;

public class RxError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
