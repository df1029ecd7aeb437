package items

/**
 * A game as the lists show it. HomeUseCase builds it with id, title, category, rating, description
 * and players; the game mapper with id, name and tag (the same fields). gid, name and tag are the
 * other names the holders read.
 */
data class GameCard(
    val id: Int,
    val title: String?,
    val category: String?,
    val rating: String? = null,
    val description: String? = null,
    val players: Int? = null,
) {
    constructor(id: Int, name: String?, tag: String?) : this(id, name, tag, null, null, null)

    val gid: Int get() = id
    val name: String? get() = title
    val tag: String? get() = category
}
