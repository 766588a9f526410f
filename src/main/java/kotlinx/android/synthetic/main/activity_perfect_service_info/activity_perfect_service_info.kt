package kotlinx.android.synthetic.main.activity_perfect_service_info

// Hand-written view properties for the ids of layout activity_perfect_service_info.xml that the code reads
// through this package (the Kotlin Android Extensions plugin is not used).

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mx.tordanix.R

val Activity.back_finish: ImageView get() = requireViewById(R.id.back_finish)
val Activity.btn_complete: Button get() = requireViewById(R.id.btn_complete)
val Activity.btn_del: Button get() = requireViewById(R.id.btn_del)
val Activity.recycler_item: RecyclerView get() = requireViewById(R.id.recycler_item)
val Activity.rele_btn: RelativeLayout get() = requireViewById(R.id.rele_btn)
val Activity.rele_quyu_add: RelativeLayout get() = requireViewById(R.id.rele_quyu_add)
val Activity.work_type_view: RecyclerView get() = requireViewById(R.id.work_type_view)
