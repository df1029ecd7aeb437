/*
 * GamepadMapping holds one controller's control layout as twenty integers, one for each face
 * button, shoulder button, trigger, stick click, stick axis and d-pad direction.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a non-null Int with no default, so the generated adapter rejects a mapping object
 * that omits any key or sets it to null.
 */
@JsonClass(generateAdapter = true)
data class GamepadMapping(
    @field:Json(name = "view") val view: Int,
    @field:Json(name = "menu") val menu: Int,
    @field:Json(name = "stick_l") val stick_l: Int,
    @field:Json(name = "stick_r") val stick_r: Int,
    @field:Json(name = "button_a") val button_a: Int,
    @field:Json(name = "button_b") val button_b: Int,
    @field:Json(name = "button_x") val button_x: Int,
    @field:Json(name = "button_y") val button_y: Int,
    @field:Json(name = "dpad_up") val dpad_up: Int,
    @field:Json(name = "dpad_down") val dpad_down: Int,
    @field:Json(name = "dpad_left") val dpad_left: Int,
    @field:Json(name = "dpad_right") val dpad_right: Int,
    @field:Json(name = "lb") val lb: Int,
    @field:Json(name = "rb") val rb: Int,
    @field:Json(name = "lt") val lt: Int,
    @field:Json(name = "rt") val rt: Int,
    @field:Json(name = "slx") val slx: Int,
    @field:Json(name = "sly") val sly: Int,
    @field:Json(name = "srx") val srx: Int,
    @field:Json(name = "sry") val sry: Int
)
