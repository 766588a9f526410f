/*
 * Declares six order requests: Data, Received, Refuse, cancelOrder, recruitAgree and
 * recruitRefuse. Unlike the other contracts here, every request map is Map<String, String>, so
 * values must be passed as text. The view and the model callback list the same twelve success and
 * failure methods.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.DatasBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.RecruitAgreeBean;
import com.mx.tordanix.model.bean.RecruitRefuseBean;
import com.mx.tordanix.model.bean.SomeWorkersCancelOrderBean;
import com.mx.tordanix.model.bean.WechatBean;

import java.util.Map;

/**
 * 订单的接口
 */
public interface IDatasContract {
    //View层
    interface IView extends IBaseView {

        /**
         * Data results come back as DatasBean through this pair.
         */
        void onDatasSuccess(DatasBean bean);

        void onDatasFailure(Throwable throwable);

        void onReceivedSuccess(ReceivedBean bean);

        void onReceivedFailure(Throwable throwable);

        /**
         * Refuse success carries a WechatBean, not a bean named for refusing.
         */
        void onRefuseSuccess(WechatBean bean);

        void onRefuseFailure(Throwable throwable);

        /**
         * cancelOrder results use SomeWorkersCancelOrderBean.
         */
        void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean);

        void onCancelOrderFailure(Throwable throwable);

        /**
         * The recruit agree and refuse outcomes each have their own bean type, RecruitAgreeBean
         * and RecruitRefuseBean.
         */
        void onRecruitAgreeSuccess(RecruitAgreeBean bean);

        void onRecruitAgreeFailure(Throwable throwable);

        /**
         * Failure methods all take a plain Throwable, so callers get no typed error per request.
         */
        void onRecruitRefuseSuccess(RecruitRefuseBean bean);

        void onRecruitRefuseFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {

        //订单
        void Data(Map<String, String> map, IDatasContract.IModel.IModelCallback callback);

        //确认收货
        void Received(Map<String, String> map, IDatasContract.IModel.IModelCallback callback);

        //拒绝
        void Refuse(Map<String, String> map, IDatasContract.IModel.IModelCallback callback);

        //取消订单
        void cancelOrder(Map<String, String> map, IDatasContract.IModel.IModelCallback callback);


        //招募同意
        void recruitAgree(Map<String, String> map, IDatasContract.IModel.IModelCallback callback);

        //招募拒绝
        void recruitRefuse(Map<String, String> map, IDatasContract.IModel.IModelCallback callback);

        //订单 回调
        interface IModelCallback {
            /**
             * Mirrors the view's twelve methods in the same order, so each model result maps to
             * exactly one view call.
             */
            void onDatasSuccess(DatasBean bean);

            void onDatasFailure(Throwable throwable);

            void onReceivedSuccess(ReceivedBean bean);

            void onReceivedFailure(Throwable throwable);

            void onRefuseSuccess(WechatBean bean);

            void onRefuseFailure(Throwable throwable);

            void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean);

            void onCancelOrderFailure(Throwable throwable);

            void onRecruitAgreeSuccess(RecruitAgreeBean bean);

            void onRecruitAgreeFailure(Throwable throwable);

            void onRecruitRefuseSuccess(RecruitRefuseBean bean);

            void onRecruitRefuseFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //订单
        void Data(Map<String, String> map);

        //确认收货
        void Received(Map<String, String> map);

        //拒绝
        void Refuse(Map<String, String> map);

        //取消订单
        void cancelOrder(Map<String, String> map);

        //招募同意
         void recruitAgree(Map<String, String> map);

        //招募拒绝
        void recruitRefuse(Map<String, String> map);
    }
}
