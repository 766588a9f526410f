/*
 * Declares the login request. The presenter takes the parameter map, and the model also takes the
 * callback, which returns a LoginBean or a Throwable through methods named like the view's.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.LoginBean;

import java.util.Map;

/**
 * 登录
 */
public interface ILoginContract {
    //View层
    interface IView extends IBaseView {
        void onLoginSuccess(LoginBean bean);

        void onLoginFailure(Throwable throwable);

    }

    //Model 层
    interface IModel {

        //登录接口
        void login(Map<String, Object> map, IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            void onLoginSuccess(LoginBean bean);

            void onLoginFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //登录接口
        void login(Map<String, Object> map);



    }
}
