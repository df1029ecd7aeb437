package factory

import android.view.View
import base.BaseViewHolder
import com.zenrarix.android.R
import com.zenrarix.android.ui.base.BaseViewHolderFactory

/**
 * The three onboarding pages of LandingHorizontalScrollFragment, one layout per position. The
 * pages are fixed texts and pictures: their holders bind nothing.
 */
class LandingViewHolderFactory : BaseViewHolderFactory {

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> R.layout.landing_page_one
        1 -> R.layout.landing_page_two
        else -> R.layout.landing_page_three
    }

    override fun getViewHolder(view: View, position: Int): BaseViewHolder = LandingPageViewHolder(view)

    class LandingPageViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: Any) {}
    }
}
