package adapter

typealias BaseViewHolder = base.BaseViewHolder
typealias BaseListAdapter<VH> = base.BaseListAdapter<VH>
