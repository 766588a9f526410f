/*
 * Sends the quest_info request with the caller's map, applies the io2main transformer and relays
 * the parsed Question_InfoBean to onInfoSuccess, or the Throwable to onInfoFailure.
 */
package com.mx.tordanix.model;

import com.mx.tordanix.contract.IQuestion_InfoContract;
import com.mx.tordanix.model.bean.Question_InfoBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.Map;

public class QuestionInfoModel  implements IQuestion_InfoContract.IModel {
    @Override
    public void Info(Map<String, Object> map, final IModelCallback callback) {
        // No state is kept, so repeated calls start independent requests whose results may reach
        // the callback in any order.
        RetrofitManager.getInstance().create().quest_info(map)
                .compose(CommonSchedulers.<Question_InfoBean>io2main())
                .subscribe(new CommonObserver<Question_InfoBean>() {
                    @Override
                    public void onNext(Question_InfoBean infoBean) {
                        callback.onInfoSuccess(infoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onInfoFailure(t);
                    }
                });
    }
}
