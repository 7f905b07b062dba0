/*
 * Holds a chat id, message text and media data, any of which may be null.
 */
package com.ixmenia.model

data class SendMessageResponse(
    val chat_id: String?,
    val message: String?,
    val media_data: String?
) {
}
