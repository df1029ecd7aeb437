/*
 * A description counts as empty only when both of its fields are null or blank.
 */
package com.zenrarix.android.data.api.model

fun GameInfoDescription.isEmpty(): Boolean = title.isNullOrBlank() && description.isNullOrBlank()
