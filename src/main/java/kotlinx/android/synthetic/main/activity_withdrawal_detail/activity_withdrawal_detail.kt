package kotlinx.android.synthetic.main.activity_withdrawal_detail

// Hand-written view properties for the ids of layout activity_withdrawal_detail.xml that the code reads
// through this package (the Kotlin Android Extensions plugin is not used).

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mx.tordanix.R

val Activity.back_finish: ImageView get() = requireViewById(R.id.back_finish)
val Activity.Default: RelativeLayout get() = requireViewById(R.id.Default)
val Activity.Recycler_item: RecyclerView get() = requireViewById(R.id.Recycler_item)
