/*
 * Shows one order's details to a contractor and lets them apply for it, withdraw an application,
 * accept it or refuse it. initView reads orderId from the launching intent and asks the presenter
 * for the details. The presenter answers in onorderSuccess, which fills the views and decides
 * which buttons are visible from order_type and is_apply. Applying calls the take service directly
 * and branches on its result code. Cancel, accept and refuse go through the presenter, and their
 * results come back in the matching success callbacks. Every request uses orderId, so it must be
 * set in initView before any click handler runs.
 */
package com.mx.tordanix.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.bumptech.glide.Glide
import com.mx.tordanix.R
import com.mx.tordanix.adepter.DetailNoticeAdapter
import com.mx.tordanix.adepter.DetailProjectAdapter
import com.mx.tordanix.adepter.Ima_dis_Adepter
import com.mx.tordanix.app.App
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.INearbySContract
import com.mx.tordanix.model.bean.ApplyOrderBean
import com.mx.tordanix.model.bean.CancelBean
import com.mx.tordanix.model.bean.InviteBean
import com.mx.tordanix.model.bean.NearbyBeanS
import com.mx.tordanix.model.bean.ReceivedBean
import com.mx.tordanix.model.bean.TakeBean
import com.mx.tordanix.model.bean.W_OrderBean
import com.mx.tordanix.model.bean.WechatBean
import com.mx.tordanix.model.bean.verify_ResuleBean
import com.mx.tordanix.model.bean.verify_tokenBean
import com.mx.tordanix.presenter.NearbySPresenter
import com.mx.tordanix.utils.AlertDialog
import com.mx.tordanix.utils.CallPhoneUtils
import com.mx.tordanix.utils.CommonObserver
import com.mx.tordanix.utils.CommonSchedulers
import com.mx.tordanix.utils.RetrofitManager
import com.mx.tordanix.utils.T
import com.mx.tordanix.view.widget.CityPickerHelper
import com.mx.tordanix.view.widget.LoadProgressDialog
import com.mx.tordanix.view.widget.StringUtils

import kotlinx.android.synthetic.main.activity_contractor__waiting_orders_details.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Implements the presenter's view interface. Only the order details, received, refuse and cancel
 * callbacks do any work; the nearby, invite and applyOrder callbacks are empty.
 */
class ContractorWaitingOrdersDetailsActivity : BaseActivity<NearbySPresenter>(), INearbySContract.IView {
    /**
     * Assigned only in onorderSuccess, and only when the order has merchant images. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var MyAdepter: Ima_dis_Adepter
    override fun providePresenter(): NearbySPresenter? {
        return NearbySPresenter();
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_contractor__waiting_orders_details
    }

    /**
     * Stays empty until initView copies the intent extra. The refuse handler checks it against the
     * empty string before sending anything.
     */
    var orderId:String=""
    /**
     * Shown before the received and refuse requests and dismissed in their success callbacks. The
     * take response handler also dismisses it.
     */
    var loadProgressDialog: LoadProgressDialog? = null
    /**
     * Built once and reused by both the apply button's 555 branch and the cancel button. Each use
     * sets the title, message and buttons again before showing it.
     */
    private var alertDialog: AlertDialog? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
       alertDialog = AlertDialog(this@ContractorWaitingOrdersDetailsActivity).builder()
        loadProgressDialog = LoadProgressDialog(this@ContractorWaitingOrdersDetailsActivity,"......")
        // Both non-null assertions throw if the activity was started without an "orderId" string
        // extra.
        orderId = intent!!.getStringExtra("orderId")!!
        var map= HashMap<String,Any>()

        map.put("id",orderId)
        // Every details request, here and after a successful take, sends type "1" along with the
        // id.
        map.put("type","1")
        // The response arrives in onorderSuccess or onorderFailure.
        mPresenter!!.orderDails(map)
        initEvents()
    }

    fun initEvents() {
        // Bypasses the presenter and sends only the order id to the take service, then handles the
        // response inline.
        apply_btn.setOnClickListener {
            var map= HashMap<String,Any>()
            map.put("id",orderId)

            RetrofitManager.getInstance().create().take(map)
                .compose(CommonSchedulers.io2main())
                .safeSubscribe(object : CommonObserver<TakeBean>() {
                    // Branches on the result code. 200 reloads the details so the buttons reflect
                    // the new application state. 2041 offers PerfectServiceInfoActivity, 403 shows
                    // the fail dialog, 999 shows a custom dialog, 555 starts identity verification
                    // and 1024 does nothing. Every other code only toasts msg.
                    override fun onNext(takeBean: TakeBean) {
                        loadProgressDialog!!.dismiss()
                        if (takeBean.code==200){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                            var mapdeatil= HashMap<String,Any>()
                            mapdeatil.put("id",orderId)
                            mapdeatil.put("type","1")
                            // Sends a new details request with the same id and type as initView.
                            // onorderSuccess then redraws the page and swaps the apply button for
                            // the cancel layout when is_apply comes back as 1.
                            mPresenter!!.orderDails(mapdeatil)
                        }else if (takeBean.code==2041){
                            // The lambda runs from the dialog that ShowQuyu builds and opens the
                            // service info screen.
                            CallPhoneUtils.ShowQuyu(this@ContractorWaitingOrdersDetailsActivity){
                                this@ContractorWaitingOrdersDetailsActivity.startActivity(Intent(this@ContractorWaitingOrdersDetailsActivity,PerfectServiceInfoActivity::class.java));
                            }
                        }else if (takeBean.code==401){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }else if (takeBean.code==402){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }else if (takeBean.code==403){
                            ShowFail()
                        }else if (takeBean.code==404){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }else if (takeBean.code==406){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }else if (takeBean.code==500){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }else if (takeBean.code==999){
                            // For code 999, builds a full-width, centred dialog from
                            // activity_credit_dialog that shows msg; its commit button only
                            // dismisses it.
                            var dialog= Dialog(this@ContractorWaitingOrdersDetailsActivity, R.style.DialogTheme);
                            var view= View.inflate(this@ContractorWaitingOrdersDetailsActivity,
                                R.layout.activity_credit_dialog, null);
                            dialog?.setContentView(view);
                            var window=dialog?.window;
                            window!!.setGravity(Gravity.CENTER);
                            window!!.setWindowAnimations(R.style.main_menu_animStyle);
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                            view.findViewById<TextView>(R.id.tv_text)!!.setText(takeBean.msg)
                            view.findViewById<Button>(R.id.btn_commit)!!.setOnClickListener {
                                dialog.dismiss()
                            }
                        }else if (takeBean.code==554){
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }else if (takeBean.code==1024){
                        }else if (takeBean.code==555){

                            // For code 555, the positive button runs three steps in order: fetch a
                            // token with verify_token, start RPVerify with that token, and call
                            // verify_result only after the audit passes.
                            alertDialog!!.setCancelable(false)
                                .setGone()
                                .setTitle("提示")
                                .setMsg(takeBean.msg)

                                .setNegativeButton("取消", null)
                                .setPositiveButton("去完成"){var hashMap=HashMap<String, Any>()

                                    // The same empty map is sent to both verify_token and
                                    // verify_result, so neither request carries the order id.
                                    RetrofitManager.getInstance().create().verify_token(hashMap)
                                            .compose(CommonSchedulers.io2main())
                                        .subscribe(object :CommonObserver<verify_tokenBean>(){
                                            override fun onNext(tokenBean: verify_tokenBean) {
                                                Log.e("TAG", "onNext: ${tokenBean.code}" )
                                                if (tokenBean.code==200){
                                                    // Passes tokenBean.data.verify_token to
                                                    // RPVerify.start. The listener's onFinish reports
                                                    // the audit outcome.
                                                    RPVerify.start(this@ContractorWaitingOrdersDetailsActivity,tokenBean.data.verify_token,
                                                            object : RPEventListener() {
                                                                override fun onFinish(
                                                                    auditResult: RPResult,
                                                                    code: String,
                                                                    msg: String
                                                                ) {
                                                                    // Only AUDIT_PASS goes on to verify_result. The
                                                                    // fail, not-verified, exception and in-audit
                                                                    // outcomes fall into empty branches.
                                                                    if (auditResult == RPResult.AUDIT_PASS) {
                                                                        T.showShort(this@ContractorWaitingOrdersDetailsActivity, "已认证")
                                                                        RetrofitManager.getInstance().create().verify_result(hashMap)
                                                                            .compose(CommonSchedulers.io2main())
                                                                        .subscribe(object : CommonObserver<verify_ResuleBean>() {
                                                                            override fun onNext(verifyResult: verify_ResuleBean) {
                                                                                if (verifyResult.code==200){
                                                                                    // Stores the returned name under "W_username" in the
                                                                                    // "user" preferences. commit writes synchronously.
                                                                                    App.getAppContext().getSharedPreferences("user", MODE_PRIVATE).edit().putString("W_username",verifyResult.data.w_username).commit()
                                                                                    T.showShort(this@ContractorWaitingOrdersDetailsActivity, verifyResult.msg)
                                                                                }else{
                                                                                    T.showShort(this@ContractorWaitingOrdersDetailsActivity, verifyResult.msg)
                                                                                }
                                                                            }

                                                                            override fun onError(e: Throwable) {

                                                                            }
                                                                        })
                                                                    }else if (auditResult == RPResult.AUDIT_FAIL|| auditResult == RPResult.AUDIT_NOT|| auditResult == RPResult.AUDIT_EXCEPTION) {
                                                                      }else if (auditResult == RPResult.AUDIT_IN_AUDIT) {
                                                                    }

                                                                }
                                                            })
                                                }else{
                                                    T.showShort(this@ContractorWaitingOrdersDetailsActivity, tokenBean.msg)
                                                }
                                            }

                                            override fun onError(e: Throwable) {
                                                Log.e("TAG", "onfinish: ${e.message}" )
                                            }

                                        })
                                }.show()
                        }else{
                            T.showShort(this@ContractorWaitingOrdersDetailsActivity,takeBean.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("TAG", "onNextError: ${e.message}" )
                    }

                })
        }
        // Asks for confirmation first, and only the positive button sends Cancel. onCancelSuccess
        // closes the screen when the code is 200.
        btn_cancel_apply.setOnClickListener {
            alertDialog!!.setCancelable(false)
                .setGone()
                .setTitle("提示")
                .setMsg("确认取消接单吗？")

                .setNegativeButton("取消", null)
                .setPositiveButton("确认"){
                    var map= HashMap<String,Any>()
                    map.put("id",orderId)
                    mPresenter!!.Cancel(map)
                }.show()
        }
        // Accepts the order through the presenter. Unlike the other requests, this map holds
        // String values, and onReceivedSuccess dismisses the progress dialog.
        btn_ty.setOnClickListener {
            loadProgressDialog!!.show()
            var map= HashMap<String,String>()
            map.put("id",orderId)
            mPresenter!!.Received(map)
        }
        btn_jujue.setOnClickListener {//拒单
        // Each tap builds a new refusal dialog from item_cancellation. The title is then replaced
        // with the refusal text.
        var dialog=Dialog(this@ContractorWaitingOrdersDetailsActivity)
            dialog.setContentView(R.layout.item_cancellation)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            dialog.findViewById<TextView>(R.id.tv_title)!!.setText("拒绝订单")
            var check_qr=dialog.findViewById<Button>(R.id.check_qr)!!
            var C1=dialog.findViewById<CheckBox>(R.id.C1)!!
            var C2=dialog.findViewById<CheckBox>(R.id.C2)!!
            var C3=dialog.findViewById<CheckBox>(R.id.C3)!!
            var C4=dialog.findViewById<CheckBox>(R.id.C4)!!
            var C6=dialog.findViewById<CheckBox>(R.id.C6)!!
            var C7=dialog.findViewById<CheckBox>(R.id.C7)!!
            var C5=dialog.findViewById<CheckBox>(R.id.C5)!!
            var check_edit=dialog.findViewById<EditText>(R.id.check_edit)!!
            // Shared by every tap on check_qr within one dialog. It is cleared at the start of
            // each tap, so pressing confirm twice does not double the reasons.
            var  reason = StringBuffer()
            check_qr.setOnClickListener {
                reason.setLength(0); // 清空内容
                // Each checked box adds its own label followed by the "、" separator, in the order
                // C1, C2, C3, C4, C6, C7, C5. C5 adds a fixed label instead of its text. For
                // example, with C1 and C3 checked and the edit text "x", the result is C1's label,
                // "、", C3's label, "、", then "x".
                if (C1.isChecked){
                    reason.append("${C1.text}、")
                }
                if (C2.isChecked){
                    reason.append("${C2.text}、")
                }
                if (C3.isChecked){
                    reason.append("${C3.text}、")
                }
                if (C4.isChecked){
                    reason.append("${C4.text}、")
                }
                if (C6.isChecked){
                    reason.append("${C6.text}、")
                }
                if (C7.isChecked){
                    reason.append("${C7.text}、")
                }
                if (C5.isChecked){
                    reason.append("其他、")
                }
                // Free text is added last with no separator, and only when
                // StringUtils.object2String gives a non-empty string.
                if (!("" == StringUtils.object2String(check_edit.text))){
                    reason.append(check_edit.text)
                }
                // With an empty orderId the tap does nothing at all. With no reason, it only shows
                // a toast and sends no request.
                if (orderId!=""){
                    if (reason.length>0){
                    loadProgressDialog!!.show()
                    var map= HashMap<String,String>()
                    map.put("id",orderId)
                    map.put("reason",reason.toString())
                    // The result comes back in onRefuseSuccess, which finishes the activity
                    // whatever the code is.
                    mPresenter!!.Refuse(map)
                    }else{
                        Toast.makeText(this,"请选择原因",Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Runs after the dialog is shown and replaces the earlier false, so touching outside
            // the dialog does close it.
            dialog.setCanceledOnTouchOutside(true)
        }
    }
    override fun onorderSuccess(orderBean: W_OrderBean?) {
        // The non-null assertion throws if the presenter delivers a null bean.
        Glide.with(this).load(orderBean!!.data.merchant.m_avatar).into(iv_image)
        tv_name.setText(orderBean.data.merchant.m_name)
        tv_cooperation.setText("已合作${orderBean.data.cooperation}次")
        // pay_type 3 shows the negotiable-price text. Otherwise the price is shown per square
        // metre, so a pay_money of 30 shows as "30元/m²".
        if (orderBean.data.pay_type==3){
            tv_service_price.setText("面议")
        }else{
            tv_service_price.setText("${orderBean.data.pay_money}元/m²")
        }

        // createtime is treated as seconds since the epoch and turned into yyyy.MM.dd by
        // showString.
        tv_create_time.setText(showString(orderBean.data.createtime.toString()))
        tv_order_id.setText(orderBean.data.o_no)
        var address=""
        // CityPickerHelper.show returns the place name parts, which are joined with no separator.
        // For example, ["A", "B", "C"] becomes "ABC".
        var list:MutableList<String> =CityPickerHelper.show(orderBean.data.o_province, orderBean.data.o_city, orderBean.data.o_district)
        if (list.size>0) {
            for (i in 0..list.size - 1) {
                address += list[i]
            }
        }
        tv_area.setText(address)
        tv_address.setText(orderBean.data.o_address)
        // Builds "start-end｜共计N天" from the two formatted dates and o_days.
        tv_time.setText(showString(orderBean.data.o_start_time.toString()) + "-" + showString(orderBean.data.o_finish_time.toString()) + "｜共计" + orderBean.data.o_days + "天")
        tv_order_type.setText(orderBean.data.o_build_types)
        tv_sgmj.setText("${orderBean.data.o_area}m²")
        tv_service_type.setText(orderBean.data.s_name)
       // New adapters are created on every load, so the reload after a successful take replaces
       // the old lists.
       var detailProjectAdapter = DetailProjectAdapter(R.layout.details_item, orderBean.data.o_objects)
        recy_view.setAdapter(detailProjectAdapter);
        recy_view.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        );
        var detailNoticeAdapter = DetailNoticeAdapter(R.layout.details_notice_item, orderBean.data.o_notes)
        recy_view_notice.setAdapter(detailNoticeAdapter);
        // Notes are laid out in a three-column grid.
        recy_view_notice.setLayoutManager(GridLayoutManager(this, 3));
        tv_remark.setText(orderBean.data.o_remark)
        order_number.setText(orderBean.data.applyCount.toString())
        // order_type 1 shows only the received section. Otherwise, is_apply 1 shows the cancel
        // layout and title, and any other value shows the status image, apply button and applicant
        // count. received is only set visible here; the other branches leave it as it is.
        if (orderBean.data.order_type==1){
            iv_status.setVisibility(View.GONE)
            rela_apply_btn.setVisibility(View.GONE)
            apply_btn.setVisibility(View.GONE)
            ll_order_number.setVisibility(View.GONE)
            ll_title.setVisibility(View.GONE)
            received.setVisibility(View.VISIBLE)
        }else{
            if (orderBean.data.is_apply==1){
                iv_status.setVisibility(View.GONE)

                rela_apply_btn.setVisibility(View.VISIBLE)
                apply_btn.setVisibility(View.GONE)
                ll_order_number.setVisibility(View.GONE)
                ll_title.setVisibility(View.VISIBLE)
            }else{
                iv_status.setVisibility(View.VISIBLE)

                rela_apply_btn.setVisibility(View.GONE)
                apply_btn.setVisibility(View.VISIBLE)
                ll_order_number.setVisibility(View.VISIBLE)
                ll_title.setVisibility(View.GONE)
            }
        }
        // The image section appears only for a non-empty o_merchant_img_dis. Each load makes a new
        // adapter, then clears it, adds all the images and notifies it.
        if (orderBean.data.o_merchant_img_dis.size>0){
            lin_img.setVisibility(View.VISIBLE)
            MyAdepter = Ima_dis_Adepter()
            recy_img.setAdapter(MyAdepter)
            recy_img.setLayoutManager(
                GridLayoutManager(
                    this,
                    3
                )
            )
            MyAdepter?.clear()
            MyAdepter?.addAll(orderBean.data.o_merchant_img_dis)
            MyAdepter?.notifyDataSetChanged()
        }else{
            lin_img.setVisibility(View.GONE)
        }
    }

    override fun onorderFailure(e: Throwable?) {
        // The non-null assertion throws if the error is null. The toast shows the throwable's
        // string form.
        e!!.printStackTrace()
        T.showShort(this, "" + e)
    }



    override fun onNearbySuccess(nearbyBean: NearbyBeanS?) {
    }

    override fun onNearbyFailure(e: Throwable?) {
    }

    override fun onInviteSuccess(inviteBean: InviteBean?) {
    }

    override fun onInviteFailure(e: Throwable?) {
    }

    override fun applyOrderSuccess(applyOrderBean: ApplyOrderBean?) {
    }

    override fun applyOrderFailure(e: Throwable?) {
    }

    /**
     * On code 200, opens DatasActivity with orderId carried in the intent's action rather than an
     * extra, and finishes this screen. msg is toasted for every code.
     */
    override fun onReceivedSuccess(receivedBean: ReceivedBean?) {
        loadProgressDialog!!.dismiss()
        if (receivedBean!!.code==200){
            val intent= Intent(this,DatasActivity::class.java)
            intent.action= orderId
            startActivity(intent)
            finish()
        }
        T.showShort(this@ContractorWaitingOrdersDetailsActivity,receivedBean.msg)
    }

    override fun onReceivedFailure(e: Throwable?) {
    }

    /**
     * On code 200, broadcasts "JhanSendBroadcastRefuse" with the extra name set to "0". The screen
     * finishes whatever the code is.
     */
    override fun onRefuseSuccess(wechatBean: WechatBean?) {
        loadProgressDialog!!.dismiss()
        if (wechatBean!!.code==200){
            val intentBroadcast = Intent("JhanSendBroadcastRefuse")
            intentBroadcast.putExtra("name", "0")
            sendBroadcast(intentBroadcast)
        }else{
        }
        T.showShort(this@ContractorWaitingOrdersDetailsActivity,wechatBean.msg)
        finish()
    }

    override fun onRefuseFailure(e: Throwable?) {
    }

    /**
     * Finishes only on code 200. msg is toasted in either case.
     */
    override fun onCancelSuccess(cancelBean: CancelBean?) {
        if (cancelBean!!.code==200){
            finish()
        }
        T.showShort(this,cancelBean.msg)
    }

    override fun onCancelFailure(e: Throwable?) {
    }

     /**
      * Reads time as a decimal count of seconds, multiplies it by 1000 into milliseconds and
      * formats it in the default time zone; in UTC, "86400" gives "1970.01.02". Long.valueOf
      * throws NumberFormatException for null or non-numeric input, which is not caught here. The
      * result is formatted, parsed back and formatted again, and null is returned only on
      * ParseException.
      */
     fun showString(time:String?): String? {
        val date = Date(java.lang.Long.valueOf(time) * 1000)
        val formatter = SimpleDateFormat("yyyy.MM.dd")
        var date2: Date? = null
        try {
            val format = formatter.format(date)
            date2 = formatter.parse(format)
            return formatter.format(date2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }
/**
 * Delegates to CallPhoneUtils.ShowFail with this activity. The take handler calls it for code 403.
 */
fun ShowFail(){
    CallPhoneUtils.ShowFail(this)
}
}
