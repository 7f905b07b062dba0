package com.ixmenia.model

/**
 * The envelope of every backend answer: success and msg, and params shaped by the call.
 */
class ApiResponse<T>(
    val success: Boolean,
    val msg: String,
    val params: T
)
