/*
 * Runs three independent requests, merchMailList, del_mail and clear_mail, through the service
 * from RetrofitManager and relays each parsed bean or error to the matching callback pair. Each
 * applies the io2main transformer and a CommonObserver, and the class keeps no state. A list
 * refresh after a deletion is not triggered here and must be started by the caller.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IWorkData_Contract;
import com.mx.tordanix.model.bean.DelAllMailBean;
import com.mx.tordanix.model.bean.DelMailBean;
import com.mx.tordanix.model.bean.MerchMailListBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class Work_Data_OrderModel implements IWorkData_Contract.IModel {
    @Override
    public void MerchMailLis(Map<String, Object> map, final IModelCallback callback) {
        // The list arrives as a MerchMailListBean; the method name MerchMailLis differs from the
        // callback names, which spell out MerchMailList.
        RetrofitManager.getInstance().create().merchMailList(map)
                .compose(CommonSchedulers.<MerchMailListBean>io2main())
                .subscribe(new CommonObserver<MerchMailListBean>() {
                    @Override
                    public void onNext(MerchMailListBean merchMailListBean) {
                        callback.onMerchMailListSuccess(merchMailListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onMerchMailListFailure(t);
                    }
                });
    }

    @Override
    public void DelMail(Map<String, Object> map, final IModelCallback callback) {
        // del_mail takes whatever keys the map holds; selecting which mail to delete is entirely
        // up to the caller's map.
        RetrofitManager.getInstance().create().del_mail(map)
                .compose(CommonSchedulers.<DelMailBean>io2main())
                .subscribe(new CommonObserver<DelMailBean>() {
                    @Override
                    public void onNext(DelMailBean delMailBean) {
                        callback.onDelMailSuccess(delMailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                            callback.onDelMailFailure(t);
                    }
                });
    }

    @Override
    public void DelAllMail(Map<String, Object> map, final IModelCallback callback) {
        // DelAllMail calls clear_mail and yields a DelAllMailBean, kept separate from DelMail's
        // bean and callbacks.
        RetrofitManager.getInstance().create().clear_mail(map)
                .compose(CommonSchedulers.<DelAllMailBean>io2main())
                .subscribe(new CommonObserver<DelAllMailBean>() {
                    @Override
                    public void onNext(DelAllMailBean delAllMailBean) {
                        callback.onDelAllMailSuccess(delAllMailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onDelAllMailFailure(t);
                    }
                });
    }
}
