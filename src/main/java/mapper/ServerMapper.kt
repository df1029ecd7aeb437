package mapper

import com.zenrarix.android.data.api.model.Server
import com.zenrarix.android.data.api.model.ServerPing

/**
 * A zone with its measured latency, as the candidate request lists it.
 */
object ServerMapper {
    fun toCandidate(server: Server, id: String, ping: Long): ServerPing = ServerPing(id = id, ping = ping)
}
