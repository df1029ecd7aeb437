/*
 * Lets callers drive the bottom bar, profile icon and failure dialogs of the implementing
 * activity.
 */
package com.zenrarix.android.ui

interface INavigationActivity {
    fun showActiveSessionsMenu()
    fun hideActiveSessionsMenu()
    fun handleConnectivityFailure()
    fun handleErrorFailure()
    fun handleTokenFailure()
    fun hideNavBar(hide: Boolean)
    fun setProfileIcon(loggedIn: Boolean)
}
