package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IQuestionContract;
import com.mx.tordanix.model.QuestionModel;
import com.mx.tordanix.model.bean.IndexBean;

import java.util.Map;

/**
 * Relays Index results to the view. The field is named datailModel but holds a QuestionModel, and
 * it is null until initModel runs.
 */
public class QuestionPresenter extends BasePresenter<IQuestionContract.IView> implements IQuestionContract.IPresenter {
    private QuestionModel datailModel;

    @Override
    protected void initModel() {
        datailModel = new QuestionModel();
    }

    @Override
    public void Index(Map<String, Object> map) {
        // This contract's callback type is named Callback, not IModelCallback.
        datailModel.Index(map, new IQuestionContract.IModel.Callback() {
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
