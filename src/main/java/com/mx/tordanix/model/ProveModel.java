/*
 * Sends the prove request with a string-valued map, applies the io2main transformer and relays the
 * parsed UpLoadBean or the error to onproveSuccess or onproveFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IproveContract;
import com.mx.tordanix.model.bean.UpLoadBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class ProveModel implements IproveContract.IModel {
    @Override
    public void prove(Map<String, String> map, final IModelCallback callback) {
         RetrofitManager.getInstance().create().prove(map)
                 .compose(CommonSchedulers.<UpLoadBean>io2main())
                 .subscribe(new CommonObserver<UpLoadBean>() {
                     @Override
                     public void onNext(UpLoadBean upLoadBean) {
                         callback.onproveSuccess(upLoadBean);
                     }

                     @Override
                     public void onError(Throwable t) {
                         callback.onproveFailure(t);
                     }
                 });
    }
}
