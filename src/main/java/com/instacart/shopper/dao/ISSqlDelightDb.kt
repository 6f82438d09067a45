/*
 * Defines the single database handle the DAO layer talks to, with one property per query class,
 * each typed as its concrete Impl class from dao.impl rather than as an interface. Because it
 * extends SqlDelight's Transacter, one transaction block can span calls on several of these query
 * objects, so related writes to different tables commit or roll back together. The interface holds
 * no state of its own, and whatever implements it decides how and when the query objects are
 * created.
 */
package com.instacart.shopper.dao

import com.instacart.shopper.dao.impl.AccountLinksDboQueriesImpl
import com.instacart.shopper.dao.impl.BatchAssignmentDboQueriesImpl
import com.instacart.shopper.dao.impl.BatchCancelledInfoDboQueriesImpl
import com.instacart.shopper.dao.impl.BatchDboQueriesImpl
import com.instacart.shopper.dao.impl.BatchNudgeDboQueriesImpl
import com.instacart.shopper.dao.impl.BatchShoppingLocationCheckDboQueriesImpl
import com.instacart.shopper.dao.impl.BatchesToOrderDeliveriesDboQueriesImpl
import com.instacart.shopper.dao.impl.CategorizedDeliveriesDboQueriesImpl
import com.instacart.shopper.dao.impl.ChatMessageDboQueriesImpl
import com.instacart.shopper.dao.impl.CommandoDboQueriesImpl
import com.instacart.shopper.dao.impl.ComplianceFlowDboQueriesImpl
import com.instacart.shopper.dao.impl.ConversationDboQueriesImpl
import com.instacart.shopper.dao.impl.CountryDboQueriesImpl
import com.instacart.shopper.dao.impl.CycleCountDboQueriesImpl
import com.instacart.shopper.dao.impl.CycleCountSessionDboQueriesImpl
import com.instacart.shopper.dao.impl.DashboardDboQueriesImpl
import com.instacart.shopper.dao.impl.IASAlertDboQueriesImpl
import com.instacart.shopper.dao.impl.InboxMessageDboQueriesImpl
import com.instacart.shopper.dao.impl.MultiScanPackageDboQueriesImpl
import com.instacart.shopper.dao.impl.OfflineSessionDboQueriesImpl
import com.instacart.shopper.dao.impl.OrderDeliveryDboQueriesImpl
import com.instacart.shopper.dao.impl.OrderItemDboQueriesImpl
import com.instacart.shopper.dao.impl.OrderItemReplacementDboQueriesImpl
import com.instacart.shopper.dao.impl.OrientationDboQueriesImpl
import com.instacart.shopper.dao.impl.PendingChatMessageDboQueriesImpl
import com.instacart.shopper.dao.impl.PickedItemDboQueriesImpl
import com.instacart.shopper.dao.impl.PickedPreferencesDboQueriesImpl
import com.instacart.shopper.dao.impl.ReplacementTimerQueriesImpl
import com.instacart.shopper.dao.impl.SafetyIncidentsDboQueriesImpl
import com.instacart.shopper.dao.impl.SelectedReplacementOptionsDboQueriesImpl
import com.instacart.shopper.dao.impl.ServerOutageDboQueriesImpl
import com.instacart.shopper.dao.impl.SettingDboQueriesImpl
import com.instacart.shopper.dao.impl.StowageSessionDboQueriesImpl
import com.instacart.shopper.dao.impl.TaskPhotoStatusDboQueriesImpl
import com.instacart.shopper.dao.impl.TipReimbursementRecordDboQueriesImpl
import com.instacart.shopper.dao.impl.TranslationDboQueriesImpl
import com.instacart.shopper.dao.impl.ZoneHeatMapDboQueriesImpl
import com.squareup.sqldelight.Transacter

/**
 * An implementation must supply all 37 properties, so adding a query class means a new import, a
 * new property here and a matching property in every implementation.
 */
interface ISSqlDelightDb: Transacter {
    /**
     * Declared as val, so callers can read the query object through this interface but cannot
     * replace it.
     */
    val accountLinksDboQueries: AccountLinksDboQueriesImpl
    val batchAssignmentDboQueries: BatchAssignmentDboQueriesImpl
    val batchCancelledInfoDboQueries: BatchCancelledInfoDboQueriesImpl
    val batchDboQueries: BatchDboQueriesImpl
    val batchNudgeDboQueries: BatchNudgeDboQueriesImpl
    val batchShoppingLocationCheckDboQueries: BatchShoppingLocationCheckDboQueriesImpl
    val batchesToOrderDeliveriesDboQueries: BatchesToOrderDeliveriesDboQueriesImpl
    val categorizedDeliveriesDboQueries: CategorizedDeliveriesDboQueriesImpl
    val chatMessageDboQueries: ChatMessageDboQueriesImpl
    val commandoDboQueries: CommandoDboQueriesImpl
    val complianceFlowDboQueries: ComplianceFlowDboQueriesImpl
    val conversationDboQueries: ConversationDboQueriesImpl
    val countryDboQueries: CountryDboQueriesImpl
    val cycleCountDboQueries: CycleCountDboQueriesImpl
    val cycleCountSessionDboQueries: CycleCountSessionDboQueriesImpl
    val dashboardDboQueries: DashboardDboQueriesImpl
    val inboxMessageDboQueries: InboxMessageDboQueriesImpl
    val multiScanPackageDboQueries: MultiScanPackageDboQueriesImpl
    val offlineSessionDboQueries: OfflineSessionDboQueriesImpl
    val orderDeliveryDboQueries: OrderDeliveryDboQueriesImpl
    val orderItemDboQueries: OrderItemDboQueriesImpl
    val orderItemReplacementDboQueries: OrderItemReplacementDboQueriesImpl
    val orientationDboQueries: OrientationDboQueriesImpl
    val pendingChatMessageDboQueries: PendingChatMessageDboQueriesImpl
    val pickedItemDboQueries: PickedItemDboQueriesImpl
    val pickedPreferencesDboQueries: PickedPreferencesDboQueriesImpl
    /**
     * Unlike its neighbours, this name has no Dbo infix, so look it up exactly as written.
     */
    val replacementTimerQueries: ReplacementTimerQueriesImpl
    val safetyIncidentsDboQueries: SafetyIncidentsDboQueriesImpl
    val selectedReplacementOptionsDboQueries: SelectedReplacementOptionsDboQueriesImpl
    val serverOutageDboQueries: ServerOutageDboQueriesImpl
    val settingDboQueries: SettingDboQueriesImpl
    /**
     * From here on the list leaves alphabetical order, so find members by name rather than by
     * position.
     */
    val iASAlertDboQueries: IASAlertDboQueriesImpl
    val zoneHeatMapDboQueries: ZoneHeatMapDboQueriesImpl
    val stowageSessionDboQueries: StowageSessionDboQueriesImpl
    val taskPhotoStatusDboQueries: TaskPhotoStatusDboQueriesImpl
    val translationDboQueries: TranslationDboQueriesImpl
    val tipReimbursementRecordDboQueries: TipReimbursementRecordDboQueriesImpl
}
