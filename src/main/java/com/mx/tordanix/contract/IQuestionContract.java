/*
 * Index takes a parameter map on the presenter, and the model adds a callback named Callback
 * rather than IModelCallback. Its onindex success/failure pair, mirrored in IView, carries an
 * IndexBean.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.IndexBean;

import java.util.Map;

public interface IQuestionContract {
    interface IModel {
        void Index(Map<String, Object> map, Callback callback);

        interface Callback {
            void onindexSuccess(IndexBean indexBean);

            void onindexFailure(Throwable e);

        }
    }



    interface IView extends IBaseView {

        void onindexSuccess(IndexBean bean);
        void onindexFailure(Throwable e);
    }

    interface IPresenter {
        void Index(Map<String, Object> map);

    }
}
