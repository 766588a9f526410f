package com.mx.tordanix.adepter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R
import com.mx.tordanix.model.bean.ProgressDetailsBean
import com.mx.tordanix.utils.AppUtils

class ProgressDetailsAdapter(@LayoutRes layoutResId: Int, data: List<ProgressDetailsBean.DataBean>?) :
    BaseQuickAdapter<ProgressDetailsBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: ProgressDetailsBean.DataBean?) {
        helper!!.setText(R.id.tv_content,item!!.title+"："+ AppUtils.transitionTimeTwo(item.time.toString()))
        helper.setText(R.id.tv_remark,item.remark)
        // The last item in data is the current step. Its connecting line is hidden and its text is
        // darkened, while earlier steps keep the line and the layout's grey text.
        if (data.size-1==helper!!.getLayoutPosition()){//当前进度
            helper.setGone(R.id.view_line,false)
            helper.setTextColor(R.id.tv_content,mContext.resources.getColor(R.color.color_53333))
            helper.setTextColor(R.id.tv_remark,mContext.resources.getColor(R.color.color_53333))
            helper.setBackgroundRes(R.id.tv_circle,R.drawable.item_progress_details_bg_true)
        }else{//历史进度
            helper.setGone(R.id.view_line,true)
            helper.setTextColor(R.id.tv_content,mContext.resources.getColor(R.color.colorh))
            helper.setTextColor(R.id.tv_remark,mContext.resources.getColor(R.color.colorh))
            helper.setBackgroundRes(R.id.tv_circle,R.drawable.item_progress_details_bg)

        }

    }


}
