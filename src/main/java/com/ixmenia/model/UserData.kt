/*
 * Mutable user profile with wallet amount, contact details, referral data and photos; every field
 * defaults to an empty string.
 */
package com.ixmenia.model

class UserData {
    var user_id: String = ""
    var referral_id: String = ""
    var status: String = ""
    var mobile: String = ""
    var name: String = ""
    var wallet_amount: String = ""
    var address: String = ""
    var email: String = ""
    var date_of_birth: String = ""
    var referall_code: String = ""
    var smallphoto = ""
    var largephoto = ""
}
