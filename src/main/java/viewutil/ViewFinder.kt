package viewutil

import android.view.View
import androidx.viewbinding.ViewBindings

/** The binding classes' child lookup: androidx.viewbinding's ViewBindings.findChildViewById. */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
