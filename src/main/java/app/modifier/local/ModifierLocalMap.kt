package app.modifier.local

/**
 * A key-value container specifically for ModifierLocals.
 */
sealed class ModifierLocalMap {
    /**
     * Returns whether the current map has an entry with the given key set.
     */
    abstract operator fun contains(key: ModifierLocal<*>): Boolean

    /**
     * Returns the value associated with the given key.
     */
    abstract operator fun <T> get(key: ModifierLocal<T>): T?

    /**
     * Sets the value for the given [key].
     */
    abstract operator fun <T> set(key: ModifierLocal<T>, value: T)
}

/**
 * The same shared object is returned on every call.
 */
fun modifierLocalMapOf(): ModifierLocalMap = EmptyMap

/**
 * Gives a map whose contains is true only for entry.first, already holding entry.second.
 */
fun <T> modifierLocalMapOf(entry: Pair<ModifierLocal<T>, T>): ModifierLocalMap =
    SingleLocalMap(entry.first).apply {
        set(entry.first, entry.second)
    }
