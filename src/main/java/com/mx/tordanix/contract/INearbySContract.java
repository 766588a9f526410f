/*
 * Seven requests share one shape. Each IPresenter method takes a parameter map. The IModel method
 * of the same name takes that map plus one shared IModelCallback. Each request has a
 * success/failure pair on that callback, which IView repeats with the same names and bean types.
 * Received and Refuse take String-valued maps while the other five take Object-valued maps, so
 * callers must build the matching map type.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.ApplyOrderBean;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.W_OrderBean;
import com.mx.tordanix.model.bean.WechatBean;

import java.util.Map;

public interface INearbySContract {
    interface IModel {
        void nearby(Map<String, Object> map, IModelCallback callback);

        void Received(Map<String, String> map, IModelCallback callback);

        void Refuse(Map<String, String> map, IModelCallback callback);

        void Cancel(Map<String, Object> map, IModelCallback callback);

        void Invite(Map<String, Object> map, IModelCallback callback);
        void orderDails(Map<String, Object> map, IModelCallback callback);
        void applyOrder(Map<String, Object> map, IModelCallback callback);
        /**
         * One callback object serves all seven requests, so an implementation must supply all
         * fourteen methods even if it only issues some of them. Which request finished is known
         * only from which method gets called.
         */
        interface IModelCallback {
            void onNearbySuccess(NearbyBeanS nearbyBean);

            void onNearbyFailure(Throwable e);

            void onReceivedSuccess(ReceivedBean receivedBean);

            void onReceivedFailure(Throwable e);

            /**
             * A successful Refuse is delivered as a WechatBean rather than a bean named after the
             * request, so handlers must read that type.
             */
            void onRefuseSuccess(WechatBean wechatBean);

            void onRefuseFailure(Throwable e);

            void onCancelSuccess(CancelBean cancelBean);

            void onCancelFailure(Throwable e);

            void onInviteSuccess(InviteBean inviteBean);

            void onInviteFailure(Throwable e);

            /**
             * This pair drops the on prefix the other callbacks use, and IView keeps the same
             * names.
             */
            void  applyOrderSuccess(ApplyOrderBean applyOrderBean);
            void applyOrderFailure(Throwable e);


            /**
             * The onorder pair carries a W_OrderBean and, unlike the other pairs, is not named
             * after any request method.
             */
            void onorderSuccess(W_OrderBean w_orderBean);
            void onorderFailure(Throwable e);
        }
    }

    interface IView extends IBaseView {


        void onNearbySuccess(NearbyBeanS bean);

        void onNearbyFailure(Throwable e);

        void onReceivedSuccess(ReceivedBean bean);

        void onReceivedFailure(Throwable e);

        void onRefuseSuccess(WechatBean bean);

        void onRefuseFailure(Throwable e);

        void onCancelSuccess(CancelBean cancelBean);

        void onCancelFailure(Throwable e);

        void onInviteSuccess(InviteBean inviteBean);

        void onInviteFailure(Throwable e);

        void  applyOrderSuccess(ApplyOrderBean applyOrderBean);
        void applyOrderFailure(Throwable e);


        void onorderSuccess(W_OrderBean w_orderBean);
        void onorderFailure(Throwable e);
    }

    interface IPresenter {
        void nearby(Map<String, Object> map);

        void Received(Map<String, String> map);

        void Refuse(Map<String, String> map);

        void Cancel(Map<String, Object> map);

        void Invite(Map<String, Object> map);


        void orderDails(Map<String, Object> map);
        void applyOrder(Map<String, Object> map);
    }
}
