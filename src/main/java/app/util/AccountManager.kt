/*
 * Sends the user to the account profile address: non-TV devices get a browser view intent, while
 * leanback TVs get a QR code dialog showing the same address.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.dialog.CopyLinkDialog
import app.dialog.TvQrCodeDialog

object AccountManager {
    fun openAccountPage(activity: Activity) {
        try {
            if (!DeviceInfo.isTv()) {
                val profileUri = Uri.parse("https://accounts.example/go/profile")
                val intent = Intent(Intent.ACTION_VIEW, profileUri)
                activity.startActivity(intent)
            } else {
                val dialog = TvQrCodeDialog("https://accounts.example/go/profile", activity)
                dialog.show()
            }
        } catch (ignore: Exception) {
            // DebugLog does nothing, so the copy-link dialog is the only visible result when a
            // step fails, for example when no app can handle the view intent.
            DebugLog.infoWithThrowable("AppManageAccount", "manageAccount", ignore)
            CopyLinkDialog(activity, "https://accounts.example/go/profile").show()
        }
    }


}
