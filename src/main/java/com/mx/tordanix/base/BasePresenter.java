/*
 * Base for presenters that hold their view only through a weak reference, so the presenter does
 * not keep an activity alive. BaseActivity calls attachView in onCreate and detachView in
 * onDestroy. Between those calls getView returns the view, and context falls back to the
 * application context once the view is gone.
 */
package com.mx.tordanix.base;

import android.content.Context;

import com.mx.tordanix.app.App;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseView> {
    private WeakReference<V> mWeakReference;

    /**
     * initModel runs inside this constructor, before a subclass's own field initializers, so any
     * subclass field with an initializer overwrites what initModel set.
     */
    public BasePresenter() {
        initModel();
    }

    /**
     * 初始化Model
     */
    protected abstract void initModel();


    /**
     * 绑定view
     */
    protected void attachView(V view) {
        mWeakReference = new WeakReference<>(view);
    }

    /**
     * 取消view的绑定
     */
    protected void detachView() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }


    /**
     * 检测view是否还活着
     *
     * @return true 还活着
     */
    protected boolean isViewAttached() {
        return mWeakReference != null && mWeakReference.get() != null;
    }

    /**
     * @return 返回绑定的view
     */
    protected V getView() {
        if (mWeakReference != null) {
            return mWeakReference.get();
        }
        return null;
    }

    protected Context context() {
        // Falls back to App.getAppContext when no view is attached or the view reports a null
        // context.
        if (isViewAttached() && getView().context() != null) {
            return getView().context();
        }
        return App.getAppContext();
    }

}
