/*
 * Binds each notice string unchanged into tv_text of the row layout passed in, and a null string
 * makes the !! assertion throw.
 */
package com.mx.tordanix.adepter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R

//通知内容
class DetailNoticeAdapter(@LayoutRes layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper!!.setText(R.id.tv_text, item!!)
    }
}
