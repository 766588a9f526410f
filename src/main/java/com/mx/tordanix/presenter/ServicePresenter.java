/*
 * Relays four related requests from the view to a ServiceModel and routes each result back to the
 * view. Each public method passes the caller's parameter map unchanged to the model method of the
 * same name, together with a new anonymous callback. All four requests share one callback
 * interface, so every callback implements eight methods. Only the success and failure pair that
 * matches its own request forwards to the view; the other six do nothing. Because each request
 * dereferences the model, initModel has to have run before any of them.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IServiceContract;
import com.mx.tordanix.model.ServiceModel;
import com.mx.tordanix.model.bean.ChangeTypeWorkBean;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.ServiceListBean;
import com.mx.tordanix.model.bean.TypeWokerBean;

import java.util.Map;

public class ServicePresenter extends BasePresenter<IServiceContract.IView> implements IServiceContract.IPresenter {
    /**
     * One instance serves all four requests; any per-request state lives only in the callback each
     * call creates.
     */
    private ServiceModel serviceModel;

    @Override
    protected void initModel() {
        serviceModel=new ServiceModel();
    }

    @Override
    public void Service(Map<String, Object> params) {
        // Only onServiceSuccess and onServiceFailure act on this request's result. Both call
        // getView() directly, with no isViewAttached check, so they rely on a view still being
        // attached when the model responds.
        serviceModel.Service(params, new IServiceContract.IModel.IModelCallback() {
            @Override
            public void onServiceSuccess(ServiceListBean serviceBean) {
                getView().onServiceSuccess(serviceBean);
            }

            @Override
            public void onServiceFailure(Throwable t) {
                getView().onServiceFailure(t);
            }

            // These handlers belong to the other three requests that share this callback type, so
            // they are left empty here.
            @Override
            public void GetTypeWorkerSuccess(TypeWokerBean typeWokerBean) {

            }

            @Override
            public void GetTypeWorkerFailure(Throwable t) {

            }

            @Override
            public void ChangeTypeWorkSuccess(ChangeTypeWorkBean changeTypeWorkBean) {

            }

            @Override
            public void ChangeTypeWorkFailure(Throwable t) {

            }

            @Override
            public void WorkerMsgSuccess(DatailBean datailBean) {

            }

            @Override
            public void WorkerMsgFailure(Throwable t) {

            }
        });
    }

    @Override
    public void GetTypeWorker(Map<String, Object> params) {
        // Same pattern as Service, but only the GetTypeWorker pair forwards; the TypeWokerBean or
        // Throwable reaches the view unchanged.
        serviceModel.GetTypeWorker(params, new IServiceContract.IModel.IModelCallback() {
            @Override
            public void onServiceSuccess(ServiceListBean serviceBean) {

            }

            @Override
            public void onServiceFailure(Throwable t) {

            }

            @Override
            public void GetTypeWorkerSuccess(TypeWokerBean typeWokerBean) {
                getView().GetTypeWorkerSuccess(typeWokerBean);
            }

            @Override
            public void GetTypeWorkerFailure(Throwable t) {
                getView().GetTypeWorkerFailure(t);
            }

            @Override
            public void ChangeTypeWorkSuccess(ChangeTypeWorkBean changeTypeWorkBean) {

            }

            @Override
            public void ChangeTypeWorkFailure(Throwable t) {

            }

            @Override
            public void WorkerMsgSuccess(DatailBean datailBean) {

            }

            @Override
            public void WorkerMsgFailure(Throwable t) {

            }
        });
    }

    @Override
    public void ChangeTypeWork(Map<String, Object> params) {
        // Only the ChangeTypeWork pair forwards here; every other handler in this callback ignores
        // its argument.
        serviceModel.ChangeTypeWork(params, new IServiceContract.IModel.IModelCallback() {
            @Override
            public void onServiceSuccess(ServiceListBean serviceBean) {

            }

            @Override
            public void onServiceFailure(Throwable t) {

            }

            @Override
            public void GetTypeWorkerSuccess(TypeWokerBean typeWokerBean) {

            }

            @Override
            public void GetTypeWorkerFailure(Throwable t) {

            }

            @Override
            public void ChangeTypeWorkSuccess(ChangeTypeWorkBean changeTypeWorkBean) {
                getView().ChangeTypeWorkSuccess(changeTypeWorkBean);
            }

            @Override
            public void ChangeTypeWorkFailure(Throwable t) {
                getView().ChangeTypeWorkFailure(t);
            }

            @Override
            public void WorkerMsgSuccess(DatailBean datailBean) {

            }

            @Override
            public void WorkerMsgFailure(Throwable t) {

            }
        });
    }

    @Override
    public void WorkerMsg(Map<String, Object> params) {
        // Only the WorkerMsg pair forwards; a success delivers a DatailBean to the view unchanged.
        serviceModel.WorkerMsg(params, new IServiceContract.IModel.IModelCallback() {
            @Override
            public void onServiceSuccess(ServiceListBean serviceBean) {

            }

            @Override
            public void onServiceFailure(Throwable t) {

            }

            @Override
            public void GetTypeWorkerSuccess(TypeWokerBean typeWokerBean) {

            }

            @Override
            public void GetTypeWorkerFailure(Throwable t) {

            }

            @Override
            public void ChangeTypeWorkSuccess(ChangeTypeWorkBean changeTypeWorkBean) {

            }

            @Override
            public void ChangeTypeWorkFailure(Throwable t) {

            }

            @Override
            public void WorkerMsgSuccess(DatailBean datailBean) {
                getView().WorkerMsgSuccess(datailBean);
            }

            @Override
            public void WorkerMsgFailure(Throwable t) {
                getView().WorkerMsgFailure(t);
            }
        });
    }
}
