/*
 * Wraps four service requests, datail, label, label_save and get_type_worker, one per contract
 * method. Each takes the caller's map as is, applies the io2main transformer and subscribes an
 * anonymous CommonObserver that forwards the typed reply or the error to its own success and
 * failure callback pair. No fields are kept, so the requests are independent; nothing here orders
 * them, and whichever finishes first fires its callback first.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IDatailContract;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.model.bean.LableSaveBean;
import com.mx.tordanix.model.bean.TypeWokerBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class DatailModel implements IDatailContract.IModel {
    /**
     * Datail delivers a DatailBean to onDatailSuccess or the error to onDatailFailure; the final
     * callback is captured by the anonymous observer.
     */
    @Override
    public void Datail(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().datail(map)
                .compose(CommonSchedulers.<DatailBean>io2main())
                .subscribe(new CommonObserver<DatailBean>() {
                    @Override
                    public void onNext(DatailBean bean) {
                        callback.onDatailSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onDatailFailure(ex);
                    }
                });
    }

    /**
     * Results arrive as LableBean through onLableSuccess, and failures go to onLableFailure.
     */
    @Override
    public void Lable(Map<String, Object> map, final IModelCallback callback) {
        // Lable calls label. The method and bean are spelled Lable.
        RetrofitManager.getInstance().create().label(map)
                .compose(CommonSchedulers.<LableBean>io2main())
                .subscribe(new CommonObserver<LableBean>() {
                    @Override
                    public void onNext(LableBean bean) {
                        callback.onLableSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onLableFailure(ex);
                    }
                });
    }

    /**
     * label_save keeps the service's underscore name and reports through onlabel_saveSuccess with
     * a LableSaveBean, or through onlabel_saveFailure with the error.
     */
    @Override
    public void label_save(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().label_save(map)
                .compose(CommonSchedulers.<LableSaveBean>io2main())
                .subscribe(new CommonObserver<LableSaveBean>() {
                    @Override
                    public void onNext(LableSaveBean bean) {
                        callback.onlabel_saveSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onlabel_saveFailure(ex);
                    }
                });
    }

    /**
     * getTypeWorker calls get_type_worker and types the reply as TypeWokerBean, spelled as it
     * stands, before handing it to onGetTypeWorkerSuccess.
     */
    @Override
    public void getTypeWorker(Map<String, Object> map, final IModelCallback callback) {
        RetrofitManager.getInstance().create().get_type_worker(map)
                .compose(CommonSchedulers.<TypeWokerBean>io2main())
                .subscribe(new CommonObserver<TypeWokerBean>() {
                    @Override
                    public void onNext(TypeWokerBean bean) {
                        callback.onGetTypeWorkerSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        callback.onGetTypeWorkerFailure(ex);
                    }
                });
    }
}
