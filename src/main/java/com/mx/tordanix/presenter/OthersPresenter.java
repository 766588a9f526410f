/*
 * Hands the map given to info to an OthersModel and passes its Info_Bean result or Throwable
 * straight to the view's oninfoSuccess or oninfoFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IprovesinfoContract;
import com.mx.tordanix.model.OthersModel;
import com.mx.tordanix.model.bean.Info_Bean;

import java.util.Map;

public class OthersPresenter extends BasePresenter<IprovesinfoContract.IView> implements IprovesinfoContract.IPresenter {
    /**
     * Null until initModel runs, so calling info before that throws NullPointerException.
     */
    private OthersModel otherModel;

    @Override
    protected void initModel() {
        otherModel = new OthersModel();
    }

    @Override
    public void info(Map<String, Object> map) {
        otherModel.info(map, new IprovesinfoContract.IModel.IModelCallback() {
            @Override
            public void oninfoSuccess(Info_Bean mBean) {
                getView().oninfoSuccess(mBean);
            }

            @Override
            public void oninfoFailure(Throwable mThrowable) {
                getView().oninfoFailure(mThrowable);
            }
        });
    }

}
