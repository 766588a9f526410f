/*
 * Six order-related requests follow one pattern. Each IPresenter method takes only a
 * String-to-Object parameter map. The IModel method of the same name also takes an IModelCallback,
 * and that callback's success/failure pairs reappear in IView with the same names and bean types.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.CloseUnreadBean;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.MerchMailBean;
import com.mx.tordanix.model.bean.OrderAllBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.UnreadBean;

import java.util.Map;

public interface IOrderContract {
    interface IModel {
        void  unread(Map<String, Object> map, IModelCallback callback);
        void  OrderAll(Map<String, Object> map, IModelCallback callback);
        void  fee(Map<String, Object> map, IModelCallback callback);


        void  CloseUnread(Map<String, Object> map, IModelCallback callback);
        void  Order(Map<String, Object> map, IModelCallback callback);
        void  merchMail(Map<String, Object> map, IModelCallback callback);

        /**
         * A single callback covers all six requests, so an implementer writes all twelve methods
         * and tells results apart only by which method is invoked.
         */
        interface IModelCallback {
            void onUnreadSuccess(UnreadBean unreadBean);

            void onUnreadFailure(Throwable e);


            void onOrderAllSuccess(OrderAllBean orderAllBean);

            void onOrderAllFailure(Throwable e);


            /**
             * A successful fee request is delivered as a ReceivedBean, the same bean type
             * IReceivedOrderContract uses for its Received result.
             */
            void onfeeSuccess(ReceivedBean receivedBean);

            void onfeeFailure(Throwable e);

            void onCloseUnreadSuccess(CloseUnreadBean closeUnreadBean);

            void onCloseUnreadFailure(Throwable e);

            /**
             * Order and OrderAll are separate requests with separate callbacks: Order yields an
             * Index_Orderbean, and OrderAll yields an OrderAllBean.
             */
            void onOrderSuccess(Index_Orderbean index_orderbean);

            void onOrderFailure(Throwable e);


            void onMerchMailSuccess(MerchMailBean merchMailBean);

            void onMerchMailFailure(Throwable e);
        }
    }

    interface IView extends IBaseView {

        void onUnreadSuccess(UnreadBean bean);

        void onUnreadFailure(Throwable e);



        void onOrderAllSuccess(OrderAllBean bean);

        void onOrderAllFailure(Throwable e);




        void onfeeSuccess(ReceivedBean bean);

        void onfeeFailure(Throwable e);


        void onCloseUnreadSuccess(CloseUnreadBean bean);

        void onCloseUnreadFailure(Throwable e);


        void onOrderSuccess(Index_Orderbean bean);

        void onOrderFailure(Throwable e);

        void onMerchMailSuccess(MerchMailBean bean);

        void onMerchMailFailure(Throwable e);
    }

    interface IPresenter {
        void  unread(Map<String, Object> map);
        void  OrderAll(Map<String, Object> map);
        void  fee(Map<String, Object> map);
        void  CloseUnread(Map<String, Object> map);
        void  Order(Map<String, Object> map);
        void  merchMail(Map<String, Object> map);
    }
}
