/*
 * Sends the reward_stock request with the caller's map, applies the io2main transformer and relays
 * the parsed RewardBean or the error to onRewardSuccess or onRewardFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IRewardContract;
import com.mx.tordanix.model.bean.RewardBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class RewardModel implements IRewardContract.IModel {
    @Override
    public void Reward(Map<String, Object> map, final IModelCallback callback) {
        // Each call starts a new request; no result is cached here, so every refresh goes to the
        // network.
        RetrofitManager.getInstance().create().reward_stock(map)
                .compose(CommonSchedulers.<RewardBean>io2main())
                .subscribe(new CommonObserver<RewardBean>() {
                    @Override
                    public void onNext(RewardBean rewardBean) {
                        callback.onRewardSuccess(rewardBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onRewardFailure(t);
                    }
                });
    }
}
