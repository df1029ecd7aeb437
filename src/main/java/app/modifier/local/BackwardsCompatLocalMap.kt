package app.modifier.local

import androidx.compose.ui.modifier.ModifierLocalProvider

/**
 * A [ModifierLocalMap] that reads its single entry from a [ModifierLocalProvider].
 * Setting values on it is not allowed.
 */
internal class BackwardsCompatLocalMap(
    var provider: ModifierLocalProvider<*>
) : ModifierLocalMap() {
    /**
     * The cast is unchecked, so it holds only because get first requires key to equal the
     * provider's key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: ModifierLocal<T>): T? {
        // A key other than the provider's fails with IllegalStateException instead of returning
        // null.
        check(key == provider.key)
        return provider.value as T
    }

    /**
     * This map is read-only; every set call throws.
     */
    override fun <T> set(key: ModifierLocal<T>, value: T) {
        error("Set is not allowed on a backwards compat provider")
    }

    override fun contains(key: ModifierLocal<*>): Boolean = key == provider.key
}
