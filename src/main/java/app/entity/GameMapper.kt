package app.entity

import items.GameCard

// Builds a card from the game, showing one of its tags picked at random
fun GameEntity.toGameCard(): GameCard {
    // Null or empty tags give a null tag, and repeated calls may differ.
    return GameCard(
        id = this.id,
        name = this.title,
        tag = this.tags?.randomOrNull(),
    )
}
