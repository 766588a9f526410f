/*
 * Sends the caller's map to the service method NEARBY_BEAN and forwards the NearbyBean reply or
 * the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.INearbyContract;
import com.mx.tordanix.model.bean.NearbyBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class NearbyModel implements INearbyContract.IModel {
    /**
     * nearby returns at once; onNearbySuccess receives each emitted bean and onNearbyFailure the
     * error, and the callback is final because the anonymous observer captures it.
     */
    @Override
    public void nearby(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().NEARBY_BEAN(map)
                .compose(CommonSchedulers.<NearbyBean>io2main())
                .subscribe(new CommonObserver<NearbyBean>() {
                    @Override
                    public void onNext(NearbyBean bean) {
                        callback.onNearbySuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onNearbyFailure(ex);
                    }
                });
    }
}
