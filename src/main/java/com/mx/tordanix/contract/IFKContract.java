/*
 * Declares one request whose model method is named FKModel and whose presenter method is
 * FKPresenter. Both take the map, and the model also takes the callback.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.IFK_Bean;

import java.util.Map;

/**
 * 反馈的接口
 */
public interface IFKContract {
    //View层
    interface IView extends IBaseView {
        /**
         * Success carries an IFK_Bean; the view and the callback declare the same pair.
         */
        void onFKSuccess(IFK_Bean bean);

        void onFKFailure(Throwable throwable);

    }

    //Model 层
    interface IModel {

        //反馈
        void FKModel(Map<String, Object> map, IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            void onFKSuccess(IFK_Bean bean);

            void onFKFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //反馈
        void FKPresenter(Map<String, Object> map);



    }
}
