/*
 * Lists help center destinations, each fixed at construction to a screen name and a grouping.
 * Objects cover single screens. The nested abstract classes Metrics, Earnings, OnDemand and
 * ProfileSettings fix the grouping for a family, and Metrics and Earnings also add a prefix to the
 * suffix they are given. ActiveBatch takes both strings from a BatchSupportType, and Onboarding
 * builds its name from a step string. Because the class is sealed, a when over it can be
 * exhaustive.
 */
package com.instacart.shopper.navigation.helper

sealed class ISHelpCenterScreen(
    val screenName: String,
    val grouping: String,
) {

    /**
     * For example, ActiveBatch(BatchSupportType.CHECKOUT) yields "batch_checkout" in the
     * "batch_picking" grouping. It is a plain class, so two instances built from the same type are
     * not equal.
     */
    class ActiveBatch(type: BatchSupportType) : ISHelpCenterScreen(type.screen, type.accessPoint)

    object BestTimesToShop : ISHelpCenterScreen("best_times_to_shop", "best_times_to_shop")

    object Availability : ISHelpCenterScreen("schedule", "schedule")

    /**
     * Availability and Schedule produce identical strings, so only the object itself tells them
     * apart.
     */
    object Schedule : ISHelpCenterScreen("schedule", "schedule")

    object Dashboard : ISHelpCenterScreen("dashboard", "dashboard")

    object Account : ISHelpCenterScreen("account", "account")

    /**
     * For example, SpeedDetails yields "shopper_metrics_speed" in the "how_am_i_doing" grouping.
     */
    abstract class Metrics(suffix: String) : ISHelpCenterScreen(
        screenName = "shopper_metrics_$suffix",
        grouping = "how_am_i_doing"
    ) {
        object Dashboard : Metrics("dashboard")

        object SpeedDetails : Metrics("speed")

        object Feedback : Metrics("feedback")

        object FeedbackDetails : Metrics("feedback_details")

        object AllSpeedData : Metrics("all_speed_data")

        /**
         * These classes take their suffix from the caller, so HowToImprove("x") gives
         * "shopper_metrics_x", and different classes can end up with equal strings.
         */
        class HowToImprove(name:String) : Metrics(name)

        class RemovedRatings(name:String) : Metrics(name)

        class HistoricalSummaries(name:String) : Metrics(name)

        class HistoricalSummaryDetail(name:String) : Metrics(name)

        class CustomerFeedbackStats(name:String) : Metrics(name)

        class EndOfDaySummary(name:String) : Metrics(name)
    }

    abstract class Earnings(suffix: String) : ISHelpCenterScreen(
        screenName = "earnings_$suffix",
        grouping = "pay_and_earnings",
    ) {
        object LandingBalance : Earnings("landing_balance")

        object LandingMonth : Earnings("landing_month")

        object TransactionHistory : Earnings("transaction_history")

        object PaymentMethods : Earnings("payment_methods")

        object DirectDepositEdit : Earnings("direct_deposit_edit")

        object WeeklyAdjustment : Earnings("weekly_adjustment")

        object Week : Earnings("week")

        object Day : Earnings("day")

        object HealthCareSubsidy : Earnings("healthcare_subsidy")

        object BatchSummary : Earnings("batch_summary")

        object ReimbursementRequests : Earnings("reimbursement_requests")

        object InstantCashout : Earnings("instant_cashout")

        object BCESAWeeklyAdjustment : Earnings("bc_esa_weekly_adjustment")
    }

    /**
     * The name is used as given, with no prefix added.
     */
    abstract class OnDemand(name: String) : ISHelpCenterScreen(
        screenName = name,
        grouping = "on_demand",
    ) {

        object Guarantee : OnDemand("on_demand_positioning_guarantee")

        object SingleBatch : OnDemand("on_demand_single_batch")

        /**
         * Inside OnDemand, the name List refers to this object rather than Kotlin's List.
         */
        object List : OnDemand("on_demand")

    }

    /**
     * It is grouped under pay_and_earnings but is not an Earnings subclass, so it gets no
     * "earnings_" prefix and an Earnings type check does not match it.
     */
    object Referrals : ISHelpCenterScreen("referrals", "pay_and_earnings")

    abstract class ProfileSettings(name: String) : ISHelpCenterScreen(name, "profile_and_settings") {

        object EditProfile : ProfileSettings("edit_profile")

        object Passkeys : ProfileSettings("passkeys")

        object Settings : ProfileSettings("settings")
    }

    /**
     * As a data class, equality follows forStep. For example, Onboarding("x") yields
     * "onboarding_x".
     */
    data class Onboarding(val forStep: String) : ISHelpCenterScreen(
        screenName = "onboarding_$forStep",
        grouping = "getting_started",
    )

    object MyPaymentCard : ISHelpCenterScreen("my_payment_card", "getting_started")

    object RxTraining : ISHelpCenterScreen("rx_training", "getting_started")

    object SafetyTraining : ISHelpCenterScreen("safety_training", "getting_started")

    object ShoppingList : ISHelpCenterScreen("shopping_list", "shopping_list")

    object General : ISHelpCenterScreen( "general", "general")

    object PreventLocationOff : ISHelpCenterScreen( "shopper_location_requirements", "shopper_location_requirements")
}
