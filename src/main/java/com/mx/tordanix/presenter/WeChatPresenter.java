/*
 * Forwards one request: WeChat passes its parameter map to a WeChatModel created in initModel. The
 * callback relays the resulting WithdrawalBean or Throwable straight to the view, with no
 * attachment check. Its callback type has just two methods, so unlike the other presenters it
 * leaves no handler empty.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IWechatContract;
import com.mx.tordanix.model.WeChatModel;
import com.mx.tordanix.model.bean.WithdrawalBean;

import java.util.Map;

public class WeChatPresenter extends BasePresenter<IWechatContract.IView> implements IWechatContract.IPresenter {
    private WeChatModel weChatModel;

    @Override
    protected void initModel() {
        weChatModel=new WeChatModel();
    }

    @Override
    public void WeChat(Map<String, Object> params) {
        weChatModel.WeChat(params, new IWechatContract.IModel.IModelCallback() {
            @Override
            public void onWeChatSuccess(WithdrawalBean withdrawalBean) {
                getView().onWeChatSuccess(withdrawalBean);
            }

            @Override
            public void onWeChatFailure(Throwable t) {
                getView().onWeChatFailure(t);
            }
        });
    }
}
