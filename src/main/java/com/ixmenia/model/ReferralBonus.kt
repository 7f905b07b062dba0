package com.ixmenia.model

/**
 * Unlike the other two bonus sections, this one carries a description shown above its details.
 */
data class ReferralBonus(
    val title: String,
    val description: String,
    val details: List<String>
)
