/*
 * Shows one open order that workers can claim, and lets the user submit a claim for it. On
 * creation the activity asks NearbySPresenter for the order's details, using the id passed in the
 * "orderId" extra, and onorderSuccess fills the header, the detail rows and the applicant count
 * from the returned W_OrderBean. Tapping the claim button sends applyOrder with the same id.
 * applyOrderSuccess then branches on the response code: 200 moves on to SomeWorkersDatasActivity,
 * 555 offers a real-name verification flow through RPVerify, and any other code only shows the
 * message. Only the details and claim callbacks do work here; every other callback of the view
 * contract is empty.
 */
package com.mx.tordanix.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.bumptech.glide.Glide
import com.mx.tordanix.R
import com.mx.tordanix.app.App
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.INearbySContract
import com.mx.tordanix.model.bean.ApplyOrderBean
import com.mx.tordanix.model.bean.CancelBean
import com.mx.tordanix.model.bean.InviteBean
import com.mx.tordanix.model.bean.NearbyBeanS
import com.mx.tordanix.model.bean.ReceivedBean
import com.mx.tordanix.model.bean.W_OrderBean
import com.mx.tordanix.model.bean.WechatBean
import com.mx.tordanix.model.bean.verify_ResuleBean
import com.mx.tordanix.model.bean.verify_tokenBean
import com.mx.tordanix.presenter.NearbySPresenter
import com.mx.tordanix.utils.AlertDialog
import com.mx.tordanix.utils.CommonObserver
import com.mx.tordanix.utils.CommonSchedulers
import com.mx.tordanix.utils.RetrofitManager
import com.mx.tordanix.utils.T
import com.mx.tordanix.view.widget.LoadProgressDialog
import kotlinx.android.synthetic.main.activity_some_workers_waiting_orders_details.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

//包工待抢、点工待抢
class SomeWorkersWaitingOrdersDetailsActivity : BaseActivity<NearbySPresenter>() ,INearbySContract.IView {
    /**
     * Built once in initView and used by the 555 branch of applyOrderSuccess. Being lateinit, it
     * must not be touched before initView runs.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Shown when a claim starts and dismissed in both applyOrderSuccess and applyOrderFailure. The
     * !! uses assume initView has already created it.
     */
    var loadProgressDialog: LoadProgressDialog? = null
    /**
     * Set from the launching intent in initView, then sent again as "order_id" when claiming.
     */
    var orderId:String=""

    override fun providePresenter(): NearbySPresenter {
        return NearbySPresenter()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_some_workers_waiting_orders_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        alertDialog= AlertDialog(this).builder()
        loadProgressDialog = LoadProgressDialog(this,"......")
        // The !! throws if the activity is started without an "orderId" string extra.
        orderId=intent.getStringExtra("orderId")!!
        val hashMap=HashMap<String,Any>()
        hashMap["id"]=orderId
        // The details request sends type "1". The claim below always sends order_type "4",
        // whatever order_type the details response reports.
        hashMap["type"]="1"
        mPresenter.orderDails(hashMap)

        //点击抢单
        btn_order.setOnClickListener {
            // The dialog stays up until one of the applyOrder callbacks dismisses it.
            loadProgressDialog!!.show()
            val hashMap=HashMap<String,Any>()
            hashMap["order_id"]=orderId
            hashMap["order_type"]="4"
            mPresenter.applyOrder(hashMap)

        }

        //点击返回键
        back_finish.setOnClickListener {
            finish()
        }
    }

    override fun onNearbySuccess(nearbyBean: NearbyBeanS?) {
    }

    override fun onNearbyFailure(e: Throwable?) {
    }

    /**
     * The !! on orderBean means a null response throws rather than leaving the screen blank; every
     * field below is read from orderBean.data.
     */
    override fun onorderSuccess(orderBean: W_OrderBean?) {
        //细节 订单头部信息
        Glide.with(this).load(orderBean!!.data.merchant.m_avatar).into(iv_image)
        tv_name.text = orderBean.data.merchant.m_name
        tv_cooperation.text = "已合作" + orderBean.data.cooperation + "次"
        tv_order_id.text = "订单号：" + orderBean.data.o_no
        //判断头部
        if (orderBean.data.order_type == 3) {
            tv_status.text = "包工抢单"//包工抢单
            //包工的背景
            tv_status.background = resources.getDrawable(R.drawable.bg_order_type_blue)
            tv_status.setTextColor(resources.getColor(R.color.color_125eff))

        } else if (orderBean.data.order_type == 4) {
            tv_status.text = "点工抢单"//点工抢单
            //点工的背景
            tv_status.background = resources.getDrawable(R.drawable.bg_order_type_red)
            tv_status.setTextColor(resources.getColor(R.color.color_ff3d3d))
        }
        //细节 发单时间
        tv_time.text = showString(orderBean.data.createtime.toString())
        //细节 工种
        tv_order_type.text = orderBean.data.type_worker_name
        //细节 人数
        tv_number.text = orderBean.data.worker_num.toString() + "人"
        //细节 日工资
        tv_service_price.text = orderBean.data.pay_money + "元/天"
        //项目地址
        tv_area.text = orderBean.data.province_name + orderBean.data.city_name
        tv_address.text =orderBean.data.o_address
        //项目介绍
        tv_content.text = orderBean.data.o_remark

        order_number.text = orderBean.data.applyCount.toString()
    }

    /**
     * The !! assumes a non-null throwable. No loading dialog is involved, because one is only
     * shown for claims.
     */
    override fun onorderFailure(e: Throwable?) {
        T.showShort(this, e!!.message)
    }

    override fun onReceivedSuccess(receivedBean: ReceivedBean?) {
    }

    override fun onReceivedFailure(e: Throwable?) {
    }

    override fun onCancelSuccess(cancelBean: CancelBean?) {
    }

    override fun onCancelFailure(e: Throwable?) {
    }

    override fun onRefuseSuccess(wechatBean: WechatBean?) {
    }

    override fun onRefuseFailure(e: Throwable?) {
    }

    override fun onInviteSuccess(inviteBean: InviteBean?) {
    }

    override fun onInviteFailure(e: Throwable?) {
    }

    /**
     * The loading dialog is dismissed first, so it closes on every response code. The !! assumes a
     * non-null response.
     */
    override fun applyOrderSuccess(applyOrderBean: ApplyOrderBean?) {
        loadProgressDialog!!.dismiss()
        if (applyOrderBean!!.code == 200) {
            // The id forwarded to SomeWorkersDatasActivity comes from the claim response, not from
            // orderId.
            val intent = Intent(this@SomeWorkersWaitingOrdersDetailsActivity, SomeWorkersDatasActivity::class.java)
            intent.putExtra("orderId",applyOrderBean.data.id)
            startActivity(intent)
            // finish() takes this screen off the back stack, so going back from the next screen
            // skips it. The toast after finish() still runs, because finish only requests
            // teardown.
            finish()
            T.showShort(this@SomeWorkersWaitingOrdersDetailsActivity, applyOrderBean.msg)
        } else if (applyOrderBean.code==555){
            alertDialog
                .setCancelable(false)// 触摸外面和返回键不能取消
                .setGone().setTitle("提示")
                .setMsg(applyOrderBean.msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去完成"){
                    // This one empty map is sent to both verify_token and the later verify_result,
                    // so neither request carries parameters from this screen.
                    val hashMap = HashMap<String, Any>()
                    RetrofitManager.getInstance().create().verify_token(hashMap).compose(CommonSchedulers.io2main())
                        .subscribe(object : CommonObserver<verify_tokenBean>() {
                            // Errors from the token request are only logged; the user sees no
                            // message.
                            override fun onError(e: Throwable) {
                                Log.e("TAG", "onfinish" + ": " + e.message)
                            }

                            override fun onNext(tokenBean: verify_tokenBean) {
                                Log.e("TAG", "onNext: " + tokenBean.code)
                                // Only a 200 response is used to start verification, with
                                // data.verify_token. Any other code just toasts the server's
                                // message.
                                if (tokenBean.code == 200) {
                                    // RPVerify.start runs verification with the server-issued
                                    // token and reports the outcome through onFinish on the
                                    // listener below.
                                    RPVerify.start(
                                        this@SomeWorkersWaitingOrdersDetailsActivity,
                                        tokenBean.data.verify_token,
                                        object : RPEventListener() {
                                            override fun onFinish(
                                                auditResult: RPResult,
                                                code: String,
                                                msg: String
                                            ) {
                                                // Only AUDIT_PASS is acted on. The other four
                                                // results do nothing and show no message.
                                                when (auditResult) {
                                                    RPResult.AUDIT_PASS -> {
                                                        Toast.makeText(
                                                            this@SomeWorkersWaitingOrdersDetailsActivity,
                                                            "已认证",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                        // After a pass, verify_result is requested, and its
                                                        // response decides whether the user moves on.
                                                        RetrofitManager.getInstance().create()
                                                            .verify_result(hashMap)
                                                            .compose(CommonSchedulers.io2main())
                                                            .subscribe(object :
                                                                CommonObserver<verify_ResuleBean>() {
                                                                override fun onError(e: Throwable) {
                                                                    Toast.makeText(
                                                                        this@SomeWorkersWaitingOrdersDetailsActivity,
                                                                        "认证失败",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }

                                                                override fun onNext(resultBean: verify_ResuleBean) {
                                                                    // On 200 the returned w_username is stored under
                                                                    // "W_username" in the private "user" preferences.
                                                                    // commit() writes it synchronously, so the value is
                                                                    // saved before PerfectServiceInfoActivity is opened.
                                                                    if (resultBean.code == 200) {
                                                                        App.getAppContext()
                                                                            .getSharedPreferences(
                                                                                "user",
                                                                                Context.MODE_PRIVATE
                                                                            )
                                                                            .edit().putString(
                                                                                "W_username",
                                                                                resultBean.data.w_username
                                                                            ).commit()
                                                                        Toast.makeText(
                                                                            this@SomeWorkersWaitingOrdersDetailsActivity,
                                                                            resultBean.msg,
                                                                            Toast.LENGTH_SHORT
                                                                        ).show()
                                                                        val intent = Intent(
                                                                            this@SomeWorkersWaitingOrdersDetailsActivity,
                                                                            PerfectServiceInfoActivity::class.java
                                                                        )
                                                                        // Unlike the 200 claim path, this path does not
                                                                        // finish the current screen.
                                                                        startActivity(intent)
                                                                    } else {
                                                                        // Any non-200 result only toasts the server's
                                                                        // message and stays on this screen.
                                                                        Toast.makeText(
                                                                            this@SomeWorkersWaitingOrdersDetailsActivity,
                                                                            resultBean.msg,
                                                                            Toast.LENGTH_SHORT
                                                                        ).show()
                                                                    }
                                                                }

                                                            })
                                                    }
                                                    RPResult.AUDIT_FAIL -> {
                                                    }
                                                    RPResult.AUDIT_NOT -> {
                                                    }
                                                    RPResult.AUDIT_IN_AUDIT -> {
                                                    }
                                                    RPResult.AUDIT_EXCEPTION -> {
                                                    }
                                                }
                                            }
                                        })
                                } else {
                                    Toast.makeText(
                                        this@SomeWorkersWaitingOrdersDetailsActivity,
                                        tokenBean.msg,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                        })
                }
                .show()

        } else {
            T.showShort(this, applyOrderBean.msg)
        }
    }

    /**
     * Only the dialog is dismissed; no error is shown to the user.
     */
    override fun applyOrderFailure(e: Throwable?) {
        loadProgressDialog!!.dismiss()
    }
/**
 * Turns a string of epoch seconds into "yyyy.MM.dd HH:mm" by multiplying it by 1000, formatting
 * the milliseconds, parsing the text back and formatting again. The result therefore equals the
 * first format. A null or non-numeric input throws from !! or toLong, and the catch does not
 * handle that, because it only handles ParseException.
 */
fun showString(str: String?): String? {
    val lcc_time = str!!.toLong() * 1000
    val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
    var date: Date?=null
    try {
        // Because the pattern stops at minutes, the round trip drops seconds and milliseconds from
        // the parsed date.
        date = sdf.parse(sdf.format(lcc_time))
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
    return sdf.format(date)
}
}
