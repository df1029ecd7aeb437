/*
 * Declares an empty abstract base that requires opting in to the experimental window API.
 */
package app.window

import androidx.window.core.ExperimentalWindowApi

@ExperimentalWindowApi
abstract class ExperimentalWindowBase
