/*
 * Reward takes a parameter map on the presenter, and the model method adds an IModelCallback. The
 * onReward success/failure pair, mirrored in IView, delivers a RewardBean or a Throwable.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.RewardBean;

import java.util.Map;

public interface IRewardContract {
    interface IModel {
        void  Reward(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {

            void onRewardSuccess(RewardBean rewardBean);

            void onRewardFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {

        void onRewardSuccess(RewardBean bean);

        void onRewardFailure(Throwable e);
    }

    interface IPresenter {
        void  Reward(Map<String, Object> map);

    }
}
