/*
 * Three mail requests, DelMail, DelAllMail and MerchMailLis, follow one pattern. Each presenter
 * method takes a parameter map, and the same-named model method adds one shared IModelCallback.
 * Each result pair is repeated in IView with identical names and bean types, so an implementer of
 * either side handles six methods.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.DelAllMailBean;
import com.mx.tordanix.model.bean.DelMailBean;
import com.mx.tordanix.model.bean.MerchMailListBean;

import java.util.Map;

public interface IWorkData_Contract {
    interface IModel {
        void DelMail(Map<String, Object> map, IModelCallback callback);


        void DelAllMail(Map<String, Object> map, IModelCallback callback);

        /**
         * Results for this request arrive on the onMerchMailList pair with a MerchMailListBean, so
         * search for that name rather than the method name when tracing it.
         */
        void  MerchMailLis(Map<String, Object> map, IModelCallback callback);

        interface IModelCallback {

            void onDelMailSuccess(DelMailBean delMailBean);

            void onDelMailFailure(Throwable e);

            void onDelAllMailSuccess(DelAllMailBean delAllMailBean);

            void onDelAllMailFailure(Throwable e);

            void onMerchMailListSuccess(MerchMailListBean merchMailListBean);

            void onMerchMailListFailure(Throwable e);

        }
    }

    interface IView extends IBaseView {


        void onDelMailSuccess(DelMailBean bean);

        void onDelMailFailure(Throwable e);



        void onDelAllMailSuccess(DelAllMailBean bean);

        void onDelAllMailFailure(Throwable e);


        void onMerchMailListSuccess(MerchMailListBean bean);

        void onMerchMailListFailure(Throwable e);
    }

    interface IPresenter {
        void DelMail(Map<String, Object> map);
        void  DelAllMail(Map<String, Object> map);
        void  MerchMailLis(Map<String, Object> map);
    }
}
