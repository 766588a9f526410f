/*
 * Forwards the String-valued map given to prove to a ProveModel and passes the UpLoadBean result
 * or Throwable to the view's onproveSuccess or onproveFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IproveContract;
import com.mx.tordanix.model.ProveModel;
import com.mx.tordanix.model.bean.UpLoadBean;

import java.util.Map;

public class ProvePresenter extends BasePresenter<IproveContract.IView> implements IproveContract.IPresenter {
    /**
     * Null until initModel assigns it; prove dereferences it without a check.
     */
    private ProveModel proveModel;

    @Override
    protected void initModel() {
        proveModel = new ProveModel();
    }

    @Override
    public void prove(Map<String, String> map) {
        // getView is read when the model answers, not when prove is called.
        proveModel.prove(map, new IproveContract.IModel.IModelCallback() {
            @Override
            public void onproveSuccess(UpLoadBean mBean) {
                getView().onproveSuccess(mBean);
            }

            @Override
            public void onproveFailure(Throwable mThrowable) {
                getView().onproveFailure(mThrowable);
            }
        });
    }
}
