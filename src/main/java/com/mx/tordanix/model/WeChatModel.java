/*
 * Sends the withdrawal request with the caller's map, applies the io2main transformer and relays
 * the parsed WithdrawalBean to onWeChatSuccess, or the Throwable to onWeChatFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IWechatContract;
import com.mx.tordanix.model.bean.WithdrawalBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class WeChatModel implements IWechatContract.IModel {
    @Override
    public void WeChat(Map<String, Object> map, final IModelCallback callback) {

        // WeChat is backed by the service's withdrawal method, so the bean type and callback pair
        // follow that call rather than the method name.
        RetrofitManager.getInstance().create().withdrawal(map)
                .compose(CommonSchedulers.<WithdrawalBean>io2main())
                .subscribe(new CommonObserver<WithdrawalBean>() {
                    @Override
                    public void onNext(WithdrawalBean withdrawalBean) {
                        callback.onWeChatSuccess(withdrawalBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onWeChatFailure(t);
                    }
                });
    }
}
