package app.modifier.local

import androidx.compose.runtime.Stable

/**
 * A ModifierLocal is a key in a [ModifierLocalMap] that carries a factory
 * for its default value.
 *
 * To create a ModifierLocal, use the top level fun [modifierLocalOf]
 */
@Stable
sealed class ModifierLocal<T>
/**
 * The factory is kept per key, so each ModifierLocal carries its own default.
 */
protected constructor(internal val defaultFactory: () -> T)

/**
 * Creates a [ModifierLocal] whose default value comes from [defaultFactory].
 */
internal fun <T> modifierLocalOf(defaultFactory: () -> T): ProvidableModifierLocal<T> =
    ProvidableModifierLocal(defaultFactory)
