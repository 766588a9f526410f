/*
 * Forwards a request map to FKModel and relays the model's result to the view, either an IFK_Bean
 * through onFKSuccess or a Throwable through onFKFailure. The model field is assigned only in
 * initModel, so that must run before any request.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IFKContract;
import com.mx.tordanix.model.FKModel;
import com.mx.tordanix.model.bean.IFK_Bean;

import java.util.Map;

public class FKPresenter extends BasePresenter<IFKContract.IView> implements IFKContract.IPresenter{

    private FKModel fkModel;


    @Override
    protected void initModel() {

        fkModel = new FKModel();

    }

    @Override
    public void FKPresenter(Map<String, Object> map) {
        fkModel.FKModel(map, new IFKContract.IModel.IModelCallback() {


            @Override
            public void onFKSuccess(IFK_Bean bean) {

                getView().onFKSuccess(bean);
            }

            @Override
            public void onFKFailure(Throwable e) {
                getView().onFKFailure(e);
            }
        });

    }
}
