/*
 * Wraps the list of setting items under the single field named setting.
 */
package com.ixmenia.model

data class SettingsResponse(
    val setting: List<SettingItem>
)
