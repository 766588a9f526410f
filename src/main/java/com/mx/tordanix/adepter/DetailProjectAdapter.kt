/*
 * Splits each project-info string at its first colon into a title and a value, and binds each to
 * its own text view.
 */
package com.mx.tordanix.adepter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R

//项目信息
class DetailProjectAdapter(@LayoutRes layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper!!
        item!!
        // For "A:B:C" the title is "A" and the text "B:C". An item with no colon makes indexOf
        // return -1, so this substring throws.
        helper.setText(R.id.tv_title,item.substring(0,item.indexOf(":")));
        helper.setText(R.id.tv_text,item.substring(item.indexOf(":")+1))

    }
}
