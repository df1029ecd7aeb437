/*
 * Declares an empty class that is marked @Immutable for Compose.
 */
package app.text

import androidx.compose.runtime.Immutable

@Immutable
class FontConstants
