/*
 * Shows worker types as selectable tags. CheckFlag() picks a checked or plain background and text
 * color, then the name is set and tag taps go to the child-click listener.
 */
package com.mx.tordanix.adepter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R
import com.mx.tordanix.model.bean.TypeWokerBean

class TypeWorkerAdapter(@LayoutRes layoutResId: Int, data: List<TypeWokerBean.DataBean>?) :
    BaseQuickAdapter<TypeWokerBean.DataBean, BaseViewHolder>(layoutResId, data) {



    override fun convert(helper: BaseViewHolder?, item: TypeWokerBean.DataBean?) {
        // Both branches set the background and the color, so a recycled row never keeps the other
        // state's style. Context.getColor needs API 23 or later.
        if (item!!.CheckFlag()){//被选中
            helper!!.setBackgroundRes(R.id.tv_type_worker,R.drawable.bg_order_type_checked)
            helper.setTextColor(R.id.tv_type_worker,mContext.getColor(R.color.color_fb002c))

        }else{
            helper!!.setBackgroundRes(R.id.tv_type_worker,R.drawable.bg_order_type)
            helper.setTextColor(R.id.tv_type_worker,mContext.getColor(R.color.color_302d31))
        }
        helper.setText(R.id.tv_type_worker,item.t_name)
        helper.addOnClickListener(R.id.tv_type_worker)
    }
}
