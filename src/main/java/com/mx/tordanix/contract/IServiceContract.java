/*
 * Four requests, Service, GetTypeWorker, ChangeTypeWork and WorkerMsg, follow one pattern. Each
 * presenter method takes a parameter map, and the model method of the same name adds one shared
 * IModelCallback. Each request's success/failure pair appears again in IView with the same name
 * and bean type.
 */
package com.mx.tordanix.contract;

import com.mx.tordanix.base.IBaseView;
import com.mx.tordanix.model.bean.ChangeTypeWorkBean;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.ServiceListBean;
import com.mx.tordanix.model.bean.TypeWokerBean;

import java.util.Map;

public interface IServiceContract {
    interface IModel {
        void  Service(Map<String, Object> map, IModelCallback callback);
        void  GetTypeWorker(Map<String, Object> map, IModelCallback callback);
        void  ChangeTypeWork(Map<String, Object> map, IModelCallback callback);
        void WorkerMsg(Map<String, Object> map, IModelCallback callback);
        /**
         * Because all four requests share this callback, an implementer must supply all eight
         * methods. Only the service pair uses the on prefix.
         */
        interface IModelCallback {

            void onServiceSuccess(ServiceListBean serviceListBean);

            void onServiceFailure(Throwable e);


            /**
             * GetTypeWorker results arrive as a TypeWokerBean, and ChangeTypeWork results arrive
             * as a ChangeTypeWorkBean.
             */
            void GetTypeWorkerSuccess(TypeWokerBean typeWokerBean);

            void GetTypeWorkerFailure(Throwable e);



            void ChangeTypeWorkSuccess(ChangeTypeWorkBean changeTypeWorkBean);

            void ChangeTypeWorkFailure(Throwable e);



            /**
             * A successful WorkerMsg delivers a DatailBean rather than a bean named after the
             * request.
             */
            void WorkerMsgSuccess(DatailBean datailBean);

            void WorkerMsgFailure(Throwable e);

        }

    }

    interface IView extends IBaseView {


        void onServiceSuccess(ServiceListBean bean);

        void onServiceFailure(Throwable e);



        void GetTypeWorkerSuccess(TypeWokerBean bean);

        void GetTypeWorkerFailure(Throwable e);


        void ChangeTypeWorkSuccess(ChangeTypeWorkBean bean);

        void ChangeTypeWorkFailure(Throwable e);


        void WorkerMsgSuccess(DatailBean datailBean);
        void WorkerMsgFailure(Throwable e);


    }

    interface IPresenter {
        void  Service(Map<String, Object> map);

        void  GetTypeWorker(Map<String, Object> map);
         void  ChangeTypeWork(Map<String, Object> map);
        void WorkerMsg(Map<String, Object> map);

    }
}
