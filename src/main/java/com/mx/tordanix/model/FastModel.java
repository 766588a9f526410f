/*
 * Sends the caller's map to the service's college request and forwards the CollegeBean reply or
 * the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IFastContract;
import com.mx.tordanix.model.bean.CollegeBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class FastModel implements IFastContract.IModel {
    /**
     * Coll starts the request and returns; onCollSuccess receives each bean the stream emits and
     * onCollFailure receives the error if it fails.
     */
    @Override
    public void Coll(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().college(map)
                .compose(CommonSchedulers.<CollegeBean>io2main())
                .subscribe(new CommonObserver<CollegeBean>() {
                    @Override
                    public void onNext(CollegeBean bean) {
                        callback.onCollSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onCollFailure(ex);
                    }
                });
    }
}
