package com.ixmenia.model

/**
 * The params of the backend answers that the screens read, one class a shape.
 */
class ReferralParams(val referral_setting: ReferralSetting)

class SettingByIdParams(val layout: String, val setting: List<SettingItem>)

class SettingParams(val setting: Setting)

class ExtraDetailsParams(val app_share: Setting, val app_chart: Setting, val app_update: Setting)

class ProfileParams(val userdata: UserData)

class UpiPayment(val intent: String)

class PaymentReturnValue(val invoice_no: String, val order_no: String)

class AddPaymentParams(val payment: UpiPayment, val returnvalue: PaymentReturnValue)
