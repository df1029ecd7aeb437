@file:JvmName("ProfileKt")

package com.zenrarix.android.data.api.model

import app.entity.Profile2

fun Profile.toEntity(): Profile2 {
    // Arguments are positional, so their order must match Profile2's constructor parameters.
    return Profile2(
        username,
        profile_name,
        real_name,
        birthday,
        country_name
    )
}
