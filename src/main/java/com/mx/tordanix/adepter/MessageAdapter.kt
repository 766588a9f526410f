/*
 * Binds mail-list entries into item_message rows. Integer flags on each entry show or hide a new
 * badge, an image and a view-more block, and delete and row taps are passed on as child clicks.
 */
package com.mx.tordanix.adepter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R
import com.mx.tordanix.model.bean.MerchMailListBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MessageAdapter : BaseQuickAdapter<MerchMailListBean.DataBean, BaseViewHolder>(R.layout.item_message) {



    override fun convert(helper: BaseViewHolder, item:MerchMailListBean.DataBean) {
        // Taps on delete and the message row (go included) reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_delete)
        helper.addOnClickListener(R.id.rl_message)
        helper.setText(R.id.tv_publish_time, item.m_create_time)
        // setGone(id, true) makes the view visible and false hides it, so status 1 shows the new
        // badge.
        if (item.m_status==1){
            helper.setGone(R.id.tv_new,true)
        }else{
            helper.setGone(R.id.tv_new,false)
        }

        helper.setText(R.id.tv_title, "【${item.m_title}】")
        helper.setText(R.id.tv_rich,item.m_count)
        if (item.m_type==1){
            helper.setGone(R.id.iv_image,true)
        }else{
            helper.setGone(R.id.iv_image,false)
        }

        // Here 1 hides ll_to_view and every other value shows it, which is the reverse of the two
        // checks above.
        if (item.is_jump_link==1){
            helper.setGone(R.id.ll_to_view,false)
        }else{
            helper.setGone(R.id.ll_to_view,true)
        }
    }


    /**
     * 通过时间戳 计算 时间
     */
    fun showString(time: String?): String? {
        // The time is taken as seconds and scaled to milliseconds. A non-numeric or null string
        // throws NumberFormatException, which the catch below does not handle.
        val lt = java.lang.Long.valueOf(time) * 1000
        val format1 = SimpleDateFormat("yyyy.MM.dd HH:mm")
        try {
            val date: Date = format1.parse(format1.format(lt))
            return format1.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }


}
