package app.modifier.local

import androidx.compose.runtime.Stable

/**
 * The [ModifierLocal] created by [modifierLocalOf].
 */
@Stable
internal class ProvidableModifierLocal<T>
/**
 * Sealed ModifierLocal means new key kinds must live in the same package and module.
 */
internal constructor(defaultFactory: () -> T) : ModifierLocal<T>(defaultFactory)
