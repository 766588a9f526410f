/*
 * Sends the register request with the caller's map, applies the io2main transformer and relays the
 * parsed RegisterBean to onRegisterSuccess, or the Throwable to onRegisterFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IRegisterContract;
import com.mx.tordanix.model.bean.RegisterBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class RegisterModel implements IRegisterContract.IModel {
    @Override
    public void Register(Map<String, Object> map, final IModelCallback callback) {

        // The map is forwarded unchanged; whether registration actually succeeded has to be read
        // from the bean by the callback.
        RetrofitManager.getInstance().create().register(map)
                .compose(CommonSchedulers.<RegisterBean>io2main())
                .subscribe(new CommonObserver<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        callback.onRegisterSuccess(registerBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onRegisterFailure(t);
                    }
                });
    }
}
