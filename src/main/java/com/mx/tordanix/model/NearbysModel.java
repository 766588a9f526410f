/*
 * Sends each of seven requests through the service returned by
 * RetrofitManager.getInstance().create() and reports each outcome to the callback it was given.
 * Every method passes the caller's map to one service method and applies the CommonSchedulers
 * io2main transformer. It then subscribes a CommonObserver whose onNext calls the matching success
 * method and whose onError calls the matching failure method. The class holds no fields, so the
 * methods share no state and can be called in any order or repeatedly.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.INearbySContract;
import com.mx.tordanix.model.bean.ApplyOrderBean;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.W_OrderBean;
import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

/**
 * No Disposable is kept from any subscription, so a request started here cannot be cancelled
 * through this class; whatever the callback does must still be valid when a late result arrives.
 */
public class NearbysModel implements INearbySContract.IModel {
    @Override
    public void Cancel(Map<String, Object> map, final IModelCallback callback) {
        // The map is used as the request parameters exactly as given; nothing here checks, adds or
        // removes entries, so the caller must supply every key the cancel call needs.
        RetrofitManager.getInstance().create().cancel(map)
                .compose(CommonSchedulers.<CancelBean>io2main())
                .subscribe(new CommonObserver<CancelBean>() {
                    @Override
                    public void onNext(CancelBean cancelBean) {
                        // The bean is handed on as parsed; deciding whether the server reported
                        // success inside it is left to the callback.
                        callback.onCancelSuccess(cancelBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every error that reaches the observer, whether from the request or from
                        // the transformer, ends here and is forwarded unchanged, with no retry or
                        // logging.
                        callback.onCancelFailure(t);
                    }
                });
    }

    @Override
    public void nearby(Map<String, Object> map, final IModelCallback callback) {
        // Same pattern as Cancel, with the result parsed as NearbyBeanS and sent to
        // onNearbySuccess or onNearbyFailure.
        RetrofitManager.getInstance().create().nearby(map)
                .compose(CommonSchedulers.<NearbyBeanS>io2main())
                .subscribe(new CommonObserver<NearbyBeanS>() {
                    @Override
                    public void onNext(NearbyBeanS nearbyBean) {
                        callback.onNearbySuccess(nearbyBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onNearbyFailure(t);
                    }
                });
    }

    @Override
    public void orderDails(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().w_order_detail(map)
                .compose(CommonSchedulers.<W_OrderBean>io2main())
                .safeSubscribe(new CommonObserver<W_OrderBean>() {
                    @Override
                    public void onNext(W_OrderBean w_orderBean) {
                        callback.onorderSuccess(w_orderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onorderFailure(t);
                    }
                });
    }

    @Override
    public void Invite(Map<String, Object> map, final IModelCallback callback) {
        // Invite sends its map to the service's balance method and expects an InviteBean back, so
        // the service method, the bean type and the callback pair must be changed together.
        RetrofitManager.getInstance().create().balance(map)
                .compose(CommonSchedulers.<InviteBean>io2main())
                .subscribe(new CommonObserver<InviteBean>() {
                    @Override
                    public void onNext(InviteBean inviteBean) {
                        callback.onInviteSuccess(inviteBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onInviteFailure(t);
                    }
                });
    }

    @Override
    public void applyOrder(Map<String, Object> map, final IModelCallback callback) {
        // The apply_order result is passed as an ApplyOrderBean; note the callback methods here
        // are named applyOrderSuccess and applyOrderFailure, without the on prefix used elsewhere.
        RetrofitManager.getInstance().create().apply_order(map)
                .compose(CommonSchedulers.<ApplyOrderBean>io2main())
                .subscribe(new CommonObserver<ApplyOrderBean>() {
                    @Override
                    public void onNext(ApplyOrderBean applyOrderBean) {
                        callback.applyOrderSuccess(applyOrderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.applyOrderFailure(t);
                    }
                });
    }

    /**
     * Received and Refuse take a Map<String, String>, unlike the other methods, which matches the
     * parameter type of apply_private_domain and jujue; every value must already be a string.
     */
    @Override
    public void Received(Map<String, String> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().apply_private_domain(map)
                .compose(CommonSchedulers.<ReceivedBean>io2main())
                .safeSubscribe(new CommonObserver<ReceivedBean>() {
                    @Override
                    public void onNext(ReceivedBean receivedBean) {
                        callback.onReceivedSuccess(receivedBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onReceivedFailure(t);
                    }
                });

    }

    @Override
    public void Refuse(Map<String, String> map, final IModelCallback callback) {
        // The jujue result is parsed as WechatBean and delivered to onRefuseSuccess as is.
        RetrofitManager.getInstance().create().jujue(map)
                .compose(CommonSchedulers.<WechatBean>io2main())
                .subscribe(new CommonObserver<WechatBean>() {
                    @Override
                    public void onNext(WechatBean wechatBean) {
                        callback.onRefuseSuccess(wechatBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onRefuseFailure(t);
                    }
                });
    }
}
