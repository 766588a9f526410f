/*
 * Declares the Coll request, answered with a CollegeBean. The presenter passes the map, and the
 * model reports through a callback whose methods repeat the view's pair.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.CollegeBean;

import java.util.Map;

/**
 * 速成学院的接口
 */
public interface IFastContract {
    //View层
    interface IView extends IBaseView {
        void onCollSuccess(CollegeBean bean);

        void onCollFailure(Throwable throwable);

    }

    //Model 层
    interface IModel {

        //速成学院
        void Coll(Map<String, Object> map, IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            void onCollSuccess(CollegeBean bean);

            void onCollFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //速成学院
        void Coll(Map<String, Object> map);



    }
}
