/*
 * Relays a credit request from its view to CreditModel, passing the map unchanged, and forwards
 * the outcome to the view's credit callbacks; the model is created in initModel before any
 * request.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.ICreditContract;
import com.mx.tordanix.model.CreditModel;
import com.mx.tordanix.model.bean.InviteBean;

import java.util.Map;

public class CreditPresenter extends BasePresenter<ICreditContract.IView> implements ICreditContract.IPresenter {
    private CreditModel creditModel;

    @Override
    protected void initModel() {
        creditModel = new CreditModel();

    }

    @Override
    public void Credit(Map<String, Object> map) {
        creditModel.Credit(map, new ICreditContract.IModel.IModelCallback() {
            // The credit result arrives as an InviteBean, the same bean type the invite request in
            // BalancePresenter delivers.
            @Override
            public void onCreditSuccess(InviteBean bean) {
                getView().onCreditSuccess(bean);
            }

            @Override
            public void onCreditFailure(Throwable e) {
                getView().onCreditFailure(e);
            }
        });
    }
}
