package p4

typealias BaseViewHolder = base.BaseViewHolder
typealias BaseListAdapter<VH> = base.BaseListAdapter<VH>
