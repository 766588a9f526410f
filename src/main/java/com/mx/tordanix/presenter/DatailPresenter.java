/*
 * Connects a view to DatailModel for four requests, Datail, Lable, label_save and getTypeWorker,
 * each passing the caller's map to the model method of the same name. The contract defines one
 * callback type with eight methods covering all four requests. Each call therefore supplies a
 * fresh anonymous callback that forwards only its own success and failure pair to the view. The
 * remaining six methods are empty, so a result delivered through the wrong pair is silently
 * dropped. The model is created once in initModel and reused by all four requests.
 */
package com.mx.tordanix.presenter;

import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.contract.IDatailContract;
import com.mx.tordanix.model.DatailModel;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.model.bean.LableSaveBean;
import com.mx.tordanix.model.bean.TypeWokerBean;

import java.util.Map;

public class DatailPresenter extends BasePresenter<IDatailContract.IView> implements IDatailContract.IPresenter {
    /**
     * Assigned only in initModel; every request method dereferences it, so calling one before
     * initModel throws a NullPointerException.
     */
    private DatailModel datailModel;

    @Override
    protected void initModel() {
        datailModel = new DatailModel();

    }

    @Override
    public void Datail(Map<String, Object> map) {
        // Results for this request come back as a DatailBean through onDatailSuccess, or as a
        // Throwable through onDatailFailure; nothing else is forwarded.
        datailModel.Datail(map, new IDatailContract.IModel.IModelCallback() {
            @Override
            public void onDatailSuccess(DatailBean bean) {
                getView().onDatailSuccess(bean);
            }

            @Override
            public void onDatailFailure(Throwable e) {
                getView().onDatailFailure(e);
            }

            @Override
            public void onLableSuccess(LableBean bean) {

            }

            @Override
            public void onLableFailure(Throwable e) {

            }

            // Empty here: a label_save result has no path to the view from a Datail request.
            @Override
            public void onlabel_saveSuccess(LableSaveBean bean) {

            }

            @Override
            public void onlabel_saveFailure(Throwable e) {

            }

            @Override
            public void onGetTypeWorkerSuccess(TypeWokerBean bean) {

            }

            @Override
            public void onGetTypeWorkerFailure(Throwable e) {

            }
        });
    }

    @Override
    public void Lable(Map<String, Object> map) {
        // Only the onLableSuccess and onLableFailure pair is wired to the view for this request.
        datailModel.Lable(map, new IDatailContract.IModel.IModelCallback() {
            @Override
            public void onDatailSuccess(DatailBean bean) {

            }

            @Override
            public void onDatailFailure(Throwable e) {

            }

            @Override
            public void onLableSuccess(LableBean bean) {
                getView().onLableSuccess(bean);
            }

            @Override
            public void onLableFailure(Throwable e) {
                getView().onLableFailure(e);

            }

            @Override
            public void onlabel_saveSuccess(LableSaveBean bean) {

            }

            @Override
            public void onlabel_saveFailure(Throwable e) {

            }

            @Override
            public void onGetTypeWorkerSuccess(TypeWokerBean bean) {

            }

            @Override
            public void onGetTypeWorkerFailure(Throwable e) {

            }
        });
    }

    @Override
    public void label_save(Map<String, Object> map) {
        // The view learns the outcome of label_save through onlabel_saveSuccess with a
        // LableSaveBean, or through onlabel_saveFailure with the error.
        datailModel.label_save(map, new IDatailContract.IModel.IModelCallback() {
            @Override
            public void onDatailSuccess(DatailBean bean) {

            }

            @Override
            public void onDatailFailure(Throwable e) {

            }

            @Override
            public void onLableSuccess(LableBean bean) {

            }

            @Override
            public void onLableFailure(Throwable e) {

            }

            @Override
            public void onlabel_saveSuccess(LableSaveBean bean) {
                getView().onlabel_saveSuccess(bean);

            }

            @Override
            public void onlabel_saveFailure(Throwable e) {
                getView().onlabel_saveFailure(e);

            }

            @Override
            public void onGetTypeWorkerSuccess(TypeWokerBean bean) {

            }

            @Override
            public void onGetTypeWorkerFailure(Throwable e) {

            }
        });
    }

    @Override
    public void getTypeWorker(Map<String, Object> map) {
        // Only the type-worker pair reaches the view, carrying a TypeWokerBean on success.
        datailModel.getTypeWorker(map, new IDatailContract.IModel.IModelCallback() {
            @Override
            public void onDatailSuccess(DatailBean bean) {

            }

            @Override
            public void onDatailFailure(Throwable e) {

            }

            @Override
            public void onLableSuccess(LableBean bean) {

            }

            @Override
            public void onLableFailure(Throwable e) {

            }

            @Override
            public void onlabel_saveSuccess(LableSaveBean bean) {

            }

            @Override
            public void onlabel_saveFailure(Throwable e) {

            }

            @Override
            public void onGetTypeWorkerSuccess(TypeWokerBean bean) {
                getView().onGetTypeWorkerSuccess(bean);
            }

            @Override
            public void onGetTypeWorkerFailure(Throwable e) {
                getView().onGetTypeWorkerFailure(e);
            }
        });
    }
}
