/*
 * Couples a view, presenter and model for one nearby request: the presenter's nearby takes only a
 * parameter map, the model's nearby takes that map plus a callback, and the callback's NearbyBean
 * success and failure methods mirror the view's.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.NearbyBean;

import java.util.Map;

public interface INearbyContract {
    interface IModel {
        void nearby(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {
            void onNearbySuccess(NearbyBean nearbyBean);

            void onNearbyFailure(Throwable e);

        }
    }



    interface IView extends IBaseView {


        void onNearbySuccess(NearbyBean bean);

        void onNearbyFailure(Throwable e);
    }

    interface IPresenter {
        void nearby(Map<String, Object> map);

    }
}
