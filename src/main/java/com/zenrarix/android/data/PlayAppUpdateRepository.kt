/*
 * Starts Google Play in-app updates in immediate mode. startUpdate acts only when an update is
 * available, while resumeUpdate also restarts a developer-triggered update already in progress.
 * Both ask for the update info asynchronously and launch the flow from its success listener.
 */
package com.zenrarix.android.data

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability

open class PlayAppUpdateRepository(context: Context) {

    /**
     * Assigned once at construction; each later use goes through a safe call.
     */
    private var appUpdateManager: AppUpdateManager? = AppUpdateManagerFactory.create(context)

    fun resumeUpdate(activity: Activity) {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                || info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                appUpdateManager?.startUpdateFlowForResult(
                    info, IMMEDIATE, activity, REQUEST_CODE_UPDATE
                )
            }
        }
    }

    fun startUpdate(activity: Activity) {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager?.startUpdateFlowForResult(
                    info, IMMEDIATE, activity, REQUEST_CODE_UPDATE
                )
            }
        }

        // Attaches a listener that does nothing, so a failed info query starts no update and
        // reports nothing.
        appUpdateManager?.appUpdateInfo?.addOnFailureListener { }
    }

    companion object {
        /**
         * The outcome of the update flow comes back to the activity under this request code.
         */
        private const val REQUEST_CODE_UPDATE = 200
    }
}
