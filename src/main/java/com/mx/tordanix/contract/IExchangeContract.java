/*
 * Declares a single Exchange request. The presenter takes the parameter map, the model also takes
 * the callback, and an ExchangeBean or a Throwable comes back through matching pairs on the
 * callback and the view.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.ExchangeBean;

import java.util.Map;

/**
 * 兑换记录
 */
public interface IExchangeContract {
    //View层
    interface IView extends IBaseView {
        void onExchangeSuccess(ExchangeBean bean);

        void onExchangeFailure(Throwable throwable);

    }

    //Model 层
    interface IModel {

        //兑换
        void Exchange(Map<String, Object> map, IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            void onExchangeSuccess(ExchangeBean bean);

            void onExchangeFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //兑换
        void Exchange(Map<String, Object> map);



    }
}
