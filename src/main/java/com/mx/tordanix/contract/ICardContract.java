/*
 * Declares a single Card request. The presenter takes a parameter map, the model also takes the
 * callback, and a CardBean or a Throwable comes back through matching methods on both the callback
 * and the view.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.CardBean;

import java.util.Map;

/**
 * 银行卡的接口
 */
public interface ICardContract {
    //View层
    interface IView extends IBaseView {
        void onCardSuccess(CardBean bean);

        void onCardFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {

        /**
         * The callback type is written without the IModel prefix, but it is the same nested
         * IModelCallback.
         */
        void Card(Map<String, Object> map, IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            void onCardSuccess(CardBean bean);

            void onCardFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //银行卡的
        void Card(Map<String, Object> map);



    }
}
