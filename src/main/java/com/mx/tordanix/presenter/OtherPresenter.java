/*
 * Relays two requests, info and Real, through one OtherModel to the view. Each builds a callback
 * for the shared IproveinfoContract interface that forwards only its own success and failure pair
 * and leaves the other pair empty, so a result of the other kind is dropped.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IproveinfoContract;
import com.mx.tordanix.model.OtherModel;
import com.mx.tordanix.model.bean.Prove_info_Bean;
import com.mx.tordanix.model.bean.RealBean;

import java.util.Map;

public class OtherPresenter extends BasePresenter<IproveinfoContract.IView> implements IproveinfoContract.IPresenter {
    /**
     * Null until initModel assigns it; both requests dereference it.
     */
    private OtherModel otherModel;

    @Override
    protected void initModel() {
        otherModel = new OtherModel();
    }

    /**
     * Delivers a Prove_info_Bean or Throwable to the view's oninfo methods without checking
     * isViewAttached.
     */
    @Override
    public void info(Map<String, Object> map) {
        otherModel.info(map, new IproveinfoContract.IModel.IModelCallback() {
            @Override
            public void oninfoSuccess(Prove_info_Bean mBean) {
                getView().oninfoSuccess(mBean);
            }

            @Override
            public void onRealSuccess(RealBean mBean) {

            }

            @Override
            public void oninfoFailure(Throwable mThrowable) {
                getView().oninfoFailure(mThrowable);
            }

            @Override
            public void onRealFailure(Throwable mThrowable) {

            }
        });
    }

    /**
     * Delivers a RealBean or Throwable to the view's onReal methods; the oninfo pair of this
     * callback does nothing.
     */
    @Override
    public void Real(Map<String, Object> map) {
        otherModel.Real(map, new IproveinfoContract.IModel.IModelCallback() {
            @Override
            public void oninfoSuccess(Prove_info_Bean mBean) {

            }

            @Override
            public void onRealSuccess(RealBean mBean) {
                getView().onRealSuccess(mBean);
            }

            @Override
            public void oninfoFailure(Throwable mThrowable) {

            }

            @Override
            public void onRealFailure(Throwable mThrowable) {
                getView().onRealFailure(mThrowable);

            }
        });
    }
}
