/*
 * Sends the caller's map to the service's feed request and forwards the IFK_Bean reply or the
 * error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IFKContract;
import com.mx.tordanix.model.bean.IFK_Bean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class FKModel implements IFKContract.IModel {
    /**
     * The method shares the class name FKModel but is not a constructor, because it declares a
     * void return type; callers invoke it on an instance.
     */
    @Override
    public void FKModel(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().feed(map)
                .compose(CommonSchedulers.<IFK_Bean>io2main())
                .subscribe(new CommonObserver<IFK_Bean>() {
                    @Override
                    public void onNext(IFK_Bean bean) {
                        callback.onFKSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onFKFailure(ex);
                    }
                });
    }
}
