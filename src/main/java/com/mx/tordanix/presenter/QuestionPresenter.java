/*
 * Passes the map given to Index to a QuestionModel and sends the IndexBean or Throwable it reports
 * to the view's onindexSuccess or onindexFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IQuestionContract;
import com.mx.tordanix.model.QuestionModel;
import com.mx.tordanix.model.bean.IndexBean;

import java.util.Map;

/**
 * Relays Index results to the view. questionModel is null until initModel runs.
 */
public class QuestionPresenter extends BasePresenter<IQuestionContract.IView> implements IQuestionContract.IPresenter {
    private QuestionModel questionModel;

    @Override
    protected void initModel() {
        questionModel = new QuestionModel();
    }

    @Override
    public void Index(Map<String, Object> map) {
        // This contract's callback type is named Callback, not IModelCallback as in the other
        // presenters, and neither of its methods checks isViewAttached before calling getView.
        questionModel.Index(map, new IQuestionContract.IModel.Callback() {
            @Override
            public void onindexSuccess(IndexBean mBean) {
                getView().onindexSuccess(mBean);
            }

            @Override
            public void onindexFailure(Throwable mThrowable) {
                getView().onindexFailure(mThrowable);
            }
        });

    }
}
