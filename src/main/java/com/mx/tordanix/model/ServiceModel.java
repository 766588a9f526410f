/*
 * Runs four independent requests, service, get_type_worker, change_type_work and datail, through
 * the service from RetrofitManager, each with the caller's map. Every method applies the io2main
 * transformer and subscribes a CommonObserver that calls one success or failure method on the
 * callback. No state is shared, so a change followed by a refresh must be ordered by the caller
 * through the callbacks.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IServiceContract;
import com.mx.tordanix.model.bean.ChangeTypeWorkBean;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.ServiceListBean;
import com.mx.tordanix.model.bean.TypeWokerBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class ServiceModel implements IServiceContract.IModel {
    @Override
    public void Service(Map<String, Object> map, final IModelCallback callback) {

        // The list result arrives as a ServiceListBean for onServiceSuccess; errors of any kind go
        // to onServiceFailure unchanged.
        RetrofitManager.getInstance().create().service(map)
                .compose(CommonSchedulers.<ServiceListBean>io2main())
                .subscribe(new CommonObserver<ServiceListBean>() {
                    @Override
                    public void onNext(ServiceListBean serviceListBean) {
                        callback.onServiceSuccess(serviceListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onServiceFailure(t);
                    }
                });
    }

    @Override
    public void GetTypeWorker(Map<String, Object> map, final IModelCallback callback) {

        // get_type_worker yields a TypeWokerBean; its callbacks drop the on prefix, as
        // GetTypeWorkerSuccess and GetTypeWorkerFailure.
        RetrofitManager.getInstance().create().get_type_worker(map)
                .compose(CommonSchedulers.<TypeWokerBean>io2main())
                .subscribe(new CommonObserver<TypeWokerBean>() {
                    @Override
                    public void onNext(TypeWokerBean typeWokerBean) {
                        callback.GetTypeWorkerSuccess(typeWokerBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.GetTypeWorkerFailure(t);
                    }
                });
    }

    @Override
    public void ChangeTypeWork(Map<String, Object> map, final IModelCallback callback) {

        // Nothing here reloads data after change_type_work; a caller that needs fresh data must
        // call GetTypeWorker or Service again from ChangeTypeWorkSuccess.
        RetrofitManager.getInstance().create().change_type_work(map)
                .compose(CommonSchedulers.<ChangeTypeWorkBean>io2main())
                .subscribe(new CommonObserver<ChangeTypeWorkBean>() {
                    @Override
                    public void onNext(ChangeTypeWorkBean changeTypeWorkBean) {
                        callback.ChangeTypeWorkSuccess(changeTypeWorkBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.ChangeTypeWorkFailure(t);
                    }
                });
    }

    @Override
    public void WorkerMsg(Map<String, Object> map, final IModelCallback callback) {

        // WorkerMsg calls the service's datail method and expects a DatailBean, delivered to
        // WorkerMsgSuccess.
        RetrofitManager.getInstance().create().datail(map)
                .compose(CommonSchedulers.<DatailBean>io2main())
                .subscribe(new CommonObserver<DatailBean>() {
                    @Override
                    public void onNext(DatailBean datailBean) {
                        callback.WorkerMsgSuccess(datailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.WorkerMsgFailure(t);
                    }
                });
    }
}
