/*
 * PassWord takes a parameter map on the presenter, and the model version adds an IModelCallback.
 * The result arrives on the onQuest pair, mirrored in IView, which carries a PassBean or a
 * Throwable.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.PassBean;

import java.util.Map;

public interface IPassWordContract {
    interface IModel {
        void PassWord(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {
            void onQuestSuccess(PassBean passBean);

            void onQuestFailure(Throwable e);
        }
    }

    interface IView extends IBaseView {

        void onQuestSuccess(PassBean bean);

        void onQuestFailure(Throwable e);
    }

    interface IPresenter {
        void PassWord(Map<String, Object> map);
    }
}
