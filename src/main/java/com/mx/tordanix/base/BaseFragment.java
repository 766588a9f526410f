/*
 * Base of the app's presenter-backed fragments: a subclass supplies the layout, the presenter and
 * lazyLoad, while the base fixes the order in which the view is built, the presenter attached and
 * data loaded. The isViewCreated flag is shared between the view lifecycle callbacks and
 * setUserVisibleHint, so lazyLoad runs only when both a visibility hint and a built view exist,
 * whichever arrives second.
 */
package com.mx.tordanix.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * @desc: Fragment基类
 * Mirrors BaseActivity: inflates provideLayoutId(), binds ButterKnife, attaches the presenter and
 * then runs initView and initData. lazyLoad runs each time the fragment becomes visible to the user
 * inside a FragmentPagerAdapter (setUserVisibleHint), once its view exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Null when providePresenter returns null, so every use in this class checks it first; set
     * again on each onCreateView and detached in onDestroy.
     */
    public P mPresenter;
    // true between onCreateView and onDestroyView
    private boolean isViewCreated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideLayoutId(), container, false);
        // Binding comes before initView so that the ButterKnife-bound fields are already set when
        // a subclass reads them there.
        ButterKnife.bind(this, view);
        mPresenter = providePresenter();
        if (mPresenter != null) {
            // Attaching before initData lets any request started in initData call back into this
            // view.
            mPresenter.attachView(this);
        }
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only after onCreateView has returned, so a visibility hint that arrives earlier
        // cannot make lazyLoad touch views that do not exist yet; that early hint is picked up by
        // the check below instead.
        isViewCreated = true;
        // 已经可见时（例如首页默认页），视图建好后立即加载
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切换到该页时加载
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag stops setUserVisibleHint from loading into a destroyed view; the next
        // onViewCreated sets it again and may call lazyLoad once more.
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int provideLayoutId();

    protected abstract P providePresenter();

    protected abstract void lazyLoad();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    @Override
    public Context context() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
