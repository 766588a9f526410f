/*
 * Two requests, Real and info, take a parameter map on the presenter, and the same-named model
 * methods add a shared IModelCallback. The onReal pair carries a RealBean and the oninfo pair
 * carries a Prove_info_Bean, and IView repeats both pairs.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.Prove_info_Bean;
import com.mx.tordanix.model.bean.RealBean;

import java.util.Map;

public interface IproveinfoContract {
    interface IModel {
        void  Real(Map<String, Object> map, IModelCallback callback);
        void  info(Map<String, Object> map, IModelCallback callback);
        /**
         * Both requests report here, so an implementer must handle all four methods.
         */
        interface IModelCallback {


            void onRealSuccess(RealBean realBean);

            void onRealFailure(Throwable e);


            void oninfoSuccess(Prove_info_Bean prove_info_bean);

            void oninfoFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {
        void onRealSuccess(RealBean bean);

        void onRealFailure(Throwable e);


        void oninfoSuccess(Prove_info_Bean bean);

        void oninfoFailure(Throwable e);
    }

    interface IPresenter {
        void  Real(Map<String, Object> map);
        void  info(Map<String, Object> map);
    }
}
