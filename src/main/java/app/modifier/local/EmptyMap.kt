package app.modifier.local

/**
 * A [ModifierLocalMap] that is empty, and never will update.
 */
internal object EmptyMap : ModifierLocalMap() {
    /**
     * No key is ever present, so callers must check contains before get.
     */
    override fun contains(key: ModifierLocal<*>): Boolean = false

    /**
     * Any get throws, even for a valid key.
     */
    override fun <T> get(key: ModifierLocal<T>): T? =
        error("")

    override fun <T> set(key: ModifierLocal<T>, value: T) = error("")
}
