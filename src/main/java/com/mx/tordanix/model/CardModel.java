/*
 * Sends the card request through the service's integral method and forwards the CardBean reply or
 * the error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.ICardContract;
import com.mx.tordanix.model.bean.CardBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class CardModel implements ICardContract.IModel {

    /**
     * Card returns before the reply arrives; onCardSuccess receives each emitted bean and
     * onCardFailure receives any error the stream signals.
     */
    @Override
    public void Card(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().integral(map)
                .compose(CommonSchedulers.<CardBean>io2main())
                .subscribe(new CommonObserver<CardBean>() {
                    @Override
                    public void onNext(CardBean bean) {
                        callback.onCardSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onCardFailure(ex);
                    }
                });
    }
}
