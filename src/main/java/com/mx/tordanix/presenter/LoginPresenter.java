/*
 * Turns a login request into a LoginModel call and reports the outcome to the view, either a
 * LoginBean via onLoginSuccess or a Throwable via onLoginFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.ILoginContract;
import com.mx.tordanix.model.LoginModel;
import com.mx.tordanix.model.bean.LoginBean;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginContract.IView> implements ILoginContract.IPresenter {

    private LoginModel mLoginModel;

    /**
     * Uses mLoginModel, which is assigned only in initModel below, so initModel must run before
     * login or this call throws NullPointerException.
     */
    @Override
    public void login(Map<String, Object> map) {
        mLoginModel.login(map, new ILoginContract.IModel.IModelCallback() {

            @Override
            public void onLoginSuccess(LoginBean bean) {
                getView().onLoginSuccess(bean);
            }

            @Override
            public void onLoginFailure(Throwable e) {
                getView().onLoginFailure(e);
            }
        });
    }

    @Override
    protected void initModel() {
        mLoginModel = new LoginModel();
    }



}
