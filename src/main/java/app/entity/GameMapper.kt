package app.entity

import a5.GameCard

// Builds a card from the game, showing one of its tags picked at random
fun Game.toGameCard(): GameCard {
    // Null or empty tags give a null tag, and repeated calls may differ.
    return GameCard(
        id = this.id,
        name = this.titulo,
        tag = this.tags?.randomOrNull(),
    )
}
