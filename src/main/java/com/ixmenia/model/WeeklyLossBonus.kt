/*
 * Weekly loss bonus section made of a title and its list of detail strings.
 */
package com.ixmenia.model

data class WeeklyLossBonus (
    val title: String,
    val details: List<String>
)
