/*
 * Key-value setting where banner, link and content default to null when omitted.
 */
package com.ixmenia.model

data class SettingItem(
    val id: String,
    val setting_key: String,
    val setting_value: String,
    val created: String,
    val popupBanner: String?=null,
    val link: String?=null,
    val content: String?=null
)
