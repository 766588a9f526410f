/*
 * Passes an exchange request from its view to ExchangeModel with the map unchanged, and relays the
 * model's ExchangeBean or Throwable to the view's onExchangeSuccess or onExchangeFailure. The
 * model is created in initModel and must exist before Exchange is called.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IExchangeContract;
import com.mx.tordanix.model.ExchangeModel;
import com.mx.tordanix.model.bean.ExchangeBean;

import java.util.Map;

public class ExchangePresenter extends BasePresenter<IExchangeContract.IView> implements IExchangeContract.IPresenter {
    private ExchangeModel exchangeModel;

    @Override
    protected void initModel() {
        exchangeModel = new ExchangeModel();

    }

    @Override
    public void Exchange(Map<String, Object> map) {
        exchangeModel.Exchange(map, new IExchangeContract.IModel.IModelCallback() {
            @Override
            public void onExchangeSuccess(ExchangeBean bean) {
                getView().onExchangeSuccess(bean);
            }

            @Override
            public void onExchangeFailure(Throwable e) {
                getView().onExchangeFailure(e);
            }
        });
    }
}
