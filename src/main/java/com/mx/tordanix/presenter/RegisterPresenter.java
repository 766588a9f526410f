/*
 * Passes the map given to Register to a RegisterModel and delivers the RegisterBean or Throwable
 * to the view's onRegisterSuccess or onRegisterFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IRegisterContract;
import com.mx.tordanix.model.RegisterModel;
import com.mx.tordanix.model.bean.RegisterBean;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<IRegisterContract.IView> implements IRegisterContract.IPresenter {
    /**
     * Assigned in initModel, which sits below Register in the file. The order of declarations has
     * no effect, but Register throws NullPointerException if it is called before initModel.
     */
    private RegisterModel mRegisterModel;

    @Override
    public void Register(Map<String, Object> map) {
        mRegisterModel.Register(map, new IRegisterContract.IModel.IModelCallback() {

            @Override
            public void onRegisterSuccess(RegisterBean mRegisterBean) {
                getView().onRegisterSuccess(mRegisterBean);
            }

            @Override
            public void onRegisterFailure(Throwable mThrowable) {
                getView().onRegisterFailure(mThrowable);
            }
        });

    }

    @Override

    protected void initModel() {
        mRegisterModel = new RegisterModel();
    }
}
