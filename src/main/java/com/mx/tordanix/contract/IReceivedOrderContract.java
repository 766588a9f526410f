/*
 * Received here takes an Object-valued map, unlike the String-valued map of INearbySContract's
 * Received. The model adds an IModelCallback whose onReceived pair, mirrored in IView, carries a
 * ReceivedBean.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.ReceivedBean;

import java.util.Map;

public interface IReceivedOrderContract {
    interface IModel {
        void  Received(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {
            void onReceivedSuccess(ReceivedBean receivedBean);

            void onReceivedFailure(Throwable e);


        }
    }



    interface IView extends IBaseView {

        void onReceivedSuccess(ReceivedBean bean);

        void onReceivedFailure(Throwable e);
    }

    interface IPresenter {
        void  Received(Map<String, Object> map);

    }
}
