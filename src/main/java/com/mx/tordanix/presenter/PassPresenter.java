/*
 * Sends the map given to PassWord to a PassModel and hands the resulting PassBean or Throwable to
 * the view's onQuestSuccess or onQuestFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IPassWordContract;
import com.mx.tordanix.model.PassModel;
import com.mx.tordanix.model.bean.PassBean;

import java.util.Map;

/**
 * Relays PassWord results to the view. passModel is null until initModel runs.
 */
public class PassPresenter extends BasePresenter<IPassWordContract.IView> implements IPassWordContract.IPresenter {
    private PassModel passModel;

    @Override
    protected void initModel() {
        passModel = new PassModel();
    }

    @Override
    public void PassWord(Map<String, Object> map) {
        // Both callbacks call getView when the model answers, with no isViewAttached check, and
        // the callback names use Quest rather than PassWord.
        passModel.PassWord(map, new IPassWordContract.IModel.IModelCallback() {
            @Override
            public void onQuestSuccess(PassBean mBean) {

                getView().onQuestSuccess(mBean);

            }

            @Override
            public void onQuestFailure(Throwable mThrowable) {
                getView().onQuestFailure(mThrowable);
            }
        });
    }
}
