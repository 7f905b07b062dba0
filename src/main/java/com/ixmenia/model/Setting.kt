/*
 * Immutable key-value setting record; as a plain class, its equality compares references.
 */
package com.ixmenia.model

class Setting(
    val id: String,
    val setting_key: String,
    val setting_value: String,
    val created: String
)
