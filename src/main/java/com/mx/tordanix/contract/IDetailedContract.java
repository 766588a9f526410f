/*
 * Declares three requests, Detailed, ProgressDetails and OrderEva, each with a success method
 * carrying its own bean and a failure method taking the Throwable. The model callback repeats the
 * view's six methods, and the presenter methods take only the map.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.FlowingBean;
import com.mx.tordanix.model.bean.OrderEvaBean;
import com.mx.tordanix.model.bean.ProgressDetailsBean;

import java.util.Map;

/**
 * 明细的接口
 */
public interface IDetailedContract {
    //View层
    interface IView extends IBaseView {
        /**
         * Detailed success is delivered as a FlowingBean, not a bean named after the request.
         */
        void onDetailedSuccess(FlowingBean bean);

        void onDetailedFailure(Throwable throwable);

        /**
         * ProgressDetails results use ProgressDetailsBean.
         */
        void onProgressDetailsSuccess(ProgressDetailsBean bean);

        void onProgressDetailsFailure(Throwable throwable);

        /**
         * OrderEva results use OrderEvaBean and their own failure method.
         */
        void onOrderEvaSuccess(OrderEvaBean bean);

        void onOrderEvaFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {

        //明细
        void Detailed(Map<String, Object> map, IModel.IModelCallback callback);


        //进度详情
        void ProgressDetails(Map<String, Object> map, IModel.IModelCallback callback);

        //评价
        void OrderEva(Map<String, Object> map, IModel.IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            /**
             * One callback type serves all three model calls; which method fires tells the
             * outcomes apart.
             */
            void onDetailedSuccess(FlowingBean bean);

            void onDetailedFailure(Throwable throwable);

            void onProgressDetailsSuccess(ProgressDetailsBean bean);

            void onProgressDetailsFailure(Throwable throwable);

            void onOrderEvaSuccess(OrderEvaBean bean);

            void onOrderEvaFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //明细
        void Detailed(Map<String, Object> map);

        //进度详情
        void ProgressDetails(Map<String, Object> map);

        //评价
        void OrderEva(Map<String, Object> map);



    }
}
