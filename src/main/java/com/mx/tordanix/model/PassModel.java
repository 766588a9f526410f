/*
 * Sends the password request with the caller's map, applies the io2main transformer and passes the
 * parsed PassBean to onQuestSuccess, or the Throwable to onQuestFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IPassWordContract;
import com.mx.tordanix.model.bean.PassBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class PassModel implements IPassWordContract.IModel {
    @Override
    public void PassWord(Map<String, Object> map, final IModelCallback callback) {
        // The map goes out as is; any field the call needs must already be in it, since nothing
        // here adds or checks values.
        RetrofitManager.getInstance().create().password(map)
                .compose(CommonSchedulers.<PassBean>io2main())
                .subscribe(new CommonObserver<PassBean>() {
                    @Override
                    public void onNext(PassBean passBean) {
                        callback.onQuestSuccess(passBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onQuestFailure(t);
                    }
                });

    }
}
