/*
 * Shows an account-deletion screen. It reads the stored phone number from the "user" preferences,
 * asks for confirmation in a dialog, and then sends a logout request with an empty map through
 * RetrofitManager. A 200 response switches the screen into its review state, and any other code
 * shows the server message in a toast. After that, btn_back wipes the "user" preferences, opens
 * CodeLogin_Activity and closes every activity. The Back key is swallowed, so the screen can only
 * be left through fh or btn_back. The IServiceContract callbacks are all empty, because nothing in
 * this class calls the presenter.
 */
package com.mx.tordanix.view.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.mx.tordanix.R
import com.mx.tordanix.app.App
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.IServiceContract
import com.mx.tordanix.model.bean.ChangeTypeWorkBean
import com.mx.tordanix.model.bean.DatailBean
import com.mx.tordanix.model.bean.ServiceListBean
import com.mx.tordanix.model.bean.TypeWokerBean
import com.mx.tordanix.presenter.ServicePresenter
import com.mx.tordanix.utils.AlertDialog
import com.mx.tordanix.utils.CommonObserver
import com.mx.tordanix.utils.CommonSchedulers
import com.mx.tordanix.utils.RetrofitManager

/**
 * 描述:注销页
 */
class LogOutActivity : BaseActivity<ServicePresenter>(), IServiceContract.IView {
    /**
     * A new dialog is built on every tap of btn_logout, and this field is read only after that
     * first tap.
     */
    private lateinit var alertDialog: AlertDialog
    override fun providePresenter(): ServicePresenter? {
        return ServicePresenter()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_logout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no phone is stored, the "" default still fills the sentence, just with an empty
        // number.
        val sp: SharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE)
        val phone = sp.getString("phone", "")
        findViewById<TextView>(R.id.tv_content)!!.setText("将" + phone + "所绑定的账号注销")
        findViewById<Button>(R.id.btn_logout)!!.setOnClickListener {
            alertDialog =
                AlertDialog(this).builder()
            alertDialog
                .setCancelable(false)
                .setGone()
                .setTitle("提示")
                .setMsg(
                    "是否确认注销此账号?"
                )
                .setNegativeButton("取消", null)
                .setPositiveButton(
                    "确定"
                ) {
                    // The request skips ServicePresenter, so its result arrives in this observer
                    // instead of in the IView callbacks below.
                    RetrofitManager.getInstance().create().logout(HashMap<String, Any>())
                        .compose(CommonSchedulers.io2main())
                        .subscribe(object : CommonObserver<DatailBean>() {
                            // On failure only a toast appears and the screen keeps its initial
                            // state, so the user can tap btn_logout again.
                            override fun onError(e: Throwable) {
                                Toast.makeText(this@LogOutActivity, "注销失败", Toast.LENGTH_SHORT).show()
                            }

                            override fun onNext(datailBean: DatailBean) {
                                // Only code 200 counts as accepted; any other code shows
                                // datailBean.msg and leaves the layout unchanged.
                                if (datailBean.code == 200) {
                                    // Once the request is accepted this screen switches to the pending-review
                                    // state: the close icon and logout button are hidden, and btn_back is
                                    // left as the only exit.
                                    findViewById<ImageView>(R.id.iv_image)!!.setBackgroundResource(R.mipmap.audit_logout)
                                    findViewById<TextView>(R.id.tv_content)!!.setText("审核中")
                                    findViewById<LinearLayout>(R.id.ll_content)!!.visibility = View.GONE
                                    findViewById<ImageView>(R.id.fh)!!.visibility = View.GONE
                                    findViewById<Button>(R.id.btn_logout)!!.visibility = View.GONE
                                    findViewById<Button>(R.id.btn_back)!!.visibility = View.VISIBLE
                                } else {
                                    Toast.makeText(this@LogOutActivity, datailBean.msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                }
                .show()
        }
        // fh closes only this screen, and it is hidden once the request has been accepted.
        findViewById<ImageView>(R.id.fh)!!.setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_back)!!.setOnClickListener {
            // commit writes synchronously, so the cleared "user" preferences are already stored
            // before the login screen starts.
            val sp: SharedPreferences = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.clear()
            edit.commit()
            // This assigns the Activity's own intent property rather than a local variable,
            // replacing the intent this screen was started with.
            intent = Intent(this, CodeLogin_Activity::class.java)
            startActivity(intent)
            // finishAllActivity closes the stack, and finish() ends this screen explicitly as
            // well.
            BaseActivity.finishAllActivity()
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back, so the hardware key does nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onServiceSuccess(serviceListBean: ServiceListBean?) {

    }

    override fun onServiceFailure(e: Throwable?) {

    }

    override fun GetTypeWorkerSuccess(typeWokerBean: TypeWokerBean?) {
    }

    override fun GetTypeWorkerFailure(e: Throwable?) {
    }

    override fun ChangeTypeWorkSuccess(changeTypeWorkBean: ChangeTypeWorkBean?) {
    }

    override fun ChangeTypeWorkFailure(e: Throwable?) {
    }

    override fun WorkerMsgSuccess(datailBean: DatailBean?) {
    }

    override fun WorkerMsgFailure(e: Throwable?) {
    }
}
