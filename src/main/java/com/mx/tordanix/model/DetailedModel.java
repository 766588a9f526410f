/*
 * Wraps three requests, flowing, w_order_eva and order_progress, behind the contract's Detailed,
 * OrderEva and ProgressDetails methods. Each passes the caller's map unchanged, applies the
 * io2main transformer, and forwards the typed reply or the error to its own callback pair. The
 * methods share nothing, so they may be called in any order and their results arrive
 * independently.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IDetailedContract;
import com.mx.tordanix.model.bean.FlowingBean;
import com.mx.tordanix.model.bean.OrderEvaBean;
import com.mx.tordanix.model.bean.ProgressDetailsBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class DetailedModel implements IDetailedContract.IModel {
    /**
     * Detailed maps to the service method flowing and delivers a FlowingBean to onDetailedSuccess,
     * or the error to onDetailedFailure.
     */
    @Override
    public void Detailed(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().flowing(map)
                .compose(CommonSchedulers.<FlowingBean>io2main())
                .subscribe(new CommonObserver<FlowingBean>() {
                    @Override
                    public void onNext(FlowingBean bean) {
                        callback.onDetailedSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onDetailedFailure(ex);
                    }
                });
    }

    /**
     * OrderEva calls w_order_eva; its OrderEvaBean goes to onOrderEvaSuccess and any error to
     * onOrderEvaFailure.
     */
    @Override
    public void OrderEva(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().w_order_eva(map)
                .compose(CommonSchedulers.<OrderEvaBean>io2main())
                .subscribe(new CommonObserver<OrderEvaBean>() {
                    @Override
                    public void onNext(OrderEvaBean bean) {
                        callback.onOrderEvaSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onOrderEvaFailure(ex);
                    }
                });
    }

    /**
     * ProgressDetails calls order_progress and hands a ProgressDetailsBean to
     * onProgressDetailsSuccess, or the error to onProgressDetailsFailure.
     */
    @Override
    public void ProgressDetails(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().order_progress(map)
                .compose(CommonSchedulers.<ProgressDetailsBean>io2main())
                .subscribe(new CommonObserver<ProgressDetailsBean>() {
                    @Override
                    public void onNext(ProgressDetailsBean bean) {
                        callback.onProgressDetailsSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onProgressDetailsFailure(ex);
                    }
                });
    }
}
