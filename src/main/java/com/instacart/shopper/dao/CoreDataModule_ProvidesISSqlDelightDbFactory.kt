/*
 * Builds the SQLDelight database for Dagger: get() fetches an ISSqlDelightDbFactory from its
 * provider and passes it to providesISSqlDelightDb, which takes the factory's driver and Moshi
 * instance and constructs an ISSqlDelightDbImpl with one column-adapter bundle per table. Each
 * table's Adapter gets one adapter per custom-typed column, drawn from four kinds.
 * ISEntitySqlDelightAdapter turns a single object into JSON with Moshi, and
 * ISListSqlDelightAdapter does the same for a List of elements. ISCustomSqlDelightAdapter wraps a
 * given JsonAdapter in lenient mode and is used here for RFC 3339 dates and enums, while
 * ISEpochToDateSqlDelightAdapter stores a Date as whole seconds since the epoch. The Moshi-backed
 * kinds share the factory's one Moshi instance, and isMoshiLazyInitEnabled() decides whether their
 * Moshi adapters are built when they are constructed or later.
 */
package com.instacart.shopper.dao

import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.dao.impl.ISSqlDelightDbImpl
import com.instacart.shopper.dao.picking.ComplianceFlowEntity
import com.instacart.shopper.dao.picking.ComplianceFlowType
import com.instacart.shopper.dao.picking.ReplacementOptionPickedViaEntity
import com.instacart.shopper.data.AccountLinksDbo
import com.instacart.shopper.data.BatchAssignmentDbo
import com.instacart.shopper.data.BatchCancelledInfoDbo
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.BatchNudgeDbo
import com.instacart.shopper.data.BatchShoppingLocationCheckDbo
import com.instacart.shopper.data.CategorizedDeliveriesDbo
import com.instacart.shopper.data.ChatMessageDbo
import com.instacart.shopper.data.CommandoDbo
import com.instacart.shopper.data.ComplianceFlowDbo
import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.CountryDbo
import com.instacart.shopper.data.CycleCountDbo
import com.instacart.shopper.data.CycleCountSessionDbo
import com.instacart.shopper.data.DashboardDbo
import com.instacart.shopper.data.IASAlertDbo
import com.instacart.shopper.data.InboxMessageDbo
import com.instacart.shopper.data.OfflineSessionDbo
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.OrderItemDbo
import com.instacart.shopper.data.OrderItemReplacementDbo
import com.instacart.shopper.data.OrientationDbo
import com.instacart.shopper.data.PendingChatMessageDbo
import com.instacart.shopper.data.PickedItemDbo
import com.instacart.shopper.data.PickedPreferencesDbo
import com.instacart.shopper.data.ReplacementTimerDbo
import com.instacart.shopper.data.SafetyIncidentsDbo
import com.instacart.shopper.data.SelectedReplacementOptionsDbo
import com.instacart.shopper.data.ServerOutageDbo
import com.instacart.shopper.data.StowageSessionDbo
import com.instacart.shopper.data.TaskPhotoStatusDbo
import com.instacart.shopper.data.TipReimbursementRecordDbo
import com.instacart.shopper.data.Translation
import com.instacart.shopper.data.ZoneHeatMapDbo
import com.instacart.shopper.data.account.AccountLinkSection
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo
import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings
import com.instacart.shopper.data.communication.ChatMessageSender
import com.instacart.shopper.data.driver.FeatureFlags
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.BinAssignmentFlow
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISBalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ISRecentlyFoundItemInfo
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.MultiScanFlow
import com.instacart.shopper.data.orderitem.OrderAhead
import com.instacart.shopper.data.orderitem.OrderItemChangeFlow
import com.instacart.shopper.data.orderitem.PartialReplacementFlow
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.PreferencePickerFlow
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.data.orderitem.ShelfVisualization
import com.instacart.shopper.data.orderitem.StockLevel
import com.instacart.shopper.data.orderitem.StoreViewFeatures
import com.instacart.shopper.data.orderitem.UnfoundFlow
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity
import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.data.wms.cycle_count.AuditReason
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import com.instacart.shopper.data.wms.stowage.ScannedLocation
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.internal.Factory
import java.util.Date
import javax.inject.Provider

/**
 * Dagger Factory that yields the database; it holds only the provider and caches nothing itself,
 * so each get() call builds a new database object.
 */
public class CoreDataModule_ProvidesISSqlDelightDbFactory(
  private val factory: Provider<ISSqlDelightDbFactory>
) : Factory<ISSqlDelightDb> {
  /**
   * Asks the provider for the factory on every call; whether that is the same factory each time
   * depends on how Dagger binds it, not on this class.
   */
  override fun get(): ISSqlDelightDb {
    // providesISSqlDelightDb returns ISSqlDelightDbImpl, which is handed back here as the
    // ISSqlDelightDb interface this Factory is declared to produce.
    return providesISSqlDelightDb(factory.get())
  }

  /**
   * When isMoshiLazyInitEnabled() returns false, each Moshi-backed IS*SqlDelightAdapter reads
   * lazyAdapter in its init block, so one call to providesISSqlDelightDb runs createAdapter for
   * every such column adapter below before it returns; when it returns true, that work is left to
   * the base class's lazyAdapter.
   */
  public companion object {
    @JvmStatic
    public fun providesISSqlDelightDb(factory: ISSqlDelightDbFactory): ISSqlDelightDbImpl {
      // All entity and list adapters below resolve their JSON adapters from this one Moshi
      // instance, so any adapters registered on it change how those columns are written and read.
      val moshi = factory.moshi
      // Built by a helper before the constructor call and then passed by position; like every
      // argument here, it must sit where ISSqlDelightDbImpl's constructor expects it, and in this
      // list the table adapters follow the alphabetical order of the table names.
      val batchDboAdapter = batchDboAdapter(moshi)
      // Arguments are positional, both for the table adapters and for the column adapters inside
      // each Dbo.Adapter, so adding a column or table means inserting its adapter at the matching
      // position. Repeated types, such as the two BatchCancelledInfo.Action or the two
      // PickingItemRow adapters, fill separate column slots and are not duplicates. Date columns
      // use two stored formats: RFC 3339 text through ISCustomSqlDelightAdapter, or epoch seconds
      // through ISEpochToDateSqlDelightAdapter, whose encode drops milliseconds. A Date of 1,500
      // ms is stored as 1 and read back as 1,000 ms. Moving a column from one format to the other
      // changes how its existing rows are read.
      val result = ISSqlDelightDbImpl(
          factory.driver,
          AccountLinksDbo.Adapter(ISListSqlDelightAdapter(moshi, AccountLinkSection::class.java),
              ISEpochToDateSqlDelightAdapter()),
          BatchAssignmentDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          BatchCancelledInfoDbo.Adapter(
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(BatchCancelledInfo.CancellationType::class.java)),
              ISEntitySqlDelightAdapter(moshi, BatchCancelledInfo.Action::class.java),
              ISEntitySqlDelightAdapter(moshi, BatchCancelledInfo.Action::class.java)),
          batchDboAdapter,
          BatchNudgeDbo.Adapter(ISEntitySqlDelightAdapter(moshi, BatchNudgeConfig::class.java),
              ISEntitySqlDelightAdapter(moshi, BatchNudgeSettings::class.java)),
          BatchShoppingLocationCheckDbo.Adapter(ISEpochToDateSqlDelightAdapter()),
          CategorizedDeliveriesDbo.Adapter(ISListSqlDelightAdapter(moshi, CategorizedDeliveries::class.java),
              ISEpochToDateSqlDelightAdapter()),
          ChatMessageDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter()),
              ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter()),
              ISEntitySqlDelightAdapter(moshi, ChatMessageSender::class.java)),
          CommandoDbo.Adapter(ISEpochToDateSqlDelightAdapter()),
          ComplianceFlowDbo.Adapter(ISCustomSqlDelightAdapter(EnumJsonAdapter.create(ComplianceFlowType::class.java)),
              ISEntitySqlDelightAdapter(moshi, ComplianceFlowEntity::class.java),
              ISEpochToDateSqlDelightAdapter()),
          ConversationDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          CountryDbo.Adapter(ISEntitySqlDelightAdapter(moshi, FeatureFlags::class.java)),
          CycleCountDbo.Adapter(ISEntitySqlDelightAdapter(moshi, ProductDetails::class.java),
              ISEntitySqlDelightAdapter(moshi, ProductLocation::class.java),
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(CycleCountItem.State::class.java)),
              ISEpochToDateSqlDelightAdapter(),
              ISEntitySqlDelightAdapter(moshi, InventoryItem::class.java),
              ISListSqlDelightAdapter(moshi, Date::class.java),
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(AuditReason::class.java))),
          CycleCountSessionDbo.Adapter(ISEntitySqlDelightAdapter(moshi, CycleCountItem::class.java),
              ISListSqlDelightAdapter(moshi, RemovedItem::class.java),
              ISListSqlDelightAdapter(moshi, Date::class.java),
              ISEpochToDateSqlDelightAdapter(),
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(ItemLocationValidationState::class.java))),
          DashboardDbo.Adapter(ISEntitySqlDelightAdapter(moshi, ISDashboardPresentation::class.java),
              ISEpochToDateSqlDelightAdapter()),
          IASAlertDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter()),
              ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          InboxMessageDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          OfflineSessionDbo.Adapter(ISCustomSqlDelightAdapter(EnumJsonAdapter.create(OfflineSessionStatus::class.java))),
          orderDeliveryDboAdapter(moshi),
          OrderItemDbo.Adapter(ISEntitySqlDelightAdapter(moshi, ISItem::class.java),
              ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter()),
              ISEntitySqlDelightAdapter(moshi, ISRecentlyFoundItemInfo::class.java),
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(ISOrderItem.OrderItemStatus::class.java)),
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(ISOrderItem.OrderItemSetVia::class.java)),
              ISListSqlDelightAdapter(moshi, ISOrderItemScan::class.java),
              ISListSqlDelightAdapter(moshi, ISOrderItemChange::class.java),
              ISEntitySqlDelightAdapter(moshi, ISItem::class.java),
              ISListSqlDelightAdapter(moshi, ISUnitConfiguration::class.java),
              ISEntitySqlDelightAdapter(moshi, OrderAhead::class.java),
              ISCustomSqlDelightAdapter(EnumJsonAdapter.create(StockLevel::class.java)),
              ISEntitySqlDelightAdapter(moshi, ISBalanceOnHandPrompt::class.java),
              ISEntitySqlDelightAdapter(moshi, UnfoundFlow::class.java),
              ISListSqlDelightAdapter(moshi, String::class.java),
              ISEntitySqlDelightAdapter(moshi, ShelfVisualization::class.java),
              ISEntitySqlDelightAdapter(moshi, OrderItemChangeFlow::class.java),
              ISEntitySqlDelightAdapter(moshi, PickingItemRow::class.java),
              ISEntitySqlDelightAdapter(moshi, PickingItemRow::class.java),
              ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter()),
              ISEntitySqlDelightAdapter(moshi, PartialReplacementFlow::class.java),
              ISEntitySqlDelightAdapter(moshi, PreferencePickerFlow::class.java),
              ISListSqlDelightAdapter(moshi, HydraValidationRule::class.java),
              ISEntitySqlDelightAdapter(moshi, StoreViewFeatures::class.java),
              ISListSqlDelightAdapter(moshi, HydraValidationRule::class.java),
              ISEntitySqlDelightAdapter(moshi, BinAssignmentFlow::class.java),
              ISEntitySqlDelightAdapter(moshi, BinAssignment::class.java),
              ISEntitySqlDelightAdapter(moshi, MultiScanFlow::class.java)),
          OrderItemReplacementDbo.Adapter(ISListSqlDelightAdapter(moshi, String::class.java),
              ISListSqlDelightAdapter(moshi, ReplacementItem::class.java),
              ISListSqlDelightAdapter(moshi, ReplacementItem::class.java),
              ISListSqlDelightAdapter(moshi, ReplacementItem::class.java)),
          OrientationDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          PendingChatMessageDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          PickedItemDbo.Adapter(ISEntitySqlDelightAdapter(moshi, ISItem::class.java)),
          PickedPreferencesDbo.Adapter(ISListSqlDelightAdapter(moshi, ItemAttributePreferenceValue::class.java),
              ISEpochToDateSqlDelightAdapter()),
          ReplacementTimerDbo.Adapter(ISEpochToDateSqlDelightAdapter()),
          SafetyIncidentsDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          SelectedReplacementOptionsDbo.Adapter(ISEntitySqlDelightAdapter(moshi, ReplacementOptionPickedViaEntity::class.java),
              ISEpochToDateSqlDelightAdapter()),
          ServerOutageDbo.Adapter(ISCustomSqlDelightAdapter(Rfc3339DateJsonAdapter())),
          StowageSessionDbo.Adapter(ISEntitySqlDelightAdapter(moshi, ProductDetails::class.java),
              ISEntitySqlDelightAdapter(moshi, ScannedLocation::class.java),
              ISListSqlDelightAdapter(moshi, DesiredLocation::class.java),
              ISListSqlDelightAdapter(moshi, DamagedItem::class.java),
              ISEpochToDateSqlDelightAdapter()),
          TaskPhotoStatusDbo.Adapter(ISCustomSqlDelightAdapter(EnumJsonAdapter.create(TaskPhotoStatusEntity.Status::class.java))),
          TipReimbursementRecordDbo.Adapter(ISEpochToDateSqlDelightAdapter()),
          Translation.Adapter(ISEpochToDateSqlDelightAdapter()),
          ZoneHeatMapDbo.Adapter(ISEpochToDateSqlDelightAdapter(),
              ISEpochToDateSqlDelightAdapter())
      )
      // Returns the concrete type rather than the interface, so direct callers of this static
      // method can reach ISSqlDelightDbImpl members, while get() exposes only ISSqlDelightDb.
      return result
    }
  }
}
