/*
 * Sends the caller's map to the service's help request and forwards the Help_Bean reply or the
 * error to the contract callback.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IHelpContract;
import com.mx.tordanix.model.bean.Help_Bean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class HelpModel implements IHelpContract.IModel {
    /**
     * Help returns at once; the anonymous observer keeps a reference to the callback until
     * onHelpSuccess or onHelpFailure runs, so it must stay usable until then.
     */
    @Override
    public void Help(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().help(map)
                .compose(CommonSchedulers.<Help_Bean>io2main())
                .subscribe(new CommonObserver<Help_Bean>() {
                    @Override
                    public void onNext(Help_Bean bean) {
                        callback.onHelpSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onHelpFailure(ex);
                    }
                });
    }
}
