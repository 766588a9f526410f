/*
 * Turns seven view requests (Cancel, nearby, orderDails, Invite, applyOrder, Received and Refuse)
 * into calls on one NearbysModel, passing each request map through unchanged with a new anonymous
 * callback. Every callback implements all fourteen methods of the shared IModelCallback interface.
 * Each one forwards the success and failure pair of its own request to the same-named view method,
 * and Received and Refuse also forward applyOrderFailure; the other bodies are empty, so any other
 * result delivered to that callback is dropped. initModel must run before any request, because
 * each request dereferences the model field.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.INearbySContract;
import com.mx.tordanix.model.NearbysModel;
import com.mx.tordanix.model.bean.ApplyOrderBean;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.W_OrderBean;
import com.mx.tordanix.model.bean.WechatBean;

import java.util.Map;

/**
 * Bound to INearbySContract.IView through BasePresenter, whose getView and isViewAttached the
 * callbacks call only when a model result arrives.
 */
public class NearbySPresenter extends BasePresenter<INearbySContract.IView> implements INearbySContract.IPresenter {
    /**
     * The only model instance, shared by all seven requests; it is null until initModel assigns
     * it, so a request made before that throws NullPointerException.
     */
    private NearbysModel nearbyModel;

    @Override
    protected void initModel() {
        // Each call builds a fresh model and replaces the one held here, so every later request
        // goes to the new instance.
        nearbyModel = new NearbysModel();
    }

    /**
     * Passes the map to the model's Cancel. A CancelBean or Throwable comes back through
     * onCancelSuccess or onCancelFailure and is handed to the view without an isViewAttached
     * check, while the other twelve callback methods do nothing.
     */
    @Override
    public void Cancel(Map<String, Object> map) {
        // The anonymous callback holds a reference to this presenter, so getView inside it reads
        // the view current when the model answers, not the one present when the request was sent.
        nearbyModel.Cancel(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {

            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {

            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {
                getView().onCancelSuccess(mBean);
            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {
                getView().onCancelFailure(mThrowable);
            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {

            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {

            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {

            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {

            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {

            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {

            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {

            }
        });

    }

    /**
     * Same pattern as Cancel for the nearby query: the model's NearbyBeanS result goes to
     * onNearbySuccess and any Throwable to onNearbyFailure, neither checking isViewAttached, and
     * every other callback body is empty.
     */
    @Override
    public void nearby(Map<String, Object> map) {
        nearbyModel.nearby(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {

            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {

            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {

            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {

            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {

            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {

            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {

            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {

            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {

            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {
                getView().onNearbySuccess(mBean);
            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {
                getView().onNearbyFailure(mThrowable);
            }
        });

    }

    /**
     * Requests order details; the answer arrives through the onorder pair rather than a method
     * named after orderDails, carrying a W_OrderBean on success.
     */
    @Override
    public void orderDails(Map<String, Object> map) {
        nearbyModel.orderDails(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {

            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {

            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {

            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {

            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {

            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {

            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {

            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {
                // Success reaches the view only while one is attached, so a result arriving after
                // detach is discarded; the failure path below has no such check.
                if (isViewAttached()) {
                    getView().onorderSuccess(mBean);
                }

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {
                // Forwarded without an isViewAttached check, unlike the success above.
                getView().onorderFailure(mThrowable);
            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {

            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {

            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {

            }
        });

    }

    /**
     * Sends the invite map; an InviteBean on success and a Throwable on failure are the only
     * results passed on.
     */
    @Override
    public void Invite(Map<String, Object> map) {
        nearbyModel.Invite(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {

            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {

            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {

            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {

            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {

            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {

            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {

            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {

            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {

            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {
                // With no view attached, the InviteBean is dropped rather than delivered.
                if (isViewAttached()) {
                    getView().onInviteSuccess(mBean);
                }

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {
                getView().onInviteFailure(mThrowable);
            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {

            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {

            }
        });

    }

    /**
     * Sends the apply-order map; the success and failure callbacks here have no on prefix
     * (applyOrderSuccess and applyOrderFailure), and success is delivered only to an attached
     * view.
     */
    @Override
    public void applyOrder(Map<String, Object> map) {
        nearbyModel.applyOrder(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {

            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {

            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {

            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {

            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {
                if (isViewAttached()) {
                    getView().applyOrderSuccess(mApplyOrderBean);
                }
            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {
                getView().applyOrderFailure(mThrowable);
            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {

            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {

            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {

            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {

            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {

            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {

            }
        });
    }

    /**
     * Unlike the requests above, this one takes a Map of String to String, as does Refuse. It
     * forwards the ReceivedBean on success and the Throwable on failure, and it also passes any
     * applyOrderFailure the model reports to the view's applyOrderFailure.
     */
    @Override
    public void Received(Map<String, String> map) {
        nearbyModel.Received(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {

            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {

            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {

            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {

            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {

            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {
                // An applyOrder-type failure raised for this Received request reaches the view
                // through the same method that applyOrder failures use.
                getView().applyOrderFailure(mThrowable);
            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {
                // Delivers the ReceivedBean only while a view is attached.
                if (isViewAttached()) {
                    getView().onReceivedSuccess(mBean);
                }
            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {
                getView().onReceivedFailure(mThrowable);
            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {

            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {

            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {

            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {

            }
        });

    }

    /**
     * Sends the refusal map. The model reports success with a WechatBean through onRefuseSuccess,
     * which reaches the view only while one is attached. Failures come through onRefuseFailure or
     * applyOrderFailure, and both are forwarded directly.
     */
    @Override
    public void Refuse(Map<String, String> map) {
        nearbyModel.Refuse(map, new INearbySContract.IModel.IModelCallback() {
            @Override
            public void onRefuseSuccess(WechatBean mBean) {
                if (isViewAttached()) {
                    getView().onRefuseSuccess(mBean);
                }
            }

            @Override
            public void onRefuseFailure(Throwable mThrowable) {
                getView().onRefuseFailure(mThrowable);
            }

            @Override
            public void onCancelSuccess(CancelBean mBean) {

            }

            @Override
            public void onCancelFailure(Throwable mThrowable) {

            }

            @Override
            public void applyOrderSuccess(ApplyOrderBean mApplyOrderBean) {

            }

            @Override
            public void applyOrderFailure(Throwable mThrowable) {
                // As in Received, an applyOrder failure reported for this request goes to the
                // view's applyOrderFailure.
                getView().applyOrderFailure(mThrowable);
            }

            @Override
            public void onReceivedSuccess(ReceivedBean mBean) {

            }

            @Override
            public void onReceivedFailure(Throwable mThrowable) {

            }

            @Override
            public void onorderSuccess(W_OrderBean mBean) {

            }

            @Override
            public void onorderFailure(Throwable mThrowable) {

            }

            @Override
            public void onInviteSuccess(InviteBean mBean) {

            }

            @Override
            public void onInviteFailure(Throwable mThrowable) {

            }

            @Override
            public void onNearbySuccess(NearbyBeanS mBean) {

            }

            @Override
            public void onNearbyFailure(Throwable mThrowable) {

            }
        });

    }
}
