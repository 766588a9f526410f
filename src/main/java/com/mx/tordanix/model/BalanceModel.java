/*
 * Passes the caller's parameter map unchanged to the service's balance request and hands the
 * reply, typed as InviteBean, or the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IBalanceContract;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class BalanceModel implements IBalanceContract.IModel {
    /**
     * Invite starts the request and returns at once, with no return value; the result arrives
     * later through onInviteSuccess or onInviteFailure, and the callback is final because the
     * anonymous observer captures it.
     */
    @Override
    public void Invite(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().balance(map)
                .compose(CommonSchedulers.<InviteBean>io2main())
                .subscribe(new CommonObserver<InviteBean>() {
                    @Override
                    public void onNext(InviteBean bean) {
                        callback.onInviteSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onInviteFailure(ex);
                    }
                });
    }
}
