/*
 * Groups the view, model and presenter interfaces for one Invite request answered with an
 * InviteBean. The presenter takes only the request map, while the model also takes a callback.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.InviteBean;

import java.util.Map;

/**
 * 推荐的接口
 */
public interface IAllContract {
    //View层
    interface IView extends IBaseView {
        /**
         * Same success and failure pair as the model callback, so a result can be handed straight
         * on.
         */
        void onInviteSuccess(InviteBean bean);

        void onInviteFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {

        //最近推荐的
        void Invite(Map<String, Object> map, IModel.IModelCallback callback);

        //最近推荐的 回调
        interface IModelCallback {
            void onInviteSuccess(InviteBean bean);

            void onInviteFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //最近推荐的
        void Invite(Map<String, Object> map);


    }
}
