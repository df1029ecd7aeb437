@file:JvmName("BillboardKt")

package com.zenrarix.android.data.api.model

import app.entity.BillboardEntity

/**
 * Convierte un objeto `Billboard` a una entidad `BillboardEntity`.
 *
 * Esta función se utiliza para convertir los datos obtenidos de la API (representados por el modelo `Billboard`)
 * en una entidad para almacenamiento local.
 *
 * @return Un objeto `BillboardEntity` con los datos del `Billboard`.
 */
fun Billboard.toEntity(): BillboardEntity {
    // Category is passed twice with no fallback, so a null or empty value reaches both parameters.
    return BillboardEntity(
        gid,
        titulo,
        category,
        category,
    )
}
