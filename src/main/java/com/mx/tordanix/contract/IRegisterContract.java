/*
 * Register takes a parameter map on the presenter, and the model takes it plus an IModelCallback.
 * The onRegister pair, mirrored in IView, carries a RegisterBean. The nested types appear in view,
 * presenter, model order, which Java ignores.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.RegisterBean;

import java.util.Map;

public interface IRegisterContract {

    interface IView extends IBaseView {

        void onRegisterSuccess(RegisterBean bean);

        void onRegisterFailure(Throwable e);

    }


    interface IPresenter {
        void Register(Map<String, Object> map);
    }

    interface IModel {
        void  Register(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {
            void onRegisterSuccess(RegisterBean registerBean);

            void onRegisterFailure(Throwable e);

        }
    }
}
