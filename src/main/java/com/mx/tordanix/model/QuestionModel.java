/*
 * Sends the index request with the caller's map, applies the io2main transformer and relays the
 * parsed IndexBean or the error to onindexSuccess or onindexFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IQuestionContract;
import com.mx.tordanix.model.bean.IndexBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class QuestionModel implements IQuestionContract.IModel {
    @Override
    public void Index(Map<String, Object> map, final Callback callback) {
        RetrofitManager.getInstance().create().index(map)
                .compose(CommonSchedulers.<IndexBean>io2main())
                .subscribe(new CommonObserver<IndexBean>() {
                    @Override
                    public void onNext(IndexBean indexBean) {
                        callback.onindexSuccess(indexBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onindexFailure(t);
                    }
                });
    }
}
