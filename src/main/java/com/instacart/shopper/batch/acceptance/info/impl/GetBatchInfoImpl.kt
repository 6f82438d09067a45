/*
 * Holds the inputs and callbacks that BatchInfoSupplier and DeeplinkClickAction read through
 * impl.run, and exposes invoke, which defers building batch info until subscription. All outward
 * effects (navigation, analytics, errors and pill clicks) go into the single events callback. The
 * companion builds text keys and clickable menu icons, and the member extensions turn
 * CompositeText into rich text whose link taps are tracked and then followed.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfo.SectionedBatchInfo
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.help.center.R
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfoServiceApi
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher

internal class GetBatchInfoImpl(
  val events: (BatchInfoEvent) -> Unit,
  val batchInfoData: BatchInfoData,
  val idsTransformer: IdsTransformerImpl,
  val ioDispatcher: CoroutineDispatcher,
  val service: BatchInfoServiceApi,
  val computationScheduler: Scheduler,
  val roulette: EngagementRouletteImpl
) : GetBatchInfo {
  val onDeeplink: (String) -> Unit = { events(BatchInfoEvent.Navigate(Route.DeepLink(it))) }
  val trackAnalytics: (AnalyticsEvent) -> Unit = { events(BatchInfoEvent.TrackAnalytics(it)) }
  val showError: (Throwable) -> Unit = { events(BatchInfoEvent.ShowError(it)) }

  /**
   * defer creates a new supplier per subscription, so resubscribing repeats the whole build and
   * fetch.
   */
  override fun invoke(): Observable<out BatchInfo> = Observable.defer(BatchInfoSupplier(this))

  companion object {
    // Joins the plain text of all parts into a single key
    @JvmStatic
    fun getKey(text: CompositeText): String {
      // A part without text contributes the string "null", because toString is called on the
      // nullable value. Parts "Tip" and " total" give "Tip total".
      return text.parts.joinToString(separator = "") { it.text?.text.toString() }
    }

    @JvmStatic
    fun toMenuIcon(
      impl: GetBatchInfoImpl,
      deeplink: String,
      icon: IconSlot = Icons.Help
    ): ClickableIconSpec.Clickable {
      // The menu icon opens the given deeplink through DeeplinkClickAction, so it goes through the
      // same prefix and experiment check as link taps.
      return ClickableIconSpec.Clickable(
        icon = icon,
        onClick = DeeplinkClickAction(impl, deeplink),
        contentDescription = ResourceText(R.string.text_help_center),
      )
    }
  }

  /**
   * Each link tap in the text first records batch_info.text_clicked with the tapped URL and the
   * batch id, which is null for data without one, and then navigates through onDeeplink.
   */
  fun CompositeText.toRichTextSpec(): CompositeTextSpec {
    val callbacks = OnClickCallbacks({
      trackAnalytics(
        AnalyticsEvent(
          event = "batch_info.text_clicked",
          properties = mapOf(
            "batch_id" to batchInfoData.batchId?.value,
            "url" to it,
          ),
        )
      )
      onDeeplink(it)
    })
    // With two arguments, this call resolves to the imported overload rather than calling this
    // member again.
    return toRichTextSpec(idsTransformer, callbacks)
  }

  /**
   * Keys take the form prefix-parts, matching the section prefixes built in BatchInfoSupplier.
   */
  fun CompositeText.toText(prefix: String): SectionedBatchInfo.Section.Item.Text {
    val key = prefix + "-" + getKey(this)
    return SectionedBatchInfo.Section.Item.Text(key = key, text = toRichTextSpec())
  }
}
