/*
 * Forwards the map given to Info to a QuestionInfoModel and passes its Question_InfoBean or
 * Throwable to the view's onInfoSuccess or onInfoFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IQuestion_InfoContract;
import com.mx.tordanix.model.QuestionInfoModel;
import com.mx.tordanix.model.bean.Question_InfoBean;

import java.util.Map;

public class Question_InfoPresenter extends BasePresenter<IQuestion_InfoContract.IView> implements IQuestion_InfoContract.IPresenter {
    /**
     * Null until initModel runs; Info dereferences it, so calling Info first throws
     * NullPointerException.
     */
    private QuestionInfoModel questionInfoModel;

    @Override
    protected void initModel() {
        questionInfoModel = new QuestionInfoModel();
    }

    @Override
    public void Info(Map<String, Object> map) {
        // getView is read when the model answers, with no isViewAttached check.
        questionInfoModel.Info(map, new IQuestion_InfoContract.IModel.IModelCallback() {
            @Override
            public void onInfoSuccess(Question_InfoBean mBean) {
                getView().onInfoSuccess(mBean);
            }

            @Override
            public void onInfoFailure(Throwable mThrowable) {
                getView().onInfoFailure(mThrowable);
            }
        });
    }
}
