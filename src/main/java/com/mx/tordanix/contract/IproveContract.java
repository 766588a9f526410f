/*
 * The prove request passes a String-valued map, unlike most requests here. The model adds an
 * IModelCallback whose onprove pair, mirrored in IView, delivers an UpLoadBean or a Throwable.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.UpLoadBean;

import java.util.Map;

public interface IproveContract {
    interface IModel {
        void  prove(Map<String, String> map, IModelCallback callback);
        interface IModelCallback {

            void onproveSuccess(UpLoadBean upLoadBean);

            void onproveFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {

        void onproveSuccess(UpLoadBean bean);
        void onproveFailure(Throwable e);
    }

    interface IPresenter {
        void  prove(Map<String, String> map);

    }
}
