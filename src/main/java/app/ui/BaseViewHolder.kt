/*
 * Lets code in package app.ui name base's view holder as its own.
 */
package app.ui

typealias BaseViewHolder = base.BaseViewHolder
