/*
 * Gives Activity extension properties for this layout's view ids. Each read looks the view up
 * again with requireViewById and throws if the activity's current content lacks the id.
 */
package kotlinx.android.synthetic.main.activity_some_workers_waiting_orders_details

// Hand-written view properties for the ids of layout activity_some_workers_waiting_orders_details.xml that the code reads
// through this package (the Kotlin Android Extensions plugin is not used).

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.mx.tordanix.R

/**
 * Several names here, such as back_finish and iv_image, are also declared in other layout
 * packages, so importing the same name from two of them is rejected as a conflicting import.
 */
val Activity.back_finish: ImageView get() = requireViewById(R.id.back_finish)
val Activity.btn_order: Button get() = requireViewById(R.id.btn_order)
val Activity.iv_image: ImageView get() = requireViewById(R.id.iv_image)
val Activity.order_number: TextView get() = requireViewById(R.id.order_number)
val Activity.tv_address: TextView get() = requireViewById(R.id.tv_address)
val Activity.tv_area: TextView get() = requireViewById(R.id.tv_area)
val Activity.tv_content: TextView get() = requireViewById(R.id.tv_content)
val Activity.tv_cooperation: TextView get() = requireViewById(R.id.tv_cooperation)
val Activity.tv_name: TextView get() = requireViewById(R.id.tv_name)
val Activity.tv_number: TextView get() = requireViewById(R.id.tv_number)
val Activity.tv_order_id: TextView get() = requireViewById(R.id.tv_order_id)
val Activity.tv_order_type: TextView get() = requireViewById(R.id.tv_order_type)
val Activity.tv_service_price: TextView get() = requireViewById(R.id.tv_service_price)
val Activity.tv_status: TextView get() = requireViewById(R.id.tv_status)
val Activity.tv_time: TextView get() = requireViewById(R.id.tv_time)
