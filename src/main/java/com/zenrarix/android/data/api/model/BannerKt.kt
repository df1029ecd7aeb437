@file:JvmName("BannerKt")

package com.zenrarix.android.data.api.model

import app.entity.BannerEntity

/**
 * Convierte un objeto `Banner` a una entidad `BannerEntity`.
 *
 * Esta función realiza la transformación de los datos de `Banner`, que se obtienen desde la API,
 * en una entidad para almacenamiento local.
 *
 * @return Un objeto `BannerEntity` con los datos del `Banner`.
 */
fun Banner.toEntity(): BannerEntity {
    // Si 'category' es nulo o vacío, asignamos un valor predeterminado "Arcade".
    val categoryOrDefault = this.category.takeIf { !it.isNullOrEmpty() } ?: "Arcade"

    // Convertimos el objeto Banner a una entidad BannerEntity.
    return BannerEntity(
        gid = gid,  // Usamos el ID global del banner.
        titulo = titulo,  // Usamos el título del banner.
        category = category,  // Usamos la categoría original.
        ratingCategory = categoryOrDefault,  // Asignamos 'Arcade' como valor predeterminado si 'category' está vacío o es nulo.
    )
}
