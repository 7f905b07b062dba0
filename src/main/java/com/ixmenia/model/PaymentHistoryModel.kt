package com.ixmenia.model

/**
 * One of the user's deposits as the backend lists it; status is "pending" until verified.
 */
class PaymentHistoryModel {
    var amount: String = ""
    var invoice_no: String = ""
    var order_no: String = ""
    var status: String = ""
    var created: String = ""
}
