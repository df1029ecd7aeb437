/*
 * Names the app's screens; each route string is the base of a navigation path.
 */
package com.zenrarix.android.ui.tv.screen

enum class destination(val route: String) {
    home("home"),
    search("search"),
    settings("settings"),
    details("details"),
    loading("loading"),
    login("login"),
    manageaccount("manageaccount"),
    saving("saving"),
}
