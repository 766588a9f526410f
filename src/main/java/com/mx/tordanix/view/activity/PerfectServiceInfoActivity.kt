/*
 * Manages a worker's service areas and main job type on one screen. Creation requests the job
 * types; once they arrive, the grid is built and the worker's current profile is requested. That
 * profile marks the already chosen type and sets isId, which locks the grid. An area is added by
 * picking a region: the picked codes are saved, and the presenter then reloads the area list into
 * onServiceSuccess. Tapping an area row records its id and position for the confirmed delete.
 */
package com.mx.tordanix.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mx.tordanix.R
import com.mx.tordanix.adepter.CityAdepter
import com.mx.tordanix.adepter.TypeWorkerAdapter
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.IServiceContract
import com.mx.tordanix.model.bean.ChangeTypeWorkBean
import com.mx.tordanix.model.bean.DatailBean
import com.mx.tordanix.model.bean.ServiceListBean
import com.mx.tordanix.model.bean.TypeWokerBean
import com.mx.tordanix.presenter.ServicePresenter
import com.mx.tordanix.utils.CallPhoneUtils
import com.mx.tordanix.utils.CommonObserver
import com.mx.tordanix.utils.CommonSchedulers
import com.mx.tordanix.utils.RetrofitManager
import com.mx.tordanix.utils.T
import com.mx.tordanix.view.widget.CityPickerHelper
import com.mx.tordanix.view.widget.LoadProgressDialog
import com.mx.tordanix.view.widget.StringUtils

import kotlinx.android.synthetic.main.activity_perfect_service_info.*

/*完善服务信息*/
class PerfectServiceInfoActivity : BaseActivity<ServicePresenter>(),IServiceContract.IView{
    override fun onServiceSuccess(serviceListBean: ServiceListBean?) {
            // The !! throws if the presenter passes null; the list is replaced only on code 200,
            // but the message toast below runs for any code.
            if (serviceListBean!!.code==200){
                // The add row is hidden only at exactly three areas; a successful delete is what
                // shows it again.
                if (serviceListBean.data.size==3){
                    rele_quyu_add!!.visibility=View.GONE
                }
                adapter.clear()
                adapter.addAll(serviceListBean.data)
                adapter.notifyDataSetChanged()
            }
        Toast.makeText(this,""+serviceListBean.msg, Toast.LENGTH_SHORT).show()
    }

    override fun onServiceFailure(e: Throwable?) {

    }

    override fun providePresenter(): ServicePresenter? {
        return ServicePresenter()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_perfect_service_info
    }

    lateinit var adapter: CityAdepter
    // province, city and district hold the codes last reported by the picker's onselectId and stay
    // 0 until a region is picked.
    var province: Int = 0
    var city: Int = 0
    var district: Int = 0
    private var delId: Int = 0//删除ID
    var delPosition: Int = 0
    // Stays empty until a grid item is tapped; the complete button sends whatever value it holds.
    private var type_worker_id = ""

    //职种相关
    var loadProgressDialog: LoadProgressDialog? = null
    // Becomes non-empty only when the profile already names a main type; from then on, grid taps
    // are ignored and the complete button just closes the screen.
    private var isId = ""
    private lateinit var typeWorkerAdapter: TypeWorkerAdapter
    // Assigned in GetTypeWorkerSuccess before WorkerMsg is requested, and WorkerMsgSuccess reads
    // it.
    private lateinit var bean: TypeWokerBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadProgressDialog = LoadProgressDialog(this@PerfectServiceInfoActivity, "......")
        //开启职种数据请求
        var hashMap = HashMap<String, Any>()
        // Starts the chain: GetTypeWorkerSuccess runs, then WorkerMsg, then WorkerMsgSuccess.
        mPresenter!!.GetTypeWorker(hashMap)

        back_finish.setOnClickListener { finish() }
        rele_quyu_add.setOnClickListener {
            CityPickerHelper.showPickerView(this, object : CityPickerHelper.onclicks {
                override fun onselectName(
                    provincename: String,
                    cityname: String,
                    districtname: String
                ) {
                    // This assigns the captured outer variable, so the same area-code map is later
                    // passed to Service as the reload parameters.
                    hashMap = HashMap<String, Any>()
                    // These read the fields written by onselectId, so the codes must be reported
                    // before the names; otherwise the previous or zero codes are saved.
                    hashMap.put("w_province", province.toString())
                    hashMap.put("w_city", city.toString())
                    hashMap.put("w_district", district.toString())
                    RetrofitManager.getInstance().create().dservice_save(hashMap)
                        .compose(CommonSchedulers.io2main())
                        .subscribe(object : CommonObserver<ServiceListBean>() {
                            override fun onError(e: Throwable) {
                                Toast.makeText(this@PerfectServiceInfoActivity, "添加失败", Toast.LENGTH_SHORT).show()
                            }

                            override fun onNext(serviceListBean: ServiceListBean) {
                                if (serviceListBean.code == 200) {
                                    Toast.makeText(this@PerfectServiceInfoActivity, "" + serviceListBean.msg, Toast.LENGTH_SHORT).show()
                                    mPresenter!!.Service(hashMap)
                                } else {
                                    Toast.makeText(this@PerfectServiceInfoActivity, serviceListBean.msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        })

                }

                override fun onselectId(provinceaddree: Int, cityddree: Int, districtddree: Int) {
                    province = provinceaddree
                    city = cityddree
                    district = districtddree
                }
            })
        }
        adapter = CityAdepter()
        recycler_item.setAdapter(adapter)
        recycler_item.layoutManager = LinearLayoutManager(this@PerfectServiceInfoActivity, LinearLayoutManager.VERTICAL, false)
        // Only records which row to delete and shows the delete bar; nothing is sent until btn_del
        // is confirmed.
        adapter.setOnclicked { id, dest ->
            adapter.notifyDataSetChanged()
            rele_btn!!.visibility = View.VISIBLE
            delId = id
            delPosition = dest
        }
        btn_del!!.setOnClickListener {
            // The callback passed to ShowDel sends the delete request for the recorded delId.
            CallPhoneUtils.ShowDel(this@PerfectServiceInfoActivity,delId,CallPhoneUtils.cancel{
                hashMap = HashMap<String, Any>()
                hashMap.put("id", delId.toString())

                RetrofitManager.getInstance().create().del(hashMap)
                        .compose(CommonSchedulers.io2main())
                        .subscribe(object : CommonObserver<ServiceListBean>() {
                            override fun onError(e: Throwable) {
                                Toast.makeText(this@PerfectServiceInfoActivity, "删除失败", Toast.LENGTH_SHORT).show()
                            }

                            override fun onNext(serviceListBean: ServiceListBean) {
                                if (serviceListBean.code == 200) {
                                    // Removes the row at the position captured by the last row tap
                                    // instead of reloading the list from the server.
                                    adapter.clearItem(delPosition)
                                    adapter.notifyDataSetChanged()
                                    rele_quyu_add!!.visibility = View.VISIBLE
                                    Toast.makeText(this@PerfectServiceInfoActivity, "删除成功", Toast.LENGTH_SHORT).show()
                                    // The delete bar is hidden only when the response carries no
                                    // data.
                                    if (serviceListBean.data==null){
                                        rele_btn!!.visibility= View.GONE
                                    }
                                }
                            }
                        })
            })

        }

        //完成按钮 工种
        btn_complete.setOnClickListener {
            // With no preset type, the choice is submitted and the dialog stays up until a
            // ChangeTypeWork callback. With a preset type, the screen closes without a request.
            if ("" == StringUtils.object2String(isId)) {
                loadProgressDialog!!.show();
                //主业数据请求
                val map = HashMap<String, Any>()
                map.put("type_worker_id", type_worker_id)
                mPresenter!!.ChangeTypeWork(map)
            } else {
                finish()
            }
        }
    }








    override fun GetTypeWorkerSuccess(typeWokerBean: TypeWokerBean?) {
        bean = typeWokerBean!!
        typeWorkerAdapter = TypeWorkerAdapter(R.layout.item_type_worker, bean.data)
        // The lambda's adapter parameter shadows the CityAdepter field, so the notify at the end
        // refreshes this grid.
        typeWorkerAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

            if ("" != StringUtils.object2String(isId)) {//证明进入页面时已经选择好主业
            } else {
                when (view.id) {
                    R.id.tv_type_worker -> {
                        var i = 0
                        // Flags only the tapped item and clears the rest. For example, tapping
                        // position 1 in ids [4,7,9] sets type_worker_id to "7" and the flags to
                        // false, true, false.
                        while (i < bean.data.size) {
                            val id = bean.data[i].id
                            if (id == bean.data[position].id) {
                                type_worker_id = bean.data[position].id.toString()
                                bean.data[position].setCheckFlag(true)
                            } else {
                                bean.data[i].setCheckFlag(false)
                            }
                            i++
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        })

        work_type_view.adapter = typeWorkerAdapter
        // Three columns of job types.
        work_type_view.layoutManager = GridLayoutManager(this, 3)
        val map = HashMap<String, Any>()
        // Requested only here, after bean exists, because WorkerMsgSuccess indexes into bean.data.
        mPresenter!!.WorkerMsg(map);

    }

    // On failure the grid is never built and WorkerMsg is never requested, so isId stays empty.
    override fun GetTypeWorkerFailure(e: Throwable?) {

    }

    override fun ChangeTypeWorkSuccess(changeTypeWorkBean: ChangeTypeWorkBean?) {
        // The dialog is dismissed first. The screen closes only on code 200, so the user can pick
        // another type and retry.
        loadProgressDialog!!.dismiss()
        T.showShort(this, changeTypeWorkBean!!.msg)
        if (changeTypeWorkBean.code == 200) {
            finish()
        }
    }

    override fun ChangeTypeWorkFailure(e: Throwable?) {
        // Dismissal here matches the show in the complete handler, so the dialog closes on either
        // outcome.
        loadProgressDialog!!.dismiss()
        T.showShort(this, "设置失败")
    }

    override fun WorkerMsgSuccess(datailBean: DatailBean?) {
        // A non-empty type name means a main type is already set. The loop flags the item whose id
        // matches type_worker_id and clears the others. If no id matches, every flag is cleared
        // and isId stays empty.
        if ("" != StringUtils.object2String(datailBean!!.data.type_worker_name)) {//证明进入页面时已经选择好主业
            var i = 0
            while (i < bean.data.size) {
                val id = bean.data[i].id
                if (id == datailBean.data.type_worker_id) {
                    isId = datailBean.data.type_worker_id.toString()
                    bean.data[i].setCheckFlag(true)
                } else {
                    bean.data[i].setCheckFlag(false)
                }
                i++
            }
            typeWorkerAdapter.notifyDataSetChanged()
        }
    }

    override fun WorkerMsgFailure(e: Throwable?) {
    }

}
