/*
 * Lets code in package app.base use base's view holder and list adapter under their own names.
 */
package app.base

typealias BaseViewHolder = base.BaseViewHolder
typealias BaseListAdapter<VH> = base.BaseListAdapter<VH>
