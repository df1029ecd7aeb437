/*
 * A Robolectric test of the search tab in ABYAMainActivity, built on shared helpers that start the
 * activity, read its destination and poll the main looper. It waits for every game, in title
 * order, to be in the grid's adapter. It then types queries and checks the filtered titles, and
 * finally taps the one remaining card to reach game info.
 */
package com.zenrarix.android.ui.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.StandIn
import com.zenrarix.android.ui.destination
import com.zenrarix.android.ui.nav
import com.zenrarix.android.ui.startMain
import com.zenrarix.android.ui.waitUntil
import items.GameCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Search in the phone activity, over the catalogue home stored from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameSearchFragmentTest {
    @Before
    fun start() { StandIn.use() }

    @After
    fun stop() = stopKoin()

    @Test
    fun typingFiltersByTitleAndATapOpensGameInfo() {
        // Both preferences are set before startMain builds the activity.
        AppPreferences.getInstance()!!.apply { isLandViewed = true; fetch = 0 }
        val main = startMain()
        waitUntil("home") { main.destination() == R.id.navigate_home }
        main.findViewById<BottomNavigationView>(R.id.aam_bottom_navigation).selectedItemId = R.id.navigate_search
        val grid = { main.findViewById<RecyclerView>(R.id.fgs_rv_games) }
        // Null until the grid and its BaseListAdapter exist. Each item is cast to GameCard, so any
        // other item type would throw.
        val titles = { (grid()?.adapter as? BaseListAdapter<*>)?.items?.map { (it as GameCard).title } }
        waitUntil("every game, by title") { titles() == listOf("Sample Arena", "Sample Blocks", "Sample Desk", "Sample Quest", "Sample Racer") }

        // "QU" matches only "Sample Quest", so the filter ignores case. The blank query that
        // follows brings all five games back.
        main.findViewById<EditText>(R.id.fgs_et_games).setText("QU")
        waitUntil("the filtered list") { titles() == listOf("Sample Quest") }
        main.findViewById<EditText>(R.id.fgs_et_games).setText(" ")
        waitUntil("the whole list again") { titles()?.size == 5 }
        main.findViewById<EditText>(R.id.fgs_et_games).setText("racer")
        // Also waits for exactly one drawn child, so the click below lands on the racer's card.
        waitUntil("the racer drawn") { titles() == listOf("Sample Racer") && grid().childCount == 1 }

        grid().getChildAt(0).performClick()
        waitUntil("game info") { main.destination() == R.id.gameInfoFragment }
        // Sample Racer's game info is opened with gid 1.
        assertEquals(1, main.nav.currentBackStackEntry!!.arguments!!.getInt("gid"))
    }
}
