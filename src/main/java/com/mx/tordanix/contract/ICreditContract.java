/*
 * Declares the Credit request, whose success result is an InviteBean, the same bean type used by
 * the Invite contracts.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.InviteBean;

import java.util.Map;

/**
 * 信用码的接口
 */
public interface ICreditContract {
    //View层
    interface IView extends IBaseView {
        /**
         * The onCredit names keep it from clashing with onInviteSuccess on a view that also
         * implements an Invite contract.
         */
        void onCreditSuccess(InviteBean bean);

        void onCreditFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {

        //信用码
        void Credit(Map<String, Object> map, IModel.IModelCallback callback);

        //信用码 回调
        interface IModelCallback {
            void onCreditSuccess(InviteBean bean);

            void onCreditFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //信用码
         void Credit(Map<String, Object> map);



    }
}
