/*
 * A login dialog whose login button builds an authorization URI from a per-instance random state
 * and the game id, then opens it with a view intent. The binding exists only between onCreateView
 * and onDestroyView, and getBinding throws outside that window. Off TV devices, the host
 * activity's hideNavBar is called with true once the activity is created and with false on
 * dismiss. Back press finishes the whole task affinity.
 */
package login

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.zenrarix.android.R
import com.zenrarix.android.ui.INavigationActivity
import com.zenrarix.player.player.IFragmentActivity
import com.zenrarix.android.databinding.LoginBinding
import com.zenrarix.android.AuthHelper
import app.util.DebugLog
import app.util.DeviceInfo

class LoginFragment(private val gameId: Int? = -1) : DialogFragment(), View.OnClickListener,
    IFragmentActivity {

    /**
     * Generated once per fragment instance, 16 characters long; if AuthHelper has no instance it
     * stays null and startLogin never builds a URI.
     */
    private var state: String? =
        AuthHelper.getInstance()?.generateRandomString(16)
    private var binding: LoginBinding? = null
    /**
     * Assigned in onCreateView; startLogin reads it on every path.
     */
    private lateinit var progress: ProgressBar

    fun getBinding(): LoginBinding {
        return binding!!
    }

    private fun startLogin() {
        var authorizationUrl: Uri? = null
        // Copying the mutable property into a local lets the null check smart-cast it.
        val state = this.state
        if (state != null) {
            val helper = AuthHelper.getInstance()
            if (helper != null) {
                // A null gameId falls back to -1, the same value as the constructor default.
                authorizationUrl = helper.buildAuthUri(state, gameId ?: -1)
            }
        }

        DebugLog.info(TAG, "login authorizationUrl to $authorizationUrl")

        if (authorizationUrl != null) {
            try {
                // startActivity returns without waiting, so the finally block hides the progress
                // bar right after launch or failure.
                progress.visibility = View.VISIBLE
                openAuthorizationUrl(authorizationUrl)
            } catch (e: Exception) {
                DebugLog.debugWithThrowable(TAG, "login error authorizationUrl", e)
            } finally {
                progress.visibility = View.GONE
            }
        } else {
            DebugLog.info(TAG, "failed to openAuthorizationUrl")
            progress.visibility = View.GONE
        }
    }

    fun openAuthorizationUrl(authorizationUrl: Uri) {
        DebugLog.info(TAG, "ABYAMainActivity openAuthorizationUrl")
        val intent = Intent(Intent.ACTION_VIEW, authorizationUrl)
        // CLEAR_TOP with SINGLE_TOP reuses an existing top instance of the target activity instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun onClick(view: View?) {
        // Only the view with id flBTLogin starts login; other views registered here do nothing
        // unless they carry that id.
        if (view!!.id == R.id.flBTLogin) {
            startLogin()
        }
    }

    override fun onActivityResume() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // The host activity must implement INavigationActivity.
            if (!DeviceInfo.isTv()) {
                (requireActivity() as INavigationActivity).hideNavBar(false)
            }
        } catch (e: Error) {
        }
        super.onDismiss(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            if (!DeviceInfo.isTv()) {
                (requireActivity() as INavigationActivity).hideNavBar(true)
            }
        } catch (e: Error) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginBinding.inflate(inflater, container, false)
        val view = getBinding().getRoot()
        getBinding().loginButton.setOnClickListener(this)
        getBinding().progressBar.setOnClickListener(this)
        progress = getBinding().progressBar
        try {
            // transparent background without a title bar
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later getBinding calls
        // throw.
        binding = null
    }

    override fun onBackPressed() {
        // Closes this activity and those below it in the task that share its affinity.
        requireActivity().finishAffinity()
    }

    companion object {
        private const val TAG = "LoginFragment"
    }
}
