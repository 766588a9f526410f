/*
 * Passes the map given to Reward to a RewardModel and delivers the RewardBean or Throwable to the
 * view's onRewardSuccess or onRewardFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IRewardContract;
import com.mx.tordanix.model.RewardModel;
import com.mx.tordanix.model.bean.RewardBean;

import java.util.Map;

public class RewardPresenter extends BasePresenter<IRewardContract.IView> implements IRewardContract.IPresenter {
    private RewardModel rewardModel;

    @Override
    protected void initModel() {
        rewardModel = new RewardModel();
    }

    @Override
    public void Reward(Map<String, Object> map) {
        // Both results go to the view without an isViewAttached check, with getView read at the
        // moment the model answers.
        rewardModel.Reward(map, new IRewardContract.IModel.IModelCallback() {
            @Override
            public void onRewardSuccess(RewardBean mBean) {
                getView().onRewardSuccess(mBean);
            }

            @Override
            public void onRewardFailure(Throwable mThrowable) {
                getView().onRewardFailure(mThrowable);
            }
        });

    }
}
