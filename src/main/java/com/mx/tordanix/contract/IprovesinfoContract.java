/*
 * A single info request takes a parameter map on the presenter, and the model adds an
 * IModelCallback. Its oninfo pair, mirrored in IView, delivers an Info_Bean, unlike
 * IproveinfoContract's info, which delivers a Prove_info_Bean.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.Info_Bean;

import java.util.Map;

public interface IprovesinfoContract {
    interface IModel {
        void  info(Map<String, Object> map, IModelCallback callback);
        interface IModelCallback {


            void oninfoSuccess(Info_Bean info_bean);

            void oninfoFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {
 void oninfoSuccess(Info_Bean bean);

        void oninfoFailure(Throwable e);
    }

    interface IPresenter {

        void  info(Map<String, Object> map);
    }
}
