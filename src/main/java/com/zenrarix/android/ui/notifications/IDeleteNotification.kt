/*
 * Callback contract for deleting a notification by its id.
 */
package com.zenrarix.android.ui.notifications

interface IDeleteNotification {
    fun delete(id: Int)
}
