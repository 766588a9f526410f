/*
 * Sends the INFO_BEAN request with the caller's map, applies the io2main transformer and relays
 * the parsed Info_Bean or the error to the callback's oninfoSuccess or oninfoFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IprovesinfoContract;
import com.mx.tordanix.model.bean.Info_Bean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class OthersModel implements IprovesinfoContract.IModel {
    @Override
    public void info(Map<String, Object> map, final IModelCallback callback) {
        // Shares its method name and callback names with OtherModel.info but calls INFO_BEAN and
        // yields Info_Bean, so the two must not be swapped.
        RetrofitManager.getInstance().create().INFO_BEAN(map)
                .compose(CommonSchedulers.<Info_Bean>io2main())
                .subscribe(new CommonObserver<Info_Bean>() {
                    @Override
                    public void onNext(Info_Bean infoBean) {
                        callback.oninfoSuccess(infoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.oninfoFailure(t);
                    }
                });
    }
}
