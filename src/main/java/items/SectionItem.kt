package items

/** A home row: its title (the category) and its games. Holders read them as title and items. */
data class SectionItem(val category: String, val games: List<GameCard>) {
    val title: String get() = category
    val items: List<GameCard> get() = games
}
