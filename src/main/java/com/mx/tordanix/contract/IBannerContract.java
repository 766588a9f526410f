/*
 * Declares three requests, Banner, Message and Examin, that one presenter serves for one view.
 * Each has a success method carrying its own bean and a failure method taking the Throwable. A
 * single model callback type carries all six outcomes, so one callback object receives every
 * result.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.ExaminBean;
import com.mx.tordanix.model.bean.MessageBean;

import java.util.Map;

/**
 * Banner的接口
 */
public interface IBannerContract {
    //View层
    interface IView extends IBaseView {
        /**
         * Banner results arrive on the same view as Message and Examin, so an implementer must
         * provide all six methods even if it makes one request.
         */
        void onBannerSuccess(BannerBean bean);

        void onBannerFailure(Throwable throwable);

        /**
         * Message success carries a MessageBean, separate from the banner bean.
         */
        void onMessageSuccess(MessageBean bean);

        void onMessageFailure(Throwable throwable);

        /**
         * Examin outcomes use ExaminBean and their own failure method, so errors from each request
         * stay apart.
         */
        void onExaminSuccess(ExaminBean bean);

        void onExaminFailure(Throwable throwable);
    }

    //Model 层
    interface IModel {

        //Banner
        void Banner(Map<String, Object> map, IModel.IModelCallback callback);

        //message
        void Message(Map<String, Object> map, IModel.IModelCallback callback);

        //Examin
        void Examin(Map<String, Object> map, IModel.IModelCallback callback);

        //Banner 回调
        interface IModelCallback {
            /**
             * One callback type serves all three model calls; outcomes are told apart by which
             * method is called, not by the callback instance.
             */
            void onBannerSuccess(BannerBean bean);

            void onBannerFailure(Throwable throwable);

            void onMessageSuccess(MessageBean bean);

            void onMessageFailure(Throwable throwable);

            void onExaminSuccess(ExaminBean bean);

            void onExaminFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //Banner
        void Banner(Map<String, Object> map);

        //Message
        void Message(Map<String, Object> map);

        //Examin
        void Examin(Map<String, Object> map);

    }
}
