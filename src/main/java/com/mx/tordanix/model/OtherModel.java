/*
 * Runs two independent requests, prove_info and real, through the service from RetrofitManager and
 * relays each result to the matching pair of callback methods. Both use the io2main transformer
 * and a CommonObserver, and the class keeps no state between calls.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IproveinfoContract;
import com.mx.tordanix.model.bean.Prove_info_Bean;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class OtherModel implements IproveinfoContract.IModel {
    @Override
    public void info(Map<String, Object> map, final IModelCallback callback) {
        // The map is forwarded unchanged; the parsed Prove_info_Bean goes to oninfoSuccess and any
        // error to oninfoFailure.
        RetrofitManager.getInstance().create().prove_info(map)
                .compose(CommonSchedulers.<Prove_info_Bean>io2main())
                .subscribe(new CommonObserver<Prove_info_Bean>() {
                    @Override
                    public void onNext(Prove_info_Bean infoBean) {
                        callback.oninfoSuccess(infoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.oninfoFailure(t);
                    }
                });
    }

    @Override
    public void Real(Map<String, Object> map, final IModelCallback callback) {
        // Real is separate from info: neither waits for the other, so if a screen needs both
        // results it must order the calls itself through the callbacks.
        RetrofitManager.getInstance().create().real(map)
                .compose(CommonSchedulers.<RealBean>io2main())
                .subscribe(new CommonObserver<RealBean>() {
                    @Override
                    public void onNext(RealBean realBean) {
                        callback.onRealSuccess(realBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onRealFailure(t);
                    }
                });
    }
}
