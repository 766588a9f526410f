/*
 * Relays a Help request: the map goes unchanged to HelpModel, and the model's callback is mapped
 * one to one onto the view's onHelpSuccess or onHelpFailure.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IHelpContract;
import com.mx.tordanix.model.HelpModel;
import com.mx.tordanix.model.bean.Help_Bean;

import java.util.Map;

public class Help_Presenter extends BasePresenter<IHelpContract.IView> implements IHelpContract.IPresenter {

    private HelpModel helpModel;

    @Override
    protected void initModel() {
        // Help relies on this assignment; until initModel has run, helpModel is null and Help
        // would throw NullPointerException.
        helpModel = new HelpModel();
    }

    @Override
    public void Help(Map<String, Object> map) {
        helpModel.Help(map, new IHelpContract.IModel.IModelCallback() {

            @Override
            public void onHelpSuccess(Help_Bean bean) {
                getView().onHelpSuccess(bean);
            }

            @Override
            public void onHelpFailure(Throwable e) {
                getView().onHelpFailure(e);
            }
        });
    }
}
