/*
 * WeChat takes a parameter map on the presenter, and the model adds an IModelCallback. The
 * onWeChat success pair, mirrored in IView, delivers a WithdrawalBean rather than a bean named
 * after the request.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.WithdrawalBean;

import java.util.Map;

public interface IWechatContract {
    interface IModel {
        void  WeChat(Map<String, Object> map, IModelCallback callback);
        interface IModelCallback {
            void onWeChatSuccess(WithdrawalBean withdrawalBean);

            void onWeChatFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {


        void onWeChatSuccess(WithdrawalBean bean);

        void onWeChatFailure(Throwable e);
    }

    interface IPresenter {
        void  WeChat(Map<String, Object> map);
    }
}
