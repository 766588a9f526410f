/*
 * Declares four requests, Datail, Lable, label_save and getTypeWorker, for one view. Each has its
 * own bean on success and a Throwable on failure. The model callback repeats the view's eight
 * methods, so results can be forwarded one to one.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.model.bean.LableSaveBean;
import com.mx.tordanix.model.bean.TypeWokerBean;

import java.util.Map;

/**
 * 业务的接口
 */
public interface IDatailContract {
    //View层
    interface IView extends IBaseView {

        /**
         * Datail results carry a DatailBean; the name is used exactly as spelled in the model and
         * presenter.
         */
        void onDatailSuccess(DatailBean bean);

        void onDatailFailure(Throwable throwable);

        void onLableSuccess(LableBean bean);

        void onLableFailure(Throwable throwable);

        /**
         * Lower-case on prefix plus label_save, matching the model method name, unlike the
         * camel-cased methods beside it.
         */
        void onlabel_saveSuccess(LableSaveBean bean);

        void onlabel_saveFailure(Throwable throwable);

        /**
         * getTypeWorker results arrive as TypeWokerBean, a spelling that differs from the method
         * name.
         */
        void onGetTypeWorkerSuccess(TypeWokerBean bean);

        void onGetTypeWorkerFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {
        //展示
        void Datail(Map<String, Object> map, IModelCallback callback);

        //添加业务
        void Lable(Map<String, Object> map, IModelCallback callback);

        //保存业务
        void label_save(Map<String, Object> map, IModelCallback callback);

        //业务类型列表
        void getTypeWorker(Map<String, Object> map, IModelCallback callback);

        //接口回调
        interface IModelCallback {

            /**
             * Same eight signatures as the view, so one class can implement both interfaces with
             * shared method bodies.
             */
            void onDatailSuccess(DatailBean bean);

            void onDatailFailure(Throwable throwable);

            void onLableSuccess(LableBean bean);

            void onLableFailure(Throwable throwable);

            void onlabel_saveSuccess(LableSaveBean bean);

            void onlabel_saveFailure(Throwable throwable);

            void onGetTypeWorkerSuccess(TypeWokerBean bean);

            void onGetTypeWorkerFailure(Throwable throwable);

        }
    }

    //Persenter 层
    interface IPresenter {
        //展示
        void Datail(Map<String, Object> map);

        //添加业务
        void Lable(Map<String, Object> map);

        //保存业务
        void label_save(Map<String, Object> map);

        //业务类型列表
        void getTypeWorker(Map<String, Object> map);


    }
}
