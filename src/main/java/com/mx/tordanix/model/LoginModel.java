/*
 * Sends the login parameters in the caller's map to the service's login request and forwards the
 * LoginBean reply or the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.ILoginContract;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class  LoginModel implements ILoginContract.IModel {

    /**
     * login returns before the request completes; the outcome arrives only through onLoginSuccess
     * or onLoginFailure.
     */
    @Override
    public void login(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().login(map)
                .compose(CommonSchedulers.<LoginBean>io2main())
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        callback.onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onLoginFailure(ex);
                    }
                });
    }
}
