/*
 * Mutable holder pairing a chosen game number with its amount, both kept as text.
 */
package com.ixmenia.model

class SelectedNumberModel {
    var game_amount: String = ""
    var game_number: String = ""
}
