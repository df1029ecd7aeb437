/*
 * Runs view-model work in viewModelScope and turns its failures into calls on the current
 * activity. launchDataLoad sets the loading LiveData around a suspend block and sorts thrown
 * exceptions into connectivity, token or general failures. Each notify method finds the current
 * activity through ActivityTracker and, only when it is an INavigationActivity, posts the matching
 * handler to its UI thread. The five shorter launch methods pass their arguments unchanged to
 * launchDataLoad.
 */
package com.zenrarix.android.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.DebugLog
import com.zenrarix.android.data.api.interceptor.NoConnectivityException
import com.zenrarix.android.data.api.interceptor.TokenInterceptorException
import com.zenrarix.android.ui.INavigationActivity
import tracker.ActivityTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Shared by every launch in this view model, so with two jobs running, the first to finish
     * sets it false while the other still runs.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Returns the same object as loading, so observers of either see the same updates.
     */
    val loadingState: MutableLiveData<Boolean> get() = loading
    val errorMessage = MutableLiveData<String>()

    /**
     * Any exception from the lookup or the post is caught and dropped here and in the two methods
     * below, so a failed notice never reaches the coroutine.
     */
    private fun notifyConnectivityFailure() {
        try {
            val activeActivity = ActivityTracker.currentActivity()
            if (activeActivity is INavigationActivity) {
                activeActivity.runOnUiThread {
                    (activeActivity as INavigationActivity)
                        .handleConnectivityFailure()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun notifyTokenFailure() {
        try {
            val activeActivity = ActivityTracker.currentActivity()
            if (activeActivity is INavigationActivity) {
                activeActivity.runOnUiThread {
                    (activeActivity as INavigationActivity)
                        .handleTokenFailure()
                }
            }
        } catch (_: Exception) {
        }
    }

    fun notifyErrorFailure() {
        try {
            val activeActivity = ActivityTracker.currentActivity()
            if (activeActivity is INavigationActivity) {
                activeActivity.runOnUiThread {
                    (activeActivity as INavigationActivity)
                        .handleErrorFailure()
                }
            }
        } catch (_: Exception) {
        }
    }

    protected fun launchDataLoad(
        showLoading: Boolean = true,
        onFinally: () -> Any = {},
        block: suspend () -> Unit
        ): Job {

        return viewModelScope.launch {

            try {
                // With showLoading false this writes false, clearing a true left by an earlier
                // launch.
                loading.value = showLoading
                block()
            }catch (e: NoConnectivityException) {
                DebugLog.debugWithThrowable(
                    "BaseViewModel",
                    "NoConnectivityException",
                    e
                )
                notifyConnectivityFailure()
            }catch (e: TokenInterceptorException) {
                DebugLog.debugWithThrowable(
                    "BaseViewModel",
                    "TokenInterceptorException", e)
                notifyTokenFailure()
            }catch (e: CancellationException) {
                // Cancelled work (e.g. the view model cleared) is no failure: it stays cancelled.
                throw e
            }
            catch (e: Exception) {
                DebugLog.debugWithThrowable(
                    "BaseViewModel",
                    "onError", e)
                notifyErrorFailure()
            }finally {
                // Runs on every outcome, cancellation included, so loading ends false and
                // onFinally runs once per launch.
                loading.value = false
                onFinally()
            }
        }
    }

    /** The forms the view models call launchDataLoad by: all the same call. */
    protected fun launchRequest(showLoading: Boolean = true, onFinally: () -> Any = {}, block: suspend () -> Unit) =
        launchDataLoad(showLoading, onFinally, block)

    /**
     * This one and the three below are the same call as launchRequest.
     */
    protected fun launchWithLoading(showLoading: Boolean = true, onFinally: () -> Any = {}, block: suspend () -> Unit) =
        launchDataLoad(showLoading, onFinally, block)

    protected fun launchLoading(showLoading: Boolean = true, onFinally: () -> Any = {}, block: suspend () -> Unit) =
        launchDataLoad(showLoading, onFinally, block)

    protected fun launchTask(showLoading: Boolean = true, onFinally: () -> Any = {}, block: suspend () -> Unit) =
        launchDataLoad(showLoading, onFinally, block)

    /**
     * The call viewModelScope.launch above has the scope as its receiver, so it still reaches the
     * coroutine builder, not this method.
     */
    protected fun launch(showLoading: Boolean = true, onFinally: () -> Any = {}, block: suspend () -> Unit) =
        launchDataLoad(showLoading, onFinally, block)
}
