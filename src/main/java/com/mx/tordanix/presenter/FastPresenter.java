/*
 * Passes the map given to Coll on to FastModel and hands the outcome to the view, a CollegeBean
 * through onCollSuccess or the Throwable through onCollFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IFastContract;
import com.mx.tordanix.model.FastModel;
import com.mx.tordanix.model.bean.CollegeBean;

import java.util.Map;

public class FastPresenter extends BasePresenter<IFastContract.IView> implements IFastContract.IPresenter {
    private FastModel fastModel;

    @Override
    protected void initModel() {
        // Coll dereferences this field, so calling Coll before initModel has run would throw
        // NullPointerException.
        fastModel = new FastModel();
    }

    @Override
    public void Coll(Map<String, Object> map) {
        fastModel.Coll(map, new IFastContract.IModel.IModelCallback() {

            @Override
            public void onCollSuccess(CollegeBean bean) {
                getView().onCollSuccess(bean);
            }

            @Override
            public void onCollFailure(Throwable e) {
                getView().onCollFailure(e);
            }
        });
    }
}
