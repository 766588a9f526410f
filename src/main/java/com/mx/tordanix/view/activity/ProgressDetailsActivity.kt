/*
 * Shows one order's progress as a list. onCreate reads the order id from the launching intent,
 * sends it to the presenter, and sets up the back button. When the progress-details success
 * callback arrives with code 200, its data is bound to a vertical RecyclerView; any other code
 * shows the response message.
 */
package com.mx.tordanix.view.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mx.tordanix.R
import com.mx.tordanix.adepter.ProgressDetailsAdapter
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.IDetailedContract
import com.mx.tordanix.model.bean.FlowingBean
import com.mx.tordanix.model.bean.OrderEvaBean
import com.mx.tordanix.model.bean.ProgressDetailsBean
import com.mx.tordanix.presenter.DetailedPresenter
import com.mx.tordanix.utils.T

class ProgressDetailsActivity  : BaseActivity<DetailedPresenter>(),  IDetailedContract.IView {
    override fun providePresenter(): DetailedPresenter = DetailedPresenter()

    override fun provideLayoutId(): Int {
        return  R.layout.activity_progress_details
    }


    private lateinit var progressDetailsAdapter: ProgressDetailsAdapter


    /**
     * Set once in onCreate from the "orderId" extra; the !! there throws if the extra is missing.
     */
    var orderId=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId=intent.getStringExtra("orderId")!!

        // The request map sends the order id under the key "id".
        val map: MutableMap<String, Any> = HashMap<String,Any>()

        map.put("id",orderId)
        mPresenter!!.ProgressDetails(map)

        this.findViewById<ImageView>(R.id.back_finish)!!.setOnClickListener {
            this.finish()
        }


    }

    override fun onDetailedSuccess(flowingBean: FlowingBean?) {

    }

    override fun onDetailedFailure(e: Throwable?) {

    }

    override fun onOrderEvaSuccess(orderEvaBean: OrderEvaBean?) {

    }

    override fun onOrderEvaFailure(e: Throwable?) {

    }

    override fun onProgressDetailsSuccess(progressDetailsBean: ProgressDetailsBean?) {
        // The !! throws on a null response. Only code 200 fills the list; for example, a code of
        // 500 passes msg to T.showShort instead.
        if(progressDetailsBean!!.code==200){
            // A new adapter is built on every successful response.
            progressDetailsAdapter = ProgressDetailsAdapter( R.layout.item_progress_details, progressDetailsBean.data)

            // The layout is vertical and not reversed, so the first data item appears at the top.
            this.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager (
                    this,LinearLayoutManager.VERTICAL,false
            )
            this.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = progressDetailsAdapter
        }else{
            T.showShort(this,progressDetailsBean.msg)
        }

    }

    override fun onProgressDetailsFailure(e: Throwable?) {

    }
}
