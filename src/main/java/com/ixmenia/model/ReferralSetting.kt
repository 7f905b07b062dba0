/*
 * Bundles the welcome, weekly loss and referral bonus sections into one immutable value.
 */
package com.ixmenia.model

data class ReferralSetting(
    val welcome_bonus_plan: WelcomeBonusPlan,
    val weekly_loss_bonus: WeeklyLossBonus,
    val referral_bonus: ReferralBonus
)
