package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The binding classes' child lookup: androidx.viewbinding's ViewBindings.findChildViewById. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
