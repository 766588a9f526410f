/*
 * Lists each worker type's t_name in tv_work and passes taps on ll_order_type to the adapter's
 * child-click listener.
 */
package com.mx.tordanix.adepter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R
import com.mx.tordanix.model.bean.TypeWokerBean

class ServiceWorkAdapter(@LayoutRes layoutResId: Int, data: List<TypeWokerBean.DataBean>?) :
    BaseQuickAdapter<TypeWokerBean.DataBean, BaseViewHolder>(layoutResId, data) {




    override fun convert(helper: BaseViewHolder?, item: TypeWokerBean.DataBean?) {
        helper!!.addOnClickListener(R.id.ll_order_type)

        // Both !! assertions throw if the item or its name is null.
        val typeName = item!!.t_name!!
        helper.setText(R.id.tv_work,typeName)
    }


}
