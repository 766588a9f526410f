/*
 * Bridges a view to BannerModel for three independent requests, Banner, Message and Examin, each
 * passing the caller's map straight to the model method of the same name. All three share one
 * callback interface with six methods. Each request builds its own anonymous callback that
 * forwards only its own success and failure pair to the view and leaves the other four methods
 * empty. The model field is set only in initModel, so every request needs that to have run first.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IBannerContract;
import com.mx.tordanix.model.BannerModel;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.ExaminBean;
import com.mx.tordanix.model.bean.MessageBean;

import java.util.Map;

public class BannerPresenter extends BasePresenter<IBannerContract.IView> implements IBannerContract.IPresenter {
    /**
     * Created in initModel and shared by all three request methods; until then it is null, and any
     * request would throw a NullPointerException.
     */
    private BannerModel bannerModel;

    @Override
    protected void initModel() {
        bannerModel = new BannerModel();

    }

    @Override
    public void Banner(Map<String, Object> map) {
        bannerModel.Banner(map, new IBannerContract.IModel.IModelCallback() {
            @Override
            public void onBannerSuccess(BannerBean bean) {
                getView().onBannerSuccess(bean);
            }

            @Override
            public void onBannerFailure(Throwable e) {
                getView().onBannerFailure(e);
            }

            // Left empty because this callback serves only the Banner request; a message or examin
            // result arriving here would be dropped.
            @Override
            public void onMessageSuccess(MessageBean bean) {

            }

            @Override
            public void onMessageFailure(Throwable e) {

            }

            @Override
            public void onExaminSuccess(ExaminBean bean) {

            }

            @Override
            public void onExaminFailure(Throwable e) {

            }
        });
    }

    @Override
    public void Message(Map<String, Object> map) {
        bannerModel.Message(map, new IBannerContract.IModel.IModelCallback() {
            @Override
            public void onBannerSuccess(BannerBean bean) {

            }

            @Override
            public void onBannerFailure(Throwable e) {

            }

            @Override
            public void onMessageSuccess(MessageBean bean) {
                getView().onMessageSuccess(bean);
            }

            @Override
            public void onMessageFailure(Throwable e) {
                getView().onMessageFailure(e);
            }

            @Override
            public void onExaminSuccess(ExaminBean bean) {

            }

            @Override
            public void onExaminFailure(Throwable e) {

            }
        });
    }

    @Override
    public void Examin(Map<String, Object> map) {
        // Of the six callback methods, only onExaminSuccess and onExaminFailure reach the view.
        bannerModel.Examin(map, new IBannerContract.IModel.IModelCallback() {
            @Override
            public void onBannerSuccess(BannerBean bean) {

            }

            @Override
            public void onBannerFailure(Throwable e) {

            }

            @Override
            public void onMessageSuccess(MessageBean bean) {

            }

            @Override
            public void onMessageFailure(Throwable e) {

            }

            @Override
            public void onExaminSuccess(ExaminBean bean) {
                getView().onExaminSuccess(bean);

            }

            @Override
            public void onExaminFailure(Throwable e) {
                getView().onExaminFailure(e);

            }
        });
    }
}
