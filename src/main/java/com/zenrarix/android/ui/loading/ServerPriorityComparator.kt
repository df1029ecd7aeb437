/*
 * Orders servers by ascending priority, as used when choosing a zone.
 */
package com.zenrarix.android.ui.loading

import com.zenrarix.android.data.api.model.Server

class ServerPriorityComparator : Comparator<Server> {

    override fun compare(server: Server, secondServer: Server): Int {
        return compareValues(server.priority, secondServer.priority)
    }
}
