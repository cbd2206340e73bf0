/*
 * Static helpers that subscribe an Observable or a Completable on the io scheduler and deliver its
 * results on the Android main thread. Each returns the Disposable the caller keeps in order to
 * cancel the work. Overloads differ in which callbacks they take and in whether a
 * LifecycleTransformer is composed in. The transformer is applied after observeOn, so emissions
 * pass through it after the switch to the main thread.
 */
package com.edu.tt.reactivex;

import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxExecutor {
    public RxExecutor() {
    }

    public static <T> Disposable executeAsync(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete);
    }

    /**
     * There is no null check on throttleClick here, unlike the overloads that fall back to the
     * plain form when it is null.
     */
    public static <T> Disposable executeAsync(Observable<T> observable, LifecycleTransformer<T> throttleClick, Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(throttleClick).subscribe(onNext, onError, onComplete);
    }

    public static <T> Disposable executeAsync(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    public static <T> Disposable executeAsync(Observable<T> observable, LifecycleTransformer<T> throttleClick, Consumer<T> onNext, Consumer<Throwable> onError) {
        // A null transformer routes to the three-argument overload, which gives the same threading
        // without lifecycle binding.
        return throttleClick == null ? executeAsync(observable, onNext, onError) : observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(throttleClick).subscribe(onNext, onError);
    }

    public static <T> Disposable executeAsync(Observable<T> observable, Consumer<T> onNext) {
        // Errors go to RxError, which ignores them, so a failure ends the stream silently rather
        // than reaching RxJava's global error handler.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, new RxError());
    }

    public static <T> Disposable executeAsync(Observable<T> observable, LifecycleTransformer<T> throttleClick, Consumer<T> onNext) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(throttleClick).subscribe(onNext, new RxError());
    }

    public static <T> Disposable executeAsync(Observable<T> observable) {
        // No callbacks at all: values are dropped, and an error with no consumer goes to RxJava's
        // global error handler.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static Disposable executeAsync(Completable completable, Action onComplete, Consumer<Throwable> onError) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete, onError);
    }

    /**
     * The raw LifecycleTransformer type means it is composed without generic type checking; a null
     * one falls back to the overload above.
     */
    public static Disposable executeAsync(Completable completable, LifecycleTransformer throttleClick, Action onComplete, Consumer<Throwable> onError) {
        return throttleClick == null ? executeAsync(completable, onComplete, onError) : completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(throttleClick).subscribe(onComplete, onError);
    }
}
