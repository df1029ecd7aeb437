/*
 * Checks that ServerPriorityComparator orders zones by ascending priority and, through
 * sortedWith's stable sort, keeps list order among equal priorities, so b2 stays ahead of b1.
 */
package com.zenrarix.android.ui.loading

import com.zenrarix.android.data.api.model.Server
import org.junit.Assert.assertEquals
import org.junit.Test

class ServerPriorityComparatorTest {

    private fun server(id: String, priority: Int) = Server(id, "t", "p", "u", "http://127.0.0.1/", priority, "BR")

    @Test
    fun zonesAreTriedByAscendingPriorityKeepingTheListOrderOnTies() {
        val zones = listOf(server("c", 3), server("a", 1), server("b2", 2), server("b1", 2))
        assertEquals(listOf("a", "b2", "b1", "c"), zones.sortedWith(ServerPriorityComparator()).map { it.id })
    }
}
