/*
 * Routes six kinds of order requests from the view through one Index_OrderModel and back. Each
 * public method passes its map to the model method of the same name, along with a new anonymous
 * IModelCallback. Every such callback here implements all twelve success and failure methods, but
 * forwards only the pair matching its request and leaves the other ten empty. The unread,
 * CloseUnread and merchMail callbacks return without touching the view when isViewAttached() is
 * false, while Order, OrderAll and fee forward straight to getView(). The model is created in
 * initModel and must exist before any request.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IOrderContract;
import com.mx.tordanix.model.Index_OrderModel;
import com.mx.tordanix.model.bean.CloseUnreadBean;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.MerchMailBean;
import com.mx.tordanix.model.bean.OrderAllBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.UnreadBean;

import java.util.Map;

public class Index_OrderPresenter extends BasePresenter<IOrderContract.IView> implements IOrderContract.IPresenter {

    /**
     * Shared by all six request methods, so one model instance serves every call on this
     * presenter; it stays null until initModel runs.
     */
    private Index_OrderModel index_orderModel;



    @Override
    protected void initModel() {
        // Each request method dereferences this field, so a request made before initModel would
        // throw NullPointerException.
        index_orderModel = new Index_OrderModel();
    }

    /**
     * Sends map to Index_OrderModel.Order; only onOrderSuccess and onOrderFailure reach the view,
     * passing the Index_Orderbean or Throwable unchanged.
     */
    @Override
    public void Order(Map<String, Object> map) {
        index_orderModel.Order(map, new IOrderContract.IModel.IModelCallback() {

            @Override
            public void onOrderSuccess(Index_Orderbean orderbean) {
                   getView().onOrderSuccess(orderbean);
            }

            @Override
            public void onOrderFailure(Throwable e) {
                getView().onOrderFailure(e);
            }

            // This handler and the nine after it are empty so the anonymous class covers the whole
            // callback type; if the model invoked any of them for this request, the result would
            // be ignored.
            @Override
            public void onOrderAllSuccess(OrderAllBean bean) {

            }

            @Override
            public void onOrderAllFailure(Throwable e) {

            }

            @Override
            public void onUnreadSuccess(UnreadBean bean) {

            }

            @Override
            public void onUnreadFailure(Throwable e) {

            }

            @Override
            public void onCloseUnreadSuccess(CloseUnreadBean bean) {

            }

            @Override
            public void onCloseUnreadFailure(Throwable e) {

            }

            @Override
            public void onfeeSuccess(ReceivedBean bean) {

            }

            @Override
            public void onfeeFailure(Throwable e) {

            }

            @Override
            public void onMerchMailSuccess(MerchMailBean bean) {

            }

            @Override
            public void onMerchMailFailure(Throwable e) {

            }
        });

    }

    /**
     * Same shape as Order but wired to the OrderAll pair: an OrderAllBean goes to
     * onOrderAllSuccess, a Throwable to onOrderAllFailure.
     */
    @Override
    public void OrderAll(Map<String, Object> map) {
        index_orderModel.OrderAll(map, new IOrderContract.IModel.IModelCallback() {
            // Overrides are matched by method name, so listing the OrderAll pair first changes
            // nothing about which handler the model reaches.
            @Override
            public void onOrderAllSuccess(OrderAllBean bean) {
                getView().onOrderAllSuccess(bean);
            }

            @Override
            public void onOrderAllFailure(Throwable e) {
                getView().onOrderAllFailure(e);
            }

            // Empty for the same reason as the unused handlers in Order.
            @Override
            public void onOrderSuccess(Index_Orderbean orderbean) {

            }

            @Override
            public void onOrderFailure(Throwable e) {

            }

            @Override
            public void onUnreadSuccess(UnreadBean bean) {

            }

            @Override
            public void onUnreadFailure(Throwable e) {

            }

            @Override
            public void onCloseUnreadSuccess(CloseUnreadBean bean) {

            }

            @Override
            public void onCloseUnreadFailure(Throwable e) {

            }

            @Override
            public void onfeeSuccess(ReceivedBean bean) {

            }

            @Override
            public void onfeeFailure(Throwable e) {

            }

            @Override
            public void onMerchMailSuccess(MerchMailBean bean) {

            }

            @Override
            public void onMerchMailFailure(Throwable e) {

            }
        });
    }
    /**
     * Sends map to the model's fee method; only onfeeSuccess, with its ReceivedBean, and
     * onfeeFailure are passed on to the view.
     */
    @Override
    public void fee(Map<String, Object> map) {
        index_orderModel.fee(map, new IOrderContract.IModel.IModelCallback() {
            @Override
            public void onfeeSuccess(ReceivedBean bean) {
                getView().onfeeSuccess(bean);
            }

            @Override
            public void onfeeFailure(Throwable e) {
                getView().onfeeFailure(e);
            }

            @Override
            public void onOrderSuccess(Index_Orderbean orderbean) {

            }

            @Override
            public void onOrderFailure(Throwable e) {

            }

            @Override
            public void onOrderAllSuccess(OrderAllBean bean) {

            }

            @Override
            public void onOrderAllFailure(Throwable e) {

            }

            @Override
            public void onUnreadSuccess(UnreadBean bean) {

            }

            @Override
            public void onUnreadFailure(Throwable e) {

            }

            @Override
            public void onCloseUnreadSuccess(CloseUnreadBean bean) {

            }

            @Override
            public void onCloseUnreadFailure(Throwable e) {

            }

            @Override
            public void onMerchMailSuccess(MerchMailBean bean) {

            }

            @Override
            public void onMerchMailFailure(Throwable e) {

            }
        });
    }

    /**
     * From here on, the three requests guard each forwarded result with isViewAttached(), so a
     * response that arrives while that check is false never calls getView().
     */
    @Override
    public void unread(Map<String, Object> map) {
        index_orderModel.unread(map, new IOrderContract.IModel.IModelCallback() {
            @Override
            public void onUnreadSuccess(UnreadBean bean) {
                // The early return keeps getView() from being called in that case; the UnreadBean
                // is discarded, not kept for later.
                if(!isViewAttached()){
                    return;
                }
                getView().onUnreadSuccess(bean);
            }

            @Override
            public void onUnreadFailure(Throwable e) {
                // Failures are dropped under the same condition, so the view receives no error
                // either.
                if (!isViewAttached()) {
                    return;
                }
                getView().onUnreadFailure(e);
            }

            @Override
            public void onOrderSuccess(Index_Orderbean orderbean) {

            }

            @Override
            public void onOrderFailure(Throwable e) {

            }

            @Override
            public void onOrderAllSuccess(OrderAllBean bean) {

            }

            @Override
            public void onOrderAllFailure(Throwable e) {

            }

            @Override
            public void onCloseUnreadSuccess(CloseUnreadBean bean) {

            }

            @Override
            public void onCloseUnreadFailure(Throwable e) {

            }

            @Override
            public void onfeeSuccess(ReceivedBean bean) {

            }

            @Override
            public void onfeeFailure(Throwable e) {

            }

            @Override
            public void onMerchMailSuccess(MerchMailBean bean) {

            }

            @Override
            public void onMerchMailFailure(Throwable e) {

            }
        });
    }

    /**
     * Forwards only the CloseUnread pair, each behind the same attached-view check used by unread.
     */
    @Override
    public void CloseUnread(Map<String, Object> map) {
        index_orderModel.CloseUnread(map, new IOrderContract.IModel.IModelCallback() {
            @Override
            public void onCloseUnreadSuccess(CloseUnreadBean bean) {
                if(!isViewAttached()){
                    return;
                }
                // Reached only after the guard, so getView() is called here only while
                // isViewAttached() is true.
                getView().onCloseUnreadSuccess(bean);
            }

            @Override
            public void onCloseUnreadFailure(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onCloseUnreadFailure(e);
            }

            // The unused handlers follow a different order than in the other callbacks; only the
            // overridden names matter, so this has no effect.
            @Override
            public void onMerchMailSuccess(MerchMailBean bean) {

            }

            @Override
            public void onMerchMailFailure(Throwable e) {

            }

            @Override
            public void onOrderSuccess(Index_Orderbean orderbean) {

            }

            @Override
            public void onOrderFailure(Throwable e) {

            }

            @Override
            public void onOrderAllSuccess(OrderAllBean bean) {

            }

            @Override
            public void onOrderAllFailure(Throwable e) {

            }
            @Override
            public void onUnreadSuccess(UnreadBean bean) {

            }

            @Override
            public void onUnreadFailure(Throwable e) {

            }
            @Override
            public void onfeeSuccess(ReceivedBean bean) {

            }

            @Override
            public void onfeeFailure(Throwable e) {

            }

        });
    }

    /**
     * Mirrors CloseUnread for the merchMail pair, passing a MerchMailBean or Throwable to the view
     * only when isViewAttached() holds.
     */
    @Override
    public void merchMail(Map<String, Object> map) {
        index_orderModel.merchMail(map, new IOrderContract.IModel.IModelCallback() {
            @Override
            public void onMerchMailSuccess(MerchMailBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onMerchMailSuccess(bean);
            }

            @Override
            public void onMerchMailFailure(Throwable e) {
                // Skipped when detached, like the failure paths in unread and CloseUnread.
                if (!isViewAttached()) {
                    return;
                }
                getView().onMerchMailFailure(e);
            }

            @Override
            public void onCloseUnreadSuccess(CloseUnreadBean bean) {

            }

            @Override
            public void onCloseUnreadFailure(Throwable e) {

            }

            @Override
            public void onOrderSuccess(Index_Orderbean orderbean) {

            }

            @Override
            public void onOrderFailure(Throwable e) {

            }

            @Override
            public void onOrderAllSuccess(OrderAllBean bean) {

            }

            @Override
            public void onOrderAllFailure(Throwable e) {

            }
            @Override
            public void onUnreadSuccess(UnreadBean bean) {

            }

            @Override
            public void onUnreadFailure(Throwable e) {

            }
            @Override
            public void onfeeSuccess(ReceivedBean bean) {

            }

            // Last of the ten unused handlers for merchMail; a fee result arriving here would be
            // ignored.
            @Override
            public void onfeeFailure(Throwable e) {

            }
        });
    }


}
