/*
 * Gives each tracked screen a fixed analytics name, arranged as a closed tree of singletons. Each
 * leaf is a data object that passes a literal string up through its enclosing sealed classes until
 * the root stores it as screenName. The grouping classes only forward that string and hold no
 * state of their own. Because the tree is sealed, a when over AnalyticsScreen or over any branch
 * can be exhaustive without an else, and adding a leaf means such a when needs a new case. The
 * strings are dotted paths that mirror the nesting, running from area down to screen.
 */
package com.instacart.shopper.analytics

/**
 * The root holds the only stored property. Leaves are equal only to themselves, because each data
 * object is a singleton, so screenName plays no part in equality.
 */
sealed class AnalyticsScreen(
    val screenName: String
) {

  /**
   * This is the only leaf directly under the root, so its name is the single segment unknown, with
   * no area prefix.
   */
  data object Unknown : AnalyticsScreen("unknown")

  /**
   * analyticsName is a plain constructor parameter, not a property, so this and every other
   * grouping class exposes the name only through the inherited screenName.
   */
  sealed class Applicant(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    /**
     * A second grouping level: its leaves carry three segments, applicant.paperwork followed by
     * the screen.
     */
    sealed class Paperwork(
      analyticsName: String
    ) : Applicant(analyticsName) {
      data object RoleRequirementsConfirm : Paperwork(
          analyticsName = "applicant.paperwork.role_requirements_confirm"
      )

      data object IssReviewRequirements : Paperwork(
          analyticsName = "applicant.paperwork.iss_review_requirements"
      )

      data object IssStoreSelector : Paperwork(
          analyticsName = "applicant.paperwork.iss_store_selector"
      )
    }
  }

  sealed class Checkout(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    data object QrScanner : Checkout(
        analyticsName = "checkout.qr_scanner"
    )
    data object ItemDeclines : Checkout(
        analyticsName = "checkout.item_declines"
    )
  }

  sealed class Delivery(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    /**
     * This object has the same simple name as ReceiptCheck.DeliveryList, so the generated toString
     * of both is DeliveryList. Only screenName, delivery.delivery_list versus
     * receipt_check.delivery_list, tells them apart in output.
     */
    data object DeliveryList : Delivery(
        analyticsName = "delivery.delivery_list"
    )
    data object DeliveringToCustomer : Delivery(
        analyticsName = "delivery.delivering_to_customer"
    )
  }

  sealed class Health(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    sealed class VaccineStipend(
      analyticsName: String
    ) : Health(analyticsName) {
      data object Hub : VaccineStipend(
          analyticsName = "health.vaccine_stipend.hub"
      )
      data object Letter : VaccineStipend(
          analyticsName = "health.vaccine_stipend.letter"
      )
    }
  }

  sealed class HeadToStore(
    analyticsName: String
  ) : AnalyticsScreen(analyticsName) {
    data object StartShopping : HeadToStore(
        analyticsName = "head_to_store.start_shopping"
    )
  }

  sealed class Metrics(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    /**
     * This is a grouping class with its own leaves, unlike Shopper.Dashboard, which is a leaf
     * named shopper.dashboard. An unqualified Dashboard is ambiguous between the two outside their
     * parents.
     */
    sealed class Dashboard(
      analyticsName: String
    ) : Metrics(analyticsName) {
      data object SpeedDetail : Dashboard(
          analyticsName = "metrics.dashboard.speed_detail"
      )
    }

    data object YourStats : Metrics(
        analyticsName = "metrics.your_stats"
    )
    data object YourDay : Metrics(
        analyticsName = "metrics.your_day"
    )
  }

  sealed class Promotions(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    data object BestTimes : Promotions(
        analyticsName = "promotions.best_times"
    )
  }

  sealed class ReceiptCheck(analyticsName: String) : AnalyticsScreen(analyticsName) {
    /**
     * Its toString matches Delivery.DeliveryList, and its screenName is
     * receipt_check.delivery_list.
     */
    data object DeliveryList : ReceiptCheck(
        analyticsName = "receipt_check.delivery_list"
    )
  }

  sealed class Lfw(analyticsName: String) : AnalyticsScreen(analyticsName) {
    data object BatchList : Lfw(
        analyticsName = "lfw.batch_list"
    )
    data object BatchAcceptance : Lfw(
        analyticsName = "lfw.batch_acceptance"
    )
    data object GoOnline : Lfw(
        analyticsName = "lfw.go_online"
    )
  }

  sealed class PartnerPick(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    data object ManagerIssueView : PartnerPick(
        analyticsName = "partner_pick.manager_issue_view"
    )
  }

  sealed class CorePicking(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    data object ShoppingList : CorePicking(
        analyticsName = "core_picking.shopping_list"
    )

    /**
     * Groups item-level picking screens under core_picking.order_item, and MultiScan below nests
     * one level deeper.
     */
    sealed class OrderItem(
      analyticsName: String
    ) : CorePicking(analyticsName) {
      data object Summary : OrderItem(
          analyticsName = "core_picking.order_item.summary"
      )
      data object Detail : OrderItem(
          analyticsName = "core_picking.order_item.detail"
      )
      data object Scanner : OrderItem(
          analyticsName = "core_picking.order_item.scanner"
      )
      data object Quantify : OrderItem(
          analyticsName = "core_picking.order_item.quantify"
      )
      data object BarcodeNotFound : OrderItem(
          analyticsName = "core_picking.order_item.barcode_not_found"
      )

      /**
       * This is the deepest branch in the tree, so its leaves have four dotted segments, one more
       * than their OrderItem siblings.
       */
      sealed class MultiScan(
        analyticsName: String
      ) : OrderItem(analyticsName) {
        data object PackagesList : MultiScan(
            analyticsName = "core_picking.order_item.multi_scan.packages_list"
        )
        data object WeightInput : MultiScan(
            analyticsName = "core_picking.order_item.multi_scan.weight_input"
        )
      }
    }

    sealed class Replacements(
      analyticsName: String
    ) : CorePicking(analyticsName) {
      /**
       * Inside Replacements, this object's name hides kotlin.collections.List, so code in that
       * scope that means the collection type must write it fully qualified.
       */
      data object List : Replacements(
          analyticsName = "core_picking.replacements.list"
      )
      data object SelectOptions : Replacements(
          analyticsName = "core_picking.replacements.select_options"
      )
    }
  }

  sealed class Support(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    /**
     * Its four leaves share the prefix support.help_center, and they differ only in the last
     * segment.
     */
    sealed class HelpCenter(
      analyticsName: String
    ) : Support(analyticsName) {
      data object Screen : HelpCenter(
          analyticsName = "support.help_center.screen"
      )
      data object Search : HelpCenter(
          analyticsName = "support.help_center.search"
      )
      data object Category : HelpCenter(
          analyticsName = "support.help_center.category"
      )
      data object Article : HelpCenter(
          analyticsName = "support.help_center.article"
      )
    }

    /**
     * These leaves sit beside HelpCenter under Support, so their names start with support.safety
     * rather than support.help_center.
     */
    sealed class Safety(
      analyticsName: String
    ) : Support(analyticsName) {
      data object EmergencyContact : Safety(
          analyticsName = "support.safety.emergency_contact"
      )
      data object EmergencyEulaTerms : Safety(
          analyticsName = "support.safety.emergency_eula_terms"
      )
    }
  }

  /**
   * This is the largest group, and all its leaves sit directly under it, so each name is shopper
   * followed by exactly one segment.
   */
  sealed class Shopper(
    analyticsName: String,
  ) : AnalyticsScreen(analyticsName) {
    data object Dashboard : Shopper(
        analyticsName = "shopper.dashboard"
    )
    data object EarningsLanding : Shopper(
        analyticsName = "shopper.earnings_landing"
    )
    data object EarningsDay : Shopper(
        analyticsName = "shopper.earnings_day"
    )
    data object EarningsWeek : Shopper(
        analyticsName = "shopper.earnings_week"
    )
    data object BatchDetails : Shopper(
        analyticsName = "shopper.batch_details"
    )
    data object BatchSummary : Shopper(
        analyticsName = "shopper.batch_summary"
    )
    data object BatchReentry : Shopper(
        analyticsName = "shopper.batch_reentry"
    )
    data object Account : Shopper(
        analyticsName = "shopper.account"
    )
    data object Profile : Shopper(
        analyticsName = "shopper.profile"
    )
    data object PayoutAccounts : Shopper(
        analyticsName = "shopper.payout_accounts"
    )
    data object Cashout : Shopper(
        analyticsName = "shopper.cashout"
    )
    data object CashoutCard : Shopper(
        analyticsName = "shopper.cashout_card"
    )
    data object Incentives : Shopper(
        analyticsName = "shopper.incentives"
    )
    data object IncentiveDetails : Shopper(
        analyticsName = "shopper.incentive_details"
    )
    data object TransactionHistory : Shopper(
        analyticsName = "shopper.transaction_history"
    )
    data object InboxList : Shopper(
        analyticsName = "shopper.inbox_list"
    )
    data object Chat : Shopper(
        analyticsName = "shopper.chat"
    )
  }

  /**
   * A when over TrainingChecklist is exhaustive with just its Info case, since Info is its only
   * leaf.
   */
  sealed class TrainingChecklist(analyticsName: String) : AnalyticsScreen(analyticsName) {
    data object Info : TrainingChecklist(
        analyticsName = "training_checklist.info"
    )
  }
}
