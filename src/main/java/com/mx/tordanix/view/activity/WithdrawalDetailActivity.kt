/*
 * Lists withdrawal records. onCreate asks DetailedPresenter for page 1 of type 2 records.
 * onDetailedSuccess then fills a DetailedAdepter created with "2" and switches between the list
 * and the empty-state view. Only onDetailedSuccess does work; the other contract callbacks are
 * empty.
 */
package com.mx.tordanix.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mx.tordanix.R
import com.mx.tordanix.adepter.DetailedAdepter
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.IDetailedContract
import com.mx.tordanix.model.bean.FlowingBean
import com.mx.tordanix.model.bean.OrderEvaBean
import com.mx.tordanix.model.bean.ProgressDetailsBean
import com.mx.tordanix.presenter.DetailedPresenter
import com.mx.tordanix.view.widget.LoadProgressDialog
import kotlinx.android.synthetic.main.activity_withdrawal_detail.*
import java.util.HashMap

//提现明细
class WithdrawalDetailActivity : BaseActivity<DetailedPresenter>() ,IDetailedContract.IView{
    private var adepter: DetailedAdepter? = null
    //加载等待框
    private var dialog: LoadProgressDialog? = null
    private var hashMap: HashMap<String, Any>? = null
    override fun providePresenter(): DetailedPresenter {
        return DetailedPresenter()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_withdrawal_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches of onDetailedSuccess dismiss this dialog.
        dialog = LoadProgressDialog(this, "请等待", false)
        //设置适配器
        hashMap= HashMap()
        adepter = DetailedAdepter("2")
        // Only page 1 is requested; no code here asks for later pages.
        hashMap!!["page"]=1
        hashMap!!["type"]=2
        mPresenter.Detailed(hashMap)
        //点击返回键
        back_finish.setOnClickListener {
            finish()
        }

    }

    override fun onDetailedSuccess(flowingBean: FlowingBean?) {
        //判断数据 200成功
        if (flowingBean!!.code == 200) {
            dialog!!.dismiss()
            //如果有数据就显示recyclerView隐藏缺省页
            if (flowingBean.data.size > 0) {
                adepter!!.addAll(flowingBean.data)
                adepter!!.notifyDataSetChanged()
                Recycler_item.visibility = View.VISIBLE
                Default.visibility = View.GONE
            } else {
                Recycler_item.visibility = View.GONE
                Default.visibility = View.VISIBLE
            }
            // The layout manager and adapter are attached only after a 200 response, even when
            // data is empty. Any other code leaves the list without an adapter.
            Recycler_item.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            Recycler_item.adapter = adepter
        } else {
            dialog!!.dismiss()
        }
    }

    override fun onDetailedFailure(e: Throwable?) {
    }

    override fun onProgressDetailsSuccess(progressDetailsBean: ProgressDetailsBean?) {
    }

    override fun onProgressDetailsFailure(e: Throwable?) {
    }

    override fun onOrderEvaSuccess(orderEvaBean: OrderEvaBean?) {
    }

    override fun onOrderEvaFailure(e: Throwable?) {
    }
}
