/*
 * Sends the credit request with the caller's map and passes the reply, typed as InviteBean like
 * the balance request in BalanceModel, or the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.ICreditContract;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class CreditModel implements ICreditContract.IModel {
    /**
     * The parameter is spelled calllback; both observer methods must use that name, and it is
     * final so the anonymous observer can capture it.
     */
    @Override
    public void Credit(Map<String, Object> map, final IModelCallback calllback) {
        RetrofitManager.getInstance().create().credit(map)
                .compose(CommonSchedulers.<InviteBean>io2main())
                .subscribe(new CommonObserver<InviteBean>() {
                    @Override
                    public void onNext(InviteBean bean) {
                        calllback.onCreditSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        calllback.onCreditFailure(ex);
                    }
                });
    }
}
