/*
 * Three product priority levels, declared from PREMIUM down to FREE.
 */
package com.zenrarix.android.ui.home

enum class ProductPriority {
    PREMIUM,
    MEDIUM,
    FREE,
}
