@file:JvmName("ProfileKt")

package com.zenrarix.android.data.api.model

import app.entity.ProfileEntity

fun Profile.toEntity(): ProfileEntity {
    // Arguments are positional, so their order must match ProfileEntity's constructor parameters.
    return ProfileEntity(
        username,
        profile_name,
        real_name,
        birthday,
        country_name
    )
}
