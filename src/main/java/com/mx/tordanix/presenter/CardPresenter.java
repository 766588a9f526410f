/*
 * Sends a card request from its view to CardModel with the map unchanged, and passes the model's
 * CardBean or Throwable to the view's onCardSuccess or onCardFailure; the model must already have
 * been created in initModel.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.ICardContract;
import com.mx.tordanix.model.CardModel;
import com.mx.tordanix.model.bean.CardBean;

import java.util.Map;

public class CardPresenter extends BasePresenter<ICardContract.IView> implements ICardContract.IPresenter {
    private CardModel cardModel;

    @Override
    protected void initModel() {
        cardModel = new CardModel();

    }

    @Override
    public void Card(Map<String, Object> map) {
        cardModel.Card(map, new ICardContract.IModel.IModelCallback() {
            @Override
            public void onCardSuccess(CardBean bean) {
                getView().onCardSuccess(bean);
            }

            @Override
            public void onCardFailure(Throwable e) {
                getView().onCardFailure(e);
            }
        });
    }
}
