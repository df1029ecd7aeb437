package app.modifier.local

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A [ModifierLocalMap] that only ever puts in a single value. This map is intended to be mutable and
 * initially have no value associated with the key.
 */
internal class SingleLocalMap(
    private val key: ModifierLocal<*>
) : ModifierLocalMap() {
    /**
     * Snapshot state, so Compose readers of get are notified when set changes it.
     */
    private var state: Any? by mutableStateOf(null)

    override fun contains(key: ModifierLocal<*>): Boolean =
        key == this.key

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: ModifierLocal<T>): T? {
        // Before any set, a matching key returns null; any other key throws.
        check(key == this.key)
        return state as T?
    }

    override fun <T> set(key: ModifierLocal<T>, value: T) {
        // Only the map's own key may be written.
        check(key == this.key)
        state = value
    }
}
