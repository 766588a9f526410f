/*
 * Takes requests through IRegisterContract's Register method but serves an IReceivedOrderContract
 * view. Register sends its map to Received_Model.Received and passes the ReceivedBean or Throwable
 * to the view's onReceived methods.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IReceivedOrderContract;
import com.mx.tordanix.contract.IRegisterContract;
import com.mx.tordanix.model.Received_Model;
import com.mx.tordanix.model.bean.ReceivedBean;

import java.util.Map;

public class Received_OrderPresenter extends BasePresenter<IReceivedOrderContract.IView> implements IRegisterContract.IPresenter {
    /**
     * Package-private, unlike the other presenters' model fields, and null until initModel assigns
     * it.
     */
    Received_Model model;

    @Override
    protected void initModel() {
        this.model = new Received_Model();
    }

    @Override
    public void Register(Map<String, Object> map) {
        model.Received(map, new IReceivedOrderContract.IModel.IModelCallback() {
            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {
                getView().onReceivedSuccess(mBean);
            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {
                getView().onReceivedFailure(mThrowable);
            }
        });
    }
}
