/*
 * Info takes a parameter map on IPresenter, and IModel.Info takes that map plus an IModelCallback.
 * The onInfo success/failure pair, repeated in IView, delivers a Question_InfoBean or a Throwable.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.Question_InfoBean;

import java.util.Map;

public interface IQuestion_InfoContract {
    interface IModel {
        void  Info(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {
            void onInfoSuccess(Question_InfoBean questionInfoBean);

            void onInfoFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {


        void onInfoSuccess(Question_InfoBean bean);

        void onInfoFailure(Throwable e);


    }

    interface IPresenter {

        void  Info(Map<String, Object> map);
    }
}
