/*
 * Shows the stored evaluation of one order as a read-only screen. onCreate reads the order id, a
 * name and a photo URL from the launching Intent, then asks the presenter for the evaluation with
 * a map that holds only the id. onOrderEvaSuccess draws the result. On code 200 it fills the name,
 * a circular avatar, four rows of five score icons with their numeric labels, the time and the
 * order number, and then shows ll_info. Any other code shows the response msg through T.showShort
 * instead. The other IView callbacks have empty bodies.
 */
package com.mx.tordanix.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mx.tordanix.R
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.IDetailedContract
import com.mx.tordanix.model.bean.FlowingBean
import com.mx.tordanix.model.bean.OrderEvaBean
import com.mx.tordanix.model.bean.ProgressDetailsBean
import com.mx.tordanix.presenter.DetailedPresenter
import com.mx.tordanix.utils.AppUtils
import com.mx.tordanix.utils.T

class EvaluationActivity : BaseActivity<DetailedPresenter>(), IDetailedContract.IView {
    /**
     * orderId is sent in the request. strName and ivPhoto are held only until the success callback
     * puts them on screen, because the response supplies neither of them.
     */
    var orderId = ""
    var strName = ""
    var ivPhoto = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each of the three extras must be present, since !! throws a NullPointerException when
        // getStringExtra returns null, which ends onCreate before any request is sent.
        orderId = intent.getStringExtra("orderId")!!
        strName = intent.getStringExtra("strName")!!
        ivPhoto = intent.getStringExtra("ivPhoto")!!

        // The request map carries only the order id, under the key "id".
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = orderId
        // mPresenter!! throws if the presenter is still null after super.onCreate. Nothing on
        // screen is filled until a success callback arrives.
        mPresenter!!.OrderEva(map)
        // The back arrow just finishes this activity and sends nothing further.
        findViewById<ImageView>(R.id.back_finish)!!.setOnClickListener { finish() }
    }

    /**
     * 请求结果
     */
    override fun onOrderEvaSuccess(orderEvaBean: OrderEvaBean?) {
        // orderEvaBean!! throws if the callback receives null. Only code 200 fills the views, and
        // any other code goes to the else branch.
        if (orderEvaBean!!.code == 200) {
            // The name and the avatar come from the Intent extras read in onCreate, not from the
            // response. Every findViewById!! here throws if the id is missing from
            // activity_evaluate.
            findViewById<TextView>(R.id.tv_name)!!.text = strName
            // Glide loads the ivPhoto URL and applies CircleCrop as a bitmap transform, so the
            // avatar is drawn as a circle inside iv_image.
            Glide.with(this).load(ivPhoto)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findViewById<ImageView>(R.id.iv_image)!!)

//服务态度
            if (orderEvaBean.data.service == 1) {
                // Each score row has five ImageViews. A score n from 1 to 5 gives the first n
                // icons R.mipmap.red and the rest R.mipmap.hui2. For example, service 1 lights
                // only iv_service_one.
                findViewById<ImageView>(R.id.iv_service_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_two)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.service == 2) {
                // Example: service 2 gives iv_service_one and iv_service_two red, and three to
                // five hui2.
                findViewById<ImageView>(R.id.iv_service_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.service == 3) {
                // Example: service 3 gives one to three red and four and five hui2. Every branch
                // sets all five icons, so a second call never leaves an icon from an earlier
                // score.
                findViewById<ImageView>(R.id.iv_service_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.service == 4) {
                // Example: service 4 leaves only iv_service_five as hui2.
                findViewById<ImageView>(R.id.iv_service_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_four)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.service == 5) {
                // Service 5 sets all five icons to red.
                findViewById<ImageView>(R.id.iv_service_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_four)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_service_five)!!.setBackgroundResource(R.mipmap.red)
            } else {
                // Any value outside 1 to 5, such as 0, -1 or 6, matches none of the equality
                // tests, so all five icons get hui2.
                findViewById<ImageView>(R.id.iv_service_one)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_two)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_service_five)!!.setBackgroundResource(R.mipmap.hui2)
            }

            // The label shows the raw service value followed by "分", even when it is out of range.
            // For example, 7 gives the text "7分" while every icon is hui2.
            findViewById<TextView>(R.id.tv_service_grade)!!.text = orderEvaBean.data.service.toString() + "分"

//作业效率
            if (orderEvaBean.data.efficiency == 1) {
                // The efficiency row follows the same rule on the iv_efficiency_* ids. Here
                // efficiency 1 lights only iv_efficiency_one.
                findViewById<ImageView>(R.id.iv_efficiency_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_two)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.efficiency == 2) {
                // Example: efficiency 2 gives one and two red, and three to five hui2.
                findViewById<ImageView>(R.id.iv_efficiency_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.efficiency == 3) {
                // Example: efficiency 3 gives one to three red.
                findViewById<ImageView>(R.id.iv_efficiency_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.efficiency == 4) {
                // Example: efficiency 4 gives one to four red and five hui2.
                findViewById<ImageView>(R.id.iv_efficiency_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_four)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.efficiency == 5) {
                // Efficiency 5 sets all five icons to red.
                findViewById<ImageView>(R.id.iv_efficiency_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_four)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_efficiency_five)!!.setBackgroundResource(R.mipmap.red)
            } else {
                // Efficiency values outside 1 to 5 leave the whole row hui2.
                findViewById<ImageView>(R.id.iv_efficiency_one)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_two)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_efficiency_five)!!.setBackgroundResource(R.mipmap.hui2)
            }
            // The label takes the unclamped efficiency value plus "分", so 0 shows "0分" over an
            // all-hui2 row.
            findViewById<TextView>(R.id.tv_efficiency_grade)!!.text = orderEvaBean.data.efficiency.toString() + "分"

            //专业水平
            if (orderEvaBean.data.level == 1) {
                // The level field drives the row whose ids are named iv_major_*, using the same
                // red and hui2 rule. Level 1 lights only the first icon.
                findViewById<ImageView>(R.id.iv_major_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_two)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.level == 2) {
                // Example: level 2 gives iv_major_one and iv_major_two red.
                findViewById<ImageView>(R.id.iv_major_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.level == 3) {
                // Example: level 3 gives one to three red and four and five hui2.
                findViewById<ImageView>(R.id.iv_major_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.level == 4) {
                // Example: level 4 leaves only iv_major_five as hui2.
                findViewById<ImageView>(R.id.iv_major_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_four)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_five)!!.setBackgroundResource(R.mipmap.hui2)
            } else if (orderEvaBean.data.level == 5) {
                // Level 5 sets every iv_major icon to red.
                findViewById<ImageView>(R.id.iv_major_one)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_two)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_three)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_four)!!.setBackgroundResource(R.mipmap.red)
                findViewById<ImageView>(R.id.iv_major_five)!!.setBackgroundResource(R.mipmap.red)
            } else {
                // Level values outside 1 to 5 leave all five iv_major icons hui2.
                findViewById<ImageView>(R.id.iv_major_one)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_two)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_three)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_four)!!.setBackgroundResource(R.mipmap.hui2)
                findViewById<ImageView>(R.id.iv_major_five)!!.setBackgroundResource(R.mipmap.hui2)
            }

            // The major label shows level plus "分" with no range check.
            findViewById<TextView>(R.id.tv_major_grade)!!.text = orderEvaBean.data.level.toString() + "分"

//综合评级
            if (orderEvaBean.data.avg == 1) {
                // The avg row uses R.mipmap.hred and R.mipmap.hui in place of red and hui2. avg 1
                // gives hred only on iv_synthesize_one.
                findViewById<ImageView>(R.id.iv_synthesize_one)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_two)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_three)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_four)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_five)!!.setBackgroundResource(R.mipmap.hui)
            } else if (orderEvaBean.data.avg == 2) {
                // Example: avg 2 gives one and two hred, and three to five hui.
                findViewById<ImageView>(R.id.iv_synthesize_one)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_two)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_three)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_four)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_five)!!.setBackgroundResource(R.mipmap.hui)
            } else if (orderEvaBean.data.avg == 3) {
                // Example: avg 3 gives one to three hred and four and five hui.
                findViewById<ImageView>(R.id.iv_synthesize_one)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_two)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_three)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_four)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_five)!!.setBackgroundResource(R.mipmap.hui)
            } else if (orderEvaBean.data.avg == 4) {
                // Example: avg 4 gives one to four hred and five hui.
                findViewById<ImageView>(R.id.iv_synthesize_one)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_two)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_three)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_four)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_five)!!.setBackgroundResource(R.mipmap.hui)
            } else if (orderEvaBean.data.avg == 5) {
                // avg 5 sets all five synthesize icons to hred.
                findViewById<ImageView>(R.id.iv_synthesize_one)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_two)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_three)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_four)!!.setBackgroundResource(R.mipmap.hred)
                findViewById<ImageView>(R.id.iv_synthesize_five)!!.setBackgroundResource(R.mipmap.hred)
            } else {
                // Because avg is tested with == against 1 to 5, any other value leaves the whole
                // row hui.
                findViewById<ImageView>(R.id.iv_synthesize_one)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_two)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_three)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_four)!!.setBackgroundResource(R.mipmap.hui)
                findViewById<ImageView>(R.id.iv_synthesize_five)!!.setBackgroundResource(R.mipmap.hui)
            }

            // Unlike the three rows above, the avg label gets no "分" suffix and shows only the
            // value's toString.
            findViewById<TextView>(R.id.tv_synthesize_grade)!!.text = orderEvaBean.data.avg.toString()

            // create_time is turned into a String and handed to AppUtils.transitionTime, and
            // tv_time shows whatever text that call returns.
            findViewById<TextView>(R.id.tv_time)!!.text = AppUtils.transitionTime(orderEvaBean.data.create_time.toString())
            // The order number shown is the response's o_no, not the orderId extra sent in the
            // request.
            findViewById<TextView>(R.id.order_id)!!.text = orderEvaBean.data.o_no
            // ll_info is made visible only after every field above is filled. When the code is not
            // 200, its visibility stays as the layout defines it.
            findViewById<LinearLayout>(R.id.ll_info)!!.visibility = View.VISIBLE
        } else {
            // When the code is not 200, no row or label is touched, and msg is passed to
            // T.showShort with this activity as the first argument.
            T.showShort(this, orderEvaBean.msg)
        }
    }

    /**
     * The body is empty, so when the evaluation request fails the screen stays unfilled and
     * nothing is shown to the user.
     */
    override fun onOrderEvaFailure(e: Throwable?) {
    }

    /**
     * The body is empty. This activity sends only the OrderEva request, from onCreate.
     */
    override fun onDetailedSuccess(flowingBean: FlowingBean?) {
    }

    /**
     * The body is empty, so nothing happens here.
     */
    override fun onDetailedFailure(e: Throwable?) {
    }

    /**
     * The body is empty. No progress-details request is made from this activity.
     */
    override fun onProgressDetailsSuccess(progressDetailsBean: ProgressDetailsBean?) {
    }

    /**
     * The body is empty, so nothing happens here.
     */
    override fun onProgressDetailsFailure(e: Throwable?) {
    }

    /**
     * Returns the layout that holds every view id looked up with findViewById above.
     */
    override fun provideLayoutId() = R.layout.activity_evaluate

    /**
     * Returns a new DetailedPresenter on each call.
     */
    override fun providePresenter(): DetailedPresenter? = DetailedPresenter()
}
