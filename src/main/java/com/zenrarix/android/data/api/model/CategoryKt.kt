/*
 * Converts an API Category into a CategoryEntity by passing id, then name, positionally.
 */
package com.zenrarix.android.data.api.model

import app.entity.CategoryEntity

fun Category.toEntity() = CategoryEntity(id,
    name)
