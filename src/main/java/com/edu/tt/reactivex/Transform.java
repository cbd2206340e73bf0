/*
 * Function whose apply ignores its input and always returns null.
 */
package com.edu.tt.reactivex;

import io.reactivex.functions.Function;

public class Transform<T, R> implements Function<T, R> {
    public Transform() {
    }

    public R apply(T t) throws Exception {
        return null;
    }
}
