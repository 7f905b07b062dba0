package com.ixmenia.model

/**
 * A game's result as SubGameModel holds it; nothing reads a field of it yet.
 */
class GameResult
