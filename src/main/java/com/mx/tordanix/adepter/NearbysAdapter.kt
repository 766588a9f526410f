/*
 * Fills each nearby-order row in item_order_square with the name, a circle-cropped avatar, the
 * release time, a location string built from province, city and district, and a status icon chosen
 * from view, apply and headcount flags. The order type then picks which of two info blocks is
 * visible and what text it carries. Every bind resets the status button background first, so the
 * greyed style of a full order does not stay on a recycled row.
 */
package com.mx.tordanix.adepter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mx.tordanix.R
import com.mx.tordanix.model.bean.NearbyBeanS
import com.mx.tordanix.view.widget.CityPickerHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 附近的单  适配器
 */
class NearbysAdapter : BaseQuickAdapter<NearbyBeanS.DataBean, BaseViewHolder>(R.layout.item_order_square) {
    override fun convert(holder: BaseViewHolder, data: NearbyBeanS.DataBean) {
        holder.setText(R.id.name, data.m_name)

        // The parts from CityPickerHelper.show are joined into one location string. It starts as ""
        // rather than null, because appending to a null String? would add "null" at the front.
        val str = CityPickerHelper.show(data.o_province, data.o_city, data.o_district)
        var LoactionStr: String? = ""
        // Each part is appended in order with no separator, and an empty array leaves the string
        // empty.
        for (i in 0..str.size - 1) {
            LoactionStr += str[i]
        }

        //加载图片
        val imageView = holder.getView<ImageView>(R.id.iv)
        // The avatar URL goes through Glide with the adapter's context, and CircleCrop makes it
        // show as a circle.
        Glide
            .with(this.mContext)
            .load(data.m_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)

        holder.setText(R.id.Release_time, "发布时间：${NearbyS_Adepter.showString(data.createtime)}")
        // Order status
        holder.setBackgroundRes(R.id.btn_status, R.drawable.bg_order_status)

        // Only order_type 3 and 4 set a status label. Other types get the layout's empty label.
        if (data.order_type == 3 ) {
            holder.setText(R.id.btn_status,"包工抢单")
        } else if (data.order_type == 4){
            holder.setText(R.id.btn_status,"点工抢单")
        } else {
            holder.setText(R.id.btn_status,"")
        }
        // The branches run in priority order, so an unseen order gets the new icon even if it is
        // already applied or full. Full is checked only when the user has not applied. Full means
        // apply_counts equals worker_num, for example 5 of 5.
        if (data.is_see == 0) {
            holder.setImageResource(R.id.Status, R.mipmap.new_order) //未看
            holder.setBackgroundRes(R.id.rl_content, R.drawable.shape_order_item)
        } else if (data.is_apply == 1) {
            holder.setImageResource(R.id.Status, R.mipmap.nearbysq)//已报名
            holder.setBackgroundRes(R.id.rl_content, R.drawable.shape_order_item)
        } else if (data.apply_counts == data.worker_num) {
            holder.setImageResource(R.id.Status, R.mipmap.bg_jbym)
            holder.setBackgroundRes(R.id.rl_content, R.drawable.shape_order_item_false)
            holder.setBackgroundRes(R.id.btn_status, R.drawable.bg_order_status_false)
        } else if (data.is_see == 1) {
            holder.setImageResource(R.id.Status, R.mipmap.ll)//已查看
            holder.setBackgroundRes(R.id.rl_content, R.drawable.shape_order_item)
        }

        // Types 1 and 3 show rl_contractor and hide rl_some_workers, and types 4 and 5 do the
        // reverse. Other types change neither block.
        if (data?.order_type == 1 || data?.order_type == 3){//type=1、3 展示工程名称与工程信息
            holder.setText(R.id.Construction_area,LoactionStr)
            holder.setText(R.id.Construction_project,data?.getO_objects()+"  (${data?.getO_area()}m²)")
            holder.setGone(R.id.rl_some_workers,false)
            holder.setGone(R.id.rl_contractor,true)
        }else if (data?.order_type == 4 || data?.order_type == 5){//type=4、5 展示工种、人数与工资
            holder.setText(R.id.tv_area_info,LoactionStr)
            // For type name X, 3 workers and pay 200 this reads "X（ 3人）| 200元/天".
            holder.setText(R.id.tv_recruiting_info,data?.type_worker_name+ "（ "+data.worker_num+"人）| "  + data?.pay_money + "元/天")
            holder.setGone(R.id.rl_some_workers,true)
            holder.setGone(R.id.rl_contractor,false)
        }


    }

    /**
     * 通过时间戳 计算 时间
     */
    fun showString(time: String?): String? {
        val lt = java.lang.Long.valueOf(time) * 1000
        val format1 = SimpleDateFormat("yyyy.MM.dd HH:mm")
        // Formatting the millisecond value and parsing it back gives the same text as one format
        // call, in the device's default time zone.
        try {
            val date: Date = format1.parse(format1.format(lt))
            return format1.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }
}
