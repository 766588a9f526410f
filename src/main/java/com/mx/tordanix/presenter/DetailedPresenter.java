/*
 * Connects a view to DetailedModel for three requests, Detailed, OrderEva and ProgressDetails,
 * each passing the caller's map straight through to the model method of the same name. The shared
 * callback interface has six methods. Each request supplies its own anonymous callback that
 * forwards one success and failure pair to the view and ignores the rest. The model is built once
 * in initModel and reused by every request.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IDetailedContract;
import com.mx.tordanix.model.DetailedModel;
import com.mx.tordanix.model.bean.FlowingBean;
import com.mx.tordanix.model.bean.OrderEvaBean;
import com.mx.tordanix.model.bean.ProgressDetailsBean;

import java.util.Map;

public class DetailedPresenter extends BasePresenter<IDetailedContract.IView> implements IDetailedContract.IPresenter {
    /**
     * Set only in initModel; each request dereferences it, so a call made before initModel throws
     * a NullPointerException.
     */
    private DetailedModel detailedModel;

    @Override
    protected void initModel() {
        detailedModel = new DetailedModel();

    }

    @Override
    public void Detailed(Map<String, Object> map) {
        detailedModel.Detailed(map, new IDetailedContract.IModel.IModelCallback() {
            // The Detailed request's success result is a FlowingBean, not a bean named after the
            // request.
            @Override
            public void onDetailedSuccess(FlowingBean bean) {
                getView().onDetailedSuccess(bean);
            }

            @Override
            public void onDetailedFailure(Throwable e) {
                getView().onDetailedFailure(e);

            }

            // Empty: this callback serves only the Detailed request.
            @Override
            public void onOrderEvaSuccess(OrderEvaBean bean) {

            }

            @Override
            public void onOrderEvaFailure(Throwable e) {

            }

            @Override
            public void onProgressDetailsSuccess(ProgressDetailsBean bean) {

            }

            @Override
            public void onProgressDetailsFailure(Throwable e) {

            }
        });
    }

    @Override
    public void OrderEva(Map<String, Object> map) {
        // Only onOrderEvaSuccess and onOrderEvaFailure reach the view; the OrderEvaBean or the
        // error is passed on unchanged.
        detailedModel.OrderEva(map, new IDetailedContract.IModel.IModelCallback() {
            @Override
            public void onDetailedSuccess(FlowingBean bean) {

            }

            @Override
            public void onDetailedFailure(Throwable e) {

            }

            @Override
            public void onOrderEvaSuccess(OrderEvaBean bean) {
                getView().onOrderEvaSuccess(bean);

            }

            @Override
            public void onOrderEvaFailure(Throwable e) {
                getView().onOrderEvaFailure(e);

            }

            @Override
            public void onProgressDetailsSuccess(ProgressDetailsBean bean) {

            }

            @Override
            public void onProgressDetailsFailure(Throwable e) {

            }
        });
    }

    @Override
    public void ProgressDetails(Map<String, Object> map) {
        // Of the six callback methods, only the progress-details pair calls the view, with a
        // ProgressDetailsBean on success.
        detailedModel.ProgressDetails(map, new IDetailedContract.IModel.IModelCallback() {
            @Override
            public void onDetailedSuccess(FlowingBean bean) {

            }

            @Override
            public void onDetailedFailure(Throwable e) {

            }

            @Override
            public void onOrderEvaSuccess(OrderEvaBean bean) {

            }

            @Override
            public void onOrderEvaFailure(Throwable e) {

            }

            @Override
            public void onProgressDetailsSuccess(ProgressDetailsBean bean) {
                getView().onProgressDetailsSuccess(bean);
            }

            @Override
            public void onProgressDetailsFailure(Throwable e) {
                getView().onProgressDetailsFailure(e);

            }
        });
    }
}
