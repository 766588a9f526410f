/*
 * Declares the Help request, which returns a Help_Bean. The presenter takes the map, and the model
 * also takes a callback whose success and failure methods match the view's.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.Help_Bean;

import java.util.Map;

/**
 * 帮助与协议
 */
public interface IHelpContract {
    //View层
    interface IView extends IBaseView {
        void onHelpSuccess(Help_Bean bean);

        void onHelpFailure(Throwable throwable);

    }

    //Model 层
    interface IModel {

        //帮助与协议接口
        void Help(Map<String, Object> map, IModelCallback callback);

        //Model 回调
        interface IModelCallback {
            void onHelpSuccess(Help_Bean bean);

            void onHelpFailure(Throwable throwable);
        }
    }

    //Persenter 层
    interface IPresenter {

        //帮助与协议接口
        void Help(Map<String, Object> map);



    }
}
