/*
 * Groups three independent requests, banner, message and no_examin, each built the same way. The
 * map goes to the service method unchanged, the io2main transformer is applied, and an anonymous
 * CommonObserver forwards the reply bean or the error to the matching pair of callback methods.
 * The class keeps no fields, so calls share no state and may be made in any order.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IBannerContract;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.ExaminBean;
import com.mx.tordanix.model.bean.MessageBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class BannerModel implements IBannerContract.IModel {
    /**
     * Banner reports through onBannerSuccess or onBannerFailure; the callback parameter is final
     * because the anonymous observer captures it.
     */
    @Override
    public void Banner(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().banner(map)
                .compose(CommonSchedulers.<BannerBean>io2main())
                .subscribe(new CommonObserver<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bean) {
                        callback.onBannerSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onBannerFailure(ex);
                    }
                });
    }

    /**
     * Message has the same shape with MessageBean; its separate callback methods keep its result
     * apart from Banner's even when both requests are in flight.
     */
    @Override
    public void Message(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().message(map)
                .compose(CommonSchedulers.<MessageBean>io2main())
                .subscribe(new CommonObserver<MessageBean>() {
                    @Override
                    public void onNext(MessageBean bean) {
                        callback.onMessageSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onMessageFailure(ex);
                    }
                });
    }

    /**
     * Examin maps to the service method no_examin, not one named examin; its reply arrives as
     * ExaminBean through onExaminSuccess, or the error through onExaminFailure.
     */
    @Override
    public void Examin(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().no_examin(map)
                .compose(CommonSchedulers.<ExaminBean>io2main())
                .subscribe(new CommonObserver<ExaminBean>() {
                    @Override
                    public void onNext(ExaminBean bean) {
                        callback.onExaminSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onExaminFailure(ex);
                    }
                });
    }
}
