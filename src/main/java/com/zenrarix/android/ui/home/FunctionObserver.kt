/*
 * Wraps a one-argument function as a LiveData Observer that passes each value, null included, to
 * it, and exposes that function as the delegate that equals and hashCode compare.
 */
package com.zenrarix.android.ui.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function
internal class FunctionObserver<T>(
  private val function: Function1<T?, Unit>
) : Observer<T?>, FunctionAdapter {

  override fun onChanged(t: T?) {
    function(t)
  }
  override fun getFunctionDelegate(): Function<*> = function
  /**
   * Two wrappers around the same function instance are equal.
   */
  override fun equals(other: Any?): Boolean =
      (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

  /**
   * Hashes the same delegate that equals compares, so equal wrappers share a hash code.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
}
