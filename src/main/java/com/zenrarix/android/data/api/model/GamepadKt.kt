/*
 * Flattens a parsed Gamepad and its nested GamepadMapping into one GamepadEntity row; JvmName
 * keeps the Java-visible class name GamepadKt rather than GamepadKtKt.
 */
@file:JvmName("GamepadKt")

package com.zenrarix.android.data.api.model

import app.entity.GamepadEntity

/**
 * The arguments are positional and mostly Int, so their order must match GamepadEntity's
 * constructor; it differs from GamepadMapping's field order, and the compiler would not catch a
 * swapped pair.
 */
fun Gamepad.toEntity() =
    GamepadEntity(
        this.product_id,
        this.vendor_id,
        this.android_version,
        this.mapping.lb,
        this.mapping.rb,
        this.mapping.view,
        this.mapping.menu,
        this.mapping.button_y,
        this.mapping.button_x,
        this.mapping.button_a,
        this.mapping.button_b,
        this.mapping.stick_r,
        this.mapping.stick_l,
        this.mapping.lt,
        this.mapping.rt,
        this.mapping.slx,
        this.mapping.sly,
        this.mapping.srx,
        this.mapping.sry,
        this.mapping.dpad_up,
        this.mapping.dpad_down,
        this.mapping.dpad_left,
        this.mapping.dpad_right,
        this.product_name,
        this.default
    )
