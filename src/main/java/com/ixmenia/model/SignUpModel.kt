/*
 * Mutable sign-up result fields, including OTP flags, all strings that default to empty.
 */
package com.ixmenia.model

class SignUpModel {
    var user_id: String = ""
    var otp_verified: String = ""
    var mobile: String = ""
    var otp_status: String = ""
    var status: String = ""
}
