/*
 * Shows a paged message list, 20 per request, loaded through Work_Data_Presenter, with
 * pull-to-refresh and load-more. The fields page, allNumber and position are shared between the
 * listeners and the presenter callbacks. page is the next page to request, allNumber is the size
 * of the last page received, and position is the row tapped last. Tapping a row's delete view
 * sends DelMail and removes that row on success. Tapping a row body or the all-read view sends
 * DelAllMail, and every successful DelAllMail reloads from page 1. A single progress dialog covers
 * these requests and is dismissed in each response callback.
 */
package com.mx.tordanix.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mx.tordanix.R
import com.mx.tordanix.adepter.MessageAdapter
import com.mx.tordanix.base.BaseActivity
import com.mx.tordanix.contract.IWorkData_Contract
import com.mx.tordanix.model.bean.DelAllMailBean
import com.mx.tordanix.model.bean.DelMailBean
import com.mx.tordanix.model.bean.MerchMailListBean
import com.mx.tordanix.presenter.Work_Data_Presenter
import com.mx.tordanix.utils.T
import com.mx.tordanix.view.widget.LoadProgressDialog
import com.mx.tordanix.view.widget.SlideRecyclerView
import com.mx.tordanix.view.widget.StringUtils
import kotlinx.android.synthetic.main.activity_message.*

class NewMessageActivity : BaseActivity<Work_Data_Presenter>(), IWorkData_Contract.IView {
    private lateinit var messageAdapter: MessageAdapter
    // page starts at 1, is reset to 1 by refresh and DelAllMail success, and goes up after every
    // 200 list response.
    private var page = 1
    // Load-more goes on only while the last page held at least 20 items: 20 requests another page,
    // while 7 ends loading.
    private var allNumber = 0
    private lateinit var bean: MerchMailListBean
    private var dialog: LoadProgressDialog? = null
    // onDelMailSuccess removes the row at whichever index was tapped most recently.
    var position = 0
    override fun providePresenter(): Work_Data_Presenter {
        return Work_Data_Presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadProgressDialog(this, "...", false)
        refresh.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.color_2574ff
            )
        )
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        messageAdapter = MessageAdapter()
        messageAdapter.setOnItemChildClickListener(
            { adapter, view, i ->
                val bean: MerchMailListBean.DataBean =
                    adapter.data[i] as MerchMailListBean.DataBean
                position = i
                // tv_delete deletes by m_id, while rl_message sends DelAllMail with the row's id
                // and navigates at once without waiting for the response.
                if (view.getId() == R.id.tv_delete) {
                    dialog!!.show()
                    val map: MutableMap<String, Any> = HashMap()
                    map["m_id"] = bean.m_id
                    mPresenter!!.DelMail(map)
                } else if (view.getId() == R.id.rl_message) {
                    dialog!!.show()
                    val map: MutableMap<String, Any> = HashMap()
                    map["id"] = bean.id
                    mPresenter!!.DelAllMail(map)
                    // Navigation happens only when is_jump_link is 0. m_type 1 opens Link_Activity
                    // with m_url when it is non-empty, m_type 2 opens DatasActivity with m_query
                    // as the action, and any other type only sends the request.
                    if (bean.is_jump_link == 0) {
                        if (bean.m_type == 1) {
                            if ("" != StringUtils.object2String(bean.m_url)) {
                                val intent = Intent(this, Link_Activity::class.java)
                                intent.putExtra("uri", bean.m_url)
                                startActivity(intent)
                            }
                        } else if (bean.m_type == 2) {
                            val intent = Intent(this, DatasActivity::class.java)
                            intent.action = bean.m_query
                            startActivity(intent)
                        }
                    }
                }
            })
        recyclerView.setAdapter(messageAdapter)
        messageAdapter.setOnLoadMoreListener({
            // For example, a first page of 20 leaves page at 2, so page 2 is requested next.
            if (allNumber >= 20) {
                val map: MutableMap<String, Any> = HashMap()
                map["page"] = page
                map["limit"] = 20
                mPresenter!!.MerchMailLis(map)
            } else {
                // With no further pages, any spinner is stopped and the adapter shows its
                // end-of-list state.
                refresh.post {
                    refresh.setRefreshing(
                        false
                    )
                }
                messageAdapter.loadMoreEnd()
            }
        }, recyclerView)
        refresh.setOnRefreshListener {
            // Resetting page to 1 makes the response replace the list through setNewData instead
            // of appending to it.
            page = 1
            val map: MutableMap<String, Any> = HashMap()
            map["page"] = page
            map["limit"] = 20
            mPresenter!!.MerchMailLis(map)
        }
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        map["limit"] = 20
        // Initial load of page 1.
        mPresenter!!.MerchMailLis(map)
        tv_all_read.setOnClickListener {
            dialog!!.show()
            val map = HashMap<String, Any>()
            // The empty map carries no id, unlike a row tap, which sends its own id.
            mPresenter!!.DelAllMail(map)
        }
        finish_back.setOnClickListener { finish() }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun onMerchMailListSuccess(merchMailListBean: MerchMailListBean?) {
        // A non-200 response changes nothing here, neither the list nor the spinner.
        if (merchMailListBean!!.code == 200) {
            bean = merchMailListBean
            val data: List<MerchMailListBean.DataBean> = merchMailListBean.data!!
            // allNumber is updated before the page check, so even an empty first page sets it to 0
            // and ends load-more.
            allNumber = data.size
            refresh.post {
                refresh.setRefreshing(
                    false
                )
            }
            if (page == 1) {
                // An empty first page hides the list and shows rl_no_message, and a non-empty one
                // does the reverse.
                if (merchMailListBean.data.size != 0) {
                    messageAdapter.setNewData(bean.data)
                    refresh.visibility = View.VISIBLE
                    rl_no_message.visibility = View.GONE
                } else {
                    refresh.visibility = View.GONE
                    rl_no_message.visibility = View.VISIBLE
                }
            } else {
                // Later pages are appended, and load-more is marked complete so the next scroll
                // can trigger it again.
                messageAdapter.addData(bean.data)
                messageAdapter.loadMoreComplete()
            }
            // page advances even after an empty first page.
            page++
        }
    }

    override fun onMerchMailListFailure(e: Throwable?) {
        // The spinner and load-more stop, so the user can pull or scroll to try again.
        refresh.post { refresh.setRefreshing(false) }
        messageAdapter.loadMoreComplete()
    }

    override fun onDelMailSuccess(delMailBean: DelMailBean?) {
        dialog!!.dismiss()
        if (delMailBean!!.code == 200) {
            // The row is removed from the backing list first, then removal is notified. The
            // range-changed call rebinds the following rows so their click positions match their
            // new indices.
            messageAdapter.data.removeAt(position)
            messageAdapter.notifyItemRemoved(position)
            messageAdapter.notifyItemRangeChanged(position, messageAdapter.data.size)
        }else{
            T.showShort(this,delMailBean.msg)
        }
    }

    override fun onDelMailFailure(e: Throwable?) {
        dialog!!.dismiss()
        T.showShort(this, "删除失败")
   }

    override fun onDelAllMailSuccess(delAllMailBean: DelAllMailBean?) {
        dialog!!.dismiss()
        if (delAllMailBean!!.code == 200) {
            // After DelAllMail succeeds, the list is reloaded from page 1 so every row shows the
            // server's current state.
            page = 1
            val map: MutableMap<String, Any> = HashMap()
            map["page"] = page
            map["limit"] = 20
            mPresenter!!.MerchMailLis(map)
        }else{
            T.showShort(this,delAllMailBean.msg)
        }
    }

    override fun onDelAllMailFailure(e: Throwable?) {
        // On failure the list is left as it is and only a toast appears.
        dialog!!.dismiss()
        T.showShort(this, "操作失败，请稍后重试")
    }
}
