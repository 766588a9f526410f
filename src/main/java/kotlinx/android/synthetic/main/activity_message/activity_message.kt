package kotlinx.android.synthetic.main.activity_message

// Hand-written view properties for the ids of layout activity_message.xml that the code reads
// through this package (the Kotlin Android Extensions plugin is not used).

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mx.tordanix.R

val Activity.finish_back: ImageView get() = requireViewById(R.id.finish_back)
val Activity.recyclerView: RecyclerView get() = requireViewById(R.id.recyclerView)
val Activity.refresh: SwipeRefreshLayout get() = requireViewById(R.id.refresh)
val Activity.rl_no_message: RelativeLayout get() = requireViewById(R.id.rl_no_message)
val Activity.tv_all_read: TextView get() = requireViewById(R.id.tv_all_read)
