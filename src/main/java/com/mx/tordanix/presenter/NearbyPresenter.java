/*
 * Passes a nearby request map to NearbyModel and sends the model's answer to the view, either a
 * NearbyBean through onNearbySuccess or the Throwable through onNearbyFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.INearbyContract;
import com.mx.tordanix.model.NearbyModel;
import com.mx.tordanix.model.bean.NearbyBean;

import java.util.Map;

public class NearbyPresenter extends BasePresenter<INearbyContract.IView> implements INearbyContract.IPresenter {

    private NearbyModel nearbyModel;

    /**
     * Depends on nearbyModel having been created by initModel; before that the field is null and
     * this call would throw NullPointerException.
     */
    @Override
    public void nearby(Map<String, Object> map) {
        nearbyModel.nearby(map, new INearbyContract.IModel.IModelCallback() {

            @Override
            public void onNearbySuccess(NearbyBean bean) {
                getView().onNearbySuccess(bean);
            }

            @Override
            public void onNearbyFailure(Throwable e) {
                getView().onNearbyFailure(e);
            }
        });
    }

    @Override
    protected void initModel() {
        nearbyModel = new NearbyModel();
    }

}
