/*
 * Lets subclasses implement only onNext and onError by giving onComplete and onSubscribe empty
 * bodies.
 */
package com.mx.tordanix.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Des：默认实现了Observer接口，简化真正需要使用的回调方法
 */
public abstract class CommonObserver<T> implements Observer<T> {
    @Override
    public void onComplete() {
    }

    /**
     * The Disposable is not kept, so the subscription cannot be disposed through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }
}
