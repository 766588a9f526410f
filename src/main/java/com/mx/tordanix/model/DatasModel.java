/*
 * Wraps six service requests, each taking a Map<String, String> rather than the Map<String,
 * Object> the other models in this package use, so values must be turned into strings before the
 * call. Data and Refuse use plain subscribe, while Received, cancelOrder, recruitAgree and
 * recruitRefuse use safeSubscribe. Every method forwards the reply bean or the error to its own
 * pair of callback methods and keeps no state between calls.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IDatasContract;
import com.mx.tordanix.model.bean.DatasBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.RecruitAgreeBean;
import com.mx.tordanix.model.bean.RecruitRefuseBean;
import com.mx.tordanix.model.bean.SomeWorkersCancelOrderBean;
import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class DatasModel implements IDatasContract.IModel {
    /**
     * Data calls datas and passes the DatasBean to onDatasSuccess, or the error to onDatasFailure.
     */
    @Override
    public void Data(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().datas(map)
                .compose(CommonSchedulers.<DatasBean>io2main())
                .subscribe(new CommonObserver<DatasBean>() {
                    @Override
                    public void onNext(DatasBean bean) {
                        callback.onDatasSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onDatasFailure(ex);
                    }
                });
    }

    /**
     * Refuse calls the service method jujue and receives its reply typed as WechatBean, which is
     * handed to onRefuseSuccess; errors go to onRefuseFailure.
     */
    @Override
    public void Refuse(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().jujue(map)
                .compose(CommonSchedulers.<WechatBean>io2main())
                .subscribe(new CommonObserver<WechatBean>() {
                    @Override
                    public void onNext(WechatBean bean) {
                        callback.onRefuseSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onRefuseFailure(ex);
                    }
                });
    }

    /**
     * Received calls apply_private_domain. safeSubscribe wraps the observer so that an exception
     * thrown from onNext, here from onReceivedSuccess, is caught and delivered to onError, so
     * onReceivedFailure can run after a success callback that threw.
     */
    @Override
    public void Received(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().apply_private_domain(map)
                .compose(CommonSchedulers.<ReceivedBean>io2main())
                .safeSubscribe(new CommonObserver<ReceivedBean>() {
                    @Override
                    public void onNext(ReceivedBean bean) {
                        callback.onReceivedSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onReceivedFailure(ex);
                    }
                });
    }

    /**
     * cancelOrder follows the same safeSubscribe shape with some_workers_cancel_order and
     * SomeWorkersCancelOrderBean, reporting through onCancelOrderSuccess or onCancelOrderFailure.
     */
    @Override
    public void cancelOrder(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().some_workers_cancel_order(map)
                .compose(CommonSchedulers.<SomeWorkersCancelOrderBean>io2main())
                .safeSubscribe(new CommonObserver<SomeWorkersCancelOrderBean>() {
                    @Override
                    public void onNext(SomeWorkersCancelOrderBean bean) {
                        callback.onCancelOrderSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onCancelOrderFailure(ex);
                    }
                });
    }

    /**
     * recruitAgree sends recruit_agree and reports a RecruitAgreeBean through
     * onRecruitAgreeSuccess, or the error through onRecruitAgreeFailure.
     */
    @Override
    public void recruitAgree(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().recruit_agree(map)
                .compose(CommonSchedulers.<RecruitAgreeBean>io2main())
                .safeSubscribe(new CommonObserver<RecruitAgreeBean>() {
                    @Override
                    public void onNext(RecruitAgreeBean bean) {
                        callback.onRecruitAgreeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onRecruitAgreeFailure(ex);
                    }
                });
    }

    /**
     * recruitRefuse mirrors recruitAgree with recruit_refuse and RecruitRefuseBean; the two use
     * separate callback methods, so both requests can be outstanding at once without their results
     * mixing.
     */
    @Override
    public void recruitRefuse(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().recruit_refuse(map)
                .compose(CommonSchedulers.<RecruitRefuseBean>io2main())
                .safeSubscribe(new CommonObserver<RecruitRefuseBean>() {
                    @Override
                    public void onNext(RecruitRefuseBean bean) {
                        callback.onRecruitRefuseSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onRecruitRefuseFailure(ex);
                    }
                });
    }
}
