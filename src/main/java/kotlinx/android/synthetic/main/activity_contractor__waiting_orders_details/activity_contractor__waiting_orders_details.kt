/*
 * Gives Activity extension properties for this layout's view ids, each typed to its view class.
 * Every read calls requireViewById again rather than caching the view. The read returns the view,
 * or throws IllegalArgumentException when the activity's current content has no such id, so these
 * properties work only after setContentView with this layout.
 */
package kotlinx.android.synthetic.main.activity_contractor__waiting_orders_details

// Hand-written view properties for the ids of layout activity_contractor__waiting_orders_details.xml that the code reads
// through this package (the Kotlin Android Extensions plugin is not used).

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mx.tordanix.R

/**
 * Activity.requireViewById exists from API level 28, so these getters need that level or higher at
 * run time.
 */
val Activity.apply_btn: Button get() = requireViewById(R.id.apply_btn)
val Activity.btn_cancel_apply: Button get() = requireViewById(R.id.btn_cancel_apply)
val Activity.btn_jujue: Button get() = requireViewById(R.id.btn_jujue)
val Activity.btn_ty: Button get() = requireViewById(R.id.btn_ty)
/**
 * Names such as iv_image, tv_address and order_number recur in other layout packages with the same
 * R.id value. The import a file uses therefore changes only the declared type, not which view is
 * found; the activity's own layout decides that.
 */
val Activity.iv_image: ImageView get() = requireViewById(R.id.iv_image)
val Activity.iv_status: ImageView get() = requireViewById(R.id.iv_status)
val Activity.lin_img: LinearLayout get() = requireViewById(R.id.lin_img)
val Activity.ll_order_number: LinearLayout get() = requireViewById(R.id.ll_order_number)
val Activity.ll_title: LinearLayout get() = requireViewById(R.id.ll_title)
val Activity.order_number: TextView get() = requireViewById(R.id.order_number)
/**
 * This property is typed as plain View, so callers get only View members from it without a cast.
 */
val Activity.received: View get() = requireViewById(R.id.received)
val Activity.recy_img: RecyclerView get() = requireViewById(R.id.recy_img)
val Activity.recy_view: RecyclerView get() = requireViewById(R.id.recy_view)
val Activity.recy_view_notice: RecyclerView get() = requireViewById(R.id.recy_view_notice)
val Activity.rela_apply_btn: RelativeLayout get() = requireViewById(R.id.rela_apply_btn)
val Activity.tv_address: TextView get() = requireViewById(R.id.tv_address)
val Activity.tv_area: TextView get() = requireViewById(R.id.tv_area)
val Activity.tv_cooperation: TextView get() = requireViewById(R.id.tv_cooperation)
val Activity.tv_create_time: TextView get() = requireViewById(R.id.tv_create_time)
val Activity.tv_name: TextView get() = requireViewById(R.id.tv_name)
val Activity.tv_order_id: TextView get() = requireViewById(R.id.tv_order_id)
val Activity.tv_order_type: TextView get() = requireViewById(R.id.tv_order_type)
val Activity.tv_remark: TextView get() = requireViewById(R.id.tv_remark)
val Activity.tv_service_price: TextView get() = requireViewById(R.id.tv_service_price)
val Activity.tv_service_type: TextView get() = requireViewById(R.id.tv_service_type)
val Activity.tv_sgmj: TextView get() = requireViewById(R.id.tv_sgmj)
val Activity.tv_time: TextView get() = requireViewById(R.id.tv_time)
