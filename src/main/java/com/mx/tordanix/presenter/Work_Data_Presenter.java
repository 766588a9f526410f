/*
 * Sends three requests to a Work_Data_OrderModel: listing merchant mail, deleting one mail, and
 * deleting all mail. Each passes the caller's map through unchanged and supplies a fresh callback
 * that implements all six methods of the shared callback interface. Only the pair matching the
 * request does anything. Every forwarding handler first checks isViewAttached. A response that
 * arrives after the view has detached is therefore dropped silently, not delivered.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IWorkData_Contract;
import com.mx.tordanix.model.Work_Data_OrderModel;
import com.mx.tordanix.model.bean.DelAllMailBean;
import com.mx.tordanix.model.bean.DelMailBean;
import com.mx.tordanix.model.bean.MerchMailListBean;

import java.util.Map;

public class Work_Data_Presenter extends BasePresenter<IWorkData_Contract.IView> implements IWorkData_Contract.IPresenter {
    /**
     * This stays null until initModel assigns it, and all three request methods go through it.
     */
    private Work_Data_OrderModel workDataOrderModel;
    @Override
    public void MerchMailLis(Map<String, Object> params) {
        // The isViewAttached guard matters because the model may answer after the view is gone.
        // Without it, getView() would be used on a detached view.
        workDataOrderModel.MerchMailLis(params, new IWorkData_Contract.IModel.IModelCallback() {
            @Override
            public void onMerchMailListSuccess(MerchMailListBean merchMailListBean) {
                if (isViewAttached()) {
                    getView().onMerchMailListSuccess(merchMailListBean);
                }
            }

            @Override
            public void onMerchMailListFailure(Throwable t) {
                if (isViewAttached()) {
                    getView().onMerchMailListFailure(t);
                }
            }

            // These four handlers serve the delete requests and are unused for a list request.
            @Override
            public void onDelMailSuccess(DelMailBean delMailBean) {

            }

            @Override
            public void onDelMailFailure(Throwable t) {

            }

            @Override
            public void onDelAllMailSuccess(DelAllMailBean delAllMailBean) {

            }

            @Override
            public void onDelAllMailFailure(Throwable t) {

            }
        });
    }

    @Override
    public void DelMail(Map<String, Object> params) {
        // Only onDelMailSuccess and onDelMailFailure forward here, each behind the same attachment
        // guard.
        workDataOrderModel.DelMail(params, new IWorkData_Contract.IModel.IModelCallback() {
            @Override
            public void onMerchMailListSuccess(MerchMailListBean merchMailListBean) {

            }

            @Override
            public void onMerchMailListFailure(Throwable t) {

            }

            @Override
            public void onDelMailSuccess(DelMailBean delMailBean) {
                if (isViewAttached()) {
                    getView().onDelMailSuccess(delMailBean);
                }
            }

            @Override
            public void onDelMailFailure(Throwable t) {
                if (isViewAttached()) {
                    getView().onDelMailFailure(t);
                }
            }

            @Override
            public void onDelAllMailSuccess(DelAllMailBean delAllMailBean) {

            }

            @Override
            public void onDelAllMailFailure(Throwable t) {

            }
        });
    }

    @Override
    public void DelAllMail(Map<String, Object> params) {
        // Only the DelAllMail pair forwards. The list and single-delete handlers in this callback
        // stay empty.
        workDataOrderModel.DelAllMail(params, new IWorkData_Contract.IModel.IModelCallback() {
            @Override
            public void onMerchMailListSuccess(MerchMailListBean merchMailListBean) {

            }

            @Override
            public void onMerchMailListFailure(Throwable t) {

            }

            @Override
            public void onDelMailSuccess(DelMailBean delMailBean) {

            }

            @Override
            public void onDelMailFailure(Throwable t) {

            }

            @Override
            public void onDelAllMailSuccess(DelAllMailBean delAllMailBean) {
                if (isViewAttached()) {
                    getView().onDelAllMailSuccess(delAllMailBean);
                }
            }

            @Override
            public void onDelAllMailFailure(Throwable t) {
                if (isViewAttached()) {
                    getView().onDelAllMailFailure(t);
                }
            }
        });
    }

    @Override
    protected void initModel() {
        // All three requests dereference workDataOrderModel, so this must have run before any of them. Its
        // position in the file has no effect.
        workDataOrderModel=new Work_Data_OrderModel();
    }
}
