/*
 * Sends the index_person request with the caller's map, applies the io2main transformer and relays
 * the parsed ReceivedBean or the error to onReceivedSuccess or onReceivedFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IReceivedOrderContract;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class Received_Model implements IReceivedOrderContract.IModel {
    @Override
    public void Received(Map<String, Object> map, final IModelCallback callback) {
        // Yields the same ReceivedBean type as NearbysModel.Received but from index_person with an
        // Object-valued map, and uses subscribe rather than safeSubscribe.
        RetrofitManager.getInstance().create().index_person(map)
                .compose(CommonSchedulers.<ReceivedBean>io2main())
                .subscribe(new CommonObserver<ReceivedBean>() {
                    @Override
                    public void onNext(ReceivedBean receivedBean) {
                        callback.onReceivedSuccess(receivedBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onReceivedFailure(t);
                    }
                });
    }
}
