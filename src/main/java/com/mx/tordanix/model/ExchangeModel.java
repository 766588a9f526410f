/*
 * Fetches data through the service's integral_info method, which sits beside the integral method
 * CardModel uses, and forwards the ExchangeBean reply or the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IExchangeContract;
import com.mx.tordanix.model.bean.ExchangeBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class ExchangeModel implements IExchangeContract.IModel {
    /**
     * Exchange returns before the request completes; results arrive only through onExchangeSuccess
     * or onExchangeFailure.
     */
    @Override
    public void Exchange(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().integral_info(map)
                .compose(CommonSchedulers.<ExchangeBean>io2main())
                .subscribe(new CommonObserver<ExchangeBean>() {
                    @Override
                    public void onNext(ExchangeBean bean) {
                        callback.onExchangeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onExchangeFailure(ex);
                    }
                });
    }
}
