/*
 * Backs the order contract with six service requests: order, order_all, fee, unreadMsg,
 * CloseunreadMsg and merch_mail. Each method passes the caller's map unchanged, applies the
 * io2main transformer and subscribes an anonymous CommonObserver that forwards the typed reply to
 * a success callback or the error to a failure callback. The class keeps no state, so the requests
 * are independent and their results can arrive in any order, each through its own callback pair.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IOrderContract;
import com.mx.tordanix.model.bean.CloseUnreadBean;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.MerchMailBean;
import com.mx.tordanix.model.bean.OrderAllBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.UnreadBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

/**
 * Every method is void and returns before its request completes, so a caller that needs several
 * results must wait for each callback rather than for the method to return.
 */
public class Index_OrderModel implements IOrderContract.IModel {
    /**
     * Order calls order and passes the Index_Orderbean reply to onOrderSuccess, or the error to
     * onOrderFailure.
     */
    @Override
    public void Order(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().order(map)
                .compose(CommonSchedulers.<Index_Orderbean>io2main())
                .subscribe(new CommonObserver<Index_Orderbean>() {
                    @Override
                    public void onNext(Index_Orderbean bean) {
                        callback.onOrderSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onOrderFailure(ex);
                    }
                });
    }

    /**
     * OrderAll calls order_all and delivers an OrderAllBean through onOrderAllSuccess, kept apart
     * from Order's result by its own callback methods.
     */
    @Override
    public void OrderAll(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().order_all(map)
                .compose(CommonSchedulers.<OrderAllBean>io2main())
                .subscribe(new CommonObserver<OrderAllBean>() {
                    @Override
                    public void onNext(OrderAllBean bean) {
                        callback.onOrderAllSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onOrderAllFailure(ex);
                    }
                });
    }

    /**
     * fee reports through the lowercase-prefixed onfeeSuccess and onfeeFailure.
     */
    @Override
    public void fee(Map<String, Object> map, final IModelCallback callback) {
        // The reply is typed as ReceivedBean, the same bean DatasModel.Received uses, but this
        // call uses plain subscribe.
        RetrofitManager.getInstance().create().fee(map)
                .compose(CommonSchedulers.<ReceivedBean>io2main())
                .subscribe(new CommonObserver<ReceivedBean>() {
                    @Override
                    public void onNext(ReceivedBean bean) {
                        callback.onfeeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onfeeFailure(ex);
                    }
                });
    }

    /**
     * unread calls the service method unreadMsg and hands an UnreadBean to onUnreadSuccess, or the
     * error to onUnreadFailure.
     */
    @Override
    public void unread(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().unreadMsg(map)
                .compose(CommonSchedulers.<UnreadBean>io2main())
                .subscribe(new CommonObserver<UnreadBean>() {
                    @Override
                    public void onNext(UnreadBean bean) {
                        callback.onUnreadSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onUnreadFailure(ex);
                    }
                });
    }

    /**
     * CloseUnread calls CloseunreadMsg, spelled as it stands, and reports a CloseUnreadBean or the
     * error through onCloseUnreadSuccess or onCloseUnreadFailure.
     */
    @Override
    public void CloseUnread(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().CloseunreadMsg(map)
                .compose(CommonSchedulers.<CloseUnreadBean>io2main())
                .subscribe(new CommonObserver<CloseUnreadBean>() {
                    @Override
                    public void onNext(CloseUnreadBean bean) {
                        callback.onCloseUnreadSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onCloseUnreadFailure(ex);
                    }
                });
    }

    /**
     * merchMail chains compose on the same line as merch_mail, which changes nothing; the
     * MerchMailBean goes to onMerchMailSuccess and any error to onMerchMailFailure.
     */
    @Override
    public void merchMail(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().merch_mail(map).compose(CommonSchedulers.<MerchMailBean>io2main())
                .subscribe(new CommonObserver<MerchMailBean>() {
                    @Override
                    public void onNext(MerchMailBean bean) {
                        callback.onMerchMailSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onMerchMailFailure(ex);
                    }
                });
    }
}
