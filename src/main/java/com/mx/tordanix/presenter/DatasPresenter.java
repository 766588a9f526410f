/*
 * Routes six requests from a view to DatasModel: Data, Refuse, Received, recruitAgree,
 * recruitRefuse and cancelOrder, each handing its string-to-string map to the model method of the
 * same name. One callback interface with twelve methods serves all six. Every request builds a new
 * anonymous callback in which exactly one success and failure pair calls the view and the other
 * ten methods do nothing. A response can therefore reach the view only through the pair chosen
 * when the request was made. The single model instance is created in initModel and shared by all
 * requests.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IDatasContract;
import com.mx.tordanix.model.DatasModel;
import com.mx.tordanix.model.bean.DatasBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.RecruitAgreeBean;
import com.mx.tordanix.model.bean.RecruitRefuseBean;
import com.mx.tordanix.model.bean.SomeWorkersCancelOrderBean;
import com.mx.tordanix.model.bean.WechatBean;

import java.util.Map;

public class DatasPresenter extends BasePresenter<IDatasContract.IView> implements IDatasContract.IPresenter {
    /**
     * Shared by all six request methods and assigned only in initModel; a request issued before
     * that dereferences null and throws a NullPointerException.
     */
    private DatasModel datasModel;

    @Override
    protected void initModel() {
        datasModel = new DatasModel();

    }

    @Override
    public void Data(Map<String, String> map) {
        datasModel.Data(map, new IDatasContract.IModel.IModelCallback() {
            @Override
            public void onDatasSuccess(DatasBean bean) {
                // Success delivers a DatasBean to the view; the failure path hands over the
                // Throwable unchanged.
                getView().onDatasSuccess(bean);
            }

            @Override
            public void onDatasFailure(Throwable e) {
                getView().onDatasFailure(e);

            }

            // Empty because this callback belongs to the Data request; the ten methods for other
            // requests are present only because the interface requires them.
            @Override
            public void onRefuseSuccess(WechatBean bean) {

            }

            @Override
            public void onRefuseFailure(Throwable e) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean bean) {

            }

            @Override
            public void onReceivedFailure(Throwable e) {

            }

            @Override
            public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {

            }

            @Override
            public void onRecruitAgreeFailure(Throwable e) {

            }

            @Override
            public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {

            }

            @Override
            public void onRecruitRefuseFailure(Throwable e) {

            }

            @Override
            public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {

            }

            @Override
            public void onCancelOrderFailure(Throwable e) {

            }
        });
    }

    @Override
    public void Refuse(Map<String, String> map) {
        // The refuse response is typed as WechatBean, so the view's onRefuseSuccess receives that
        // bean type.
        datasModel.Refuse(map, new IDatasContract.IModel.IModelCallback() {
            @Override
            public void onDatasSuccess(DatasBean bean) {

            }

            @Override
            public void onDatasFailure(Throwable e) {

            }

            // getView() is evaluated when the response arrives rather than when the request is
            // made, so the result reaches whatever view getView() returns at that time.
            @Override
            public void onRefuseSuccess(WechatBean bean) {
                getView().onRefuseSuccess(bean);
            }

            @Override
            public void onRefuseFailure(Throwable e) {
                getView().onRefuseFailure(e);

            }

            @Override
            public void onReceivedSuccess(ReceivedBean bean) {

            }

            @Override
            public void onReceivedFailure(Throwable e) {

            }

            @Override
            public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {

            }

            @Override
            public void onRecruitAgreeFailure(Throwable e) {

            }

            @Override
            public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {

            }

            @Override
            public void onRecruitRefuseFailure(Throwable e) {

            }

            // Empty: a cancel-order result passed to this Refuse callback would never reach the
            // view.
            @Override
            public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {

            }

            @Override
            public void onCancelOrderFailure(Throwable e) {

            }
        });
    }

    @Override
    public void Received(Map<String, String> map) {
        // Only onReceivedSuccess and onReceivedFailure are connected; a ReceivedBean or the error
        // goes to the view.
        datasModel.Received(map, new IDatasContract.IModel.IModelCallback() {
            @Override
            public void onDatasSuccess(DatasBean bean) {

            }

            @Override
            public void onDatasFailure(Throwable e) {

            }

            @Override
            public void onRefuseSuccess(WechatBean bean) {

            }

            @Override
            public void onRefuseFailure(Throwable e) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean bean) {
                getView().onReceivedSuccess(bean);
            }

            @Override
            public void onReceivedFailure(Throwable e) {
                // Received failures reach the view only through onReceivedFailure; nothing is
                // logged here, so the view must handle the error itself.
                getView().onReceivedFailure(e);

            }

            @Override
            public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {

            }

            @Override
            public void onRecruitAgreeFailure(Throwable e) {

            }

            @Override
            public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {

            }

            @Override
            public void onRecruitRefuseFailure(Throwable e) {

            }

            @Override
            public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {

            }

            @Override
            public void onCancelOrderFailure(Throwable e) {

            }
        });
    }

    @Override
    public void recruitAgree(Map<String, String> map) {
        // Agreeing and refusing a recruit are separate requests with separate beans,
        // RecruitAgreeBean here and RecruitRefuseBean in recruitRefuse, each reported through its
        // own view pair.
        datasModel.recruitAgree(map, new IDatasContract.IModel.IModelCallback() {
            @Override
            public void onDatasSuccess(DatasBean bean) {

            }

            @Override
            public void onDatasFailure(Throwable e) {

            }

            @Override
            public void onRefuseSuccess(WechatBean bean) {

            }

            @Override
            public void onRefuseFailure(Throwable e) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean bean) {

            }

            @Override
            public void onReceivedFailure(Throwable e) {

            }

            @Override
            public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {
                getView().onRecruitAgreeSuccess(bean);

            }

            @Override
            public void onRecruitAgreeFailure(Throwable e) {
                // The error is passed on as is; the presenter neither wraps it nor retries the
                // request.
                getView().onRecruitAgreeFailure(e);

            }

            @Override
            public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {

            }

            @Override
            public void onRecruitRefuseFailure(Throwable e) {

            }

            @Override
            public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {

            }

            @Override
            public void onCancelOrderFailure(Throwable e) {

            }
        });
    }

    @Override
    public void recruitRefuse(Map<String, String> map) {
        // Only the recruit-refuse pair forwards to the view, which differs from Refuse, whose
        // result arrives through onRefuseSuccess.
        datasModel.recruitRefuse(map, new IDatasContract.IModel.IModelCallback() {
            @Override
            public void onDatasSuccess(DatasBean bean) {

            }

            @Override
            public void onDatasFailure(Throwable e) {

            }

            @Override
            public void onRefuseSuccess(WechatBean bean) {

            }

            @Override
            public void onRefuseFailure(Throwable e) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean bean) {

            }

            @Override
            public void onReceivedFailure(Throwable e) {

            }

            @Override
            public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {

            }

            @Override
            public void onRecruitAgreeFailure(Throwable e) {

            }

            @Override
            public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {
                // Success hands the RecruitRefuseBean straight to the view without inspecting it.
                getView().onRecruitRefuseSuccess(bean);

            }

            @Override
            public void onRecruitRefuseFailure(Throwable e) {
                getView().onRecruitRefuseFailure(e);

            }

            @Override
            public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {

            }

            @Override
            public void onCancelOrderFailure(Throwable e) {

            }
        });
    }

    @Override
    public void cancelOrder(Map<String, String> map) {
        // Runs the model's cancelOrder request: success carries a SomeWorkersCancelOrderBean to
        // onCancelOrderSuccess, and failure passes the Throwable to onCancelOrderFailure.
        datasModel.cancelOrder(map, new IDatasContract.IModel.IModelCallback() {
            @Override
            public void onDatasSuccess(DatasBean bean) {

            }

            @Override
            public void onDatasFailure(Throwable e) {

            }

            @Override
            public void onRefuseSuccess(WechatBean bean) {

            }

            @Override
            public void onRefuseFailure(Throwable e) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean bean) {

            }

            @Override
            public void onReceivedFailure(Throwable e) {

            }

            @Override
            public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {

            }

            @Override
            public void onRecruitAgreeFailure(Throwable e) {

            }

            @Override
            public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {

            }

            @Override
            public void onRecruitRefuseFailure(Throwable e) {

            }

            // Every other method in this callback is empty, so this pair is the only way
            // cancelOrder results reach the view.
            @Override
            public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {
                getView().onCancelOrderSuccess(bean);
            }

            @Override
            public void onCancelOrderFailure(Throwable e) {
                getView().onCancelOrderFailure(e);
            }
        });
    }
}
