/*
 * Forwards an invite request from its view to BalanceModel and relays the outcome back. Invite
 * passes the caller's map to the model unchanged, and the model's InviteBean or Throwable goes to
 * the view's onInviteSuccess or onInviteFailure. The model is created in initModel, so Invite
 * depends on that having run first.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IBalanceContract;
import com.mx.tordanix.model.BalanceModel;
import com.mx.tordanix.model.bean.InviteBean;

import java.util.Map;

public class BalancePresenter extends BasePresenter<IBalanceContract.IView> implements IBalanceContract.IPresenter {
    private BalanceModel balanceModel;

    @Override
    protected void initModel() {
        balanceModel = new BalanceModel();

    }

    @Override
    public void Invite(Map<String, Object> map) {
        balanceModel.Invite(map, new IBalanceContract.IModel.IModelCallback() {
            @Override
            public void onInviteSuccess(InviteBean bean) {
                getView().onInviteSuccess(bean);
            }

            @Override
            public void onInviteFailure(Throwable e) {
                getView().onInviteFailure(e);
            }
        });
    }
}
