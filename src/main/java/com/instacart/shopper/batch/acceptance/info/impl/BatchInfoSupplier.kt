/*
 * Builds the batch info shown to the shopper as an Observable, choosing its source by the batch id
 * in GetBatchInfoImpl.batchInfoData. Without an id it emits one DefaultBatchInfo made directly
 * from the title, content, link text and URL fields. With an id it calls GetBatchInfo on the
 * service inside rxSingle on the IO dispatcher, then maps the returned sections and items into
 * SectionedBatchInfo, using the impl's idsTransformer and extension helpers for text, icons and
 * click callbacks. Every section and item gets a string key derived from its composite text, and
 * the result fails with IndistinctKeysException when any two keys match. Taps on deeplinks, inline
 * text and expandable pills are reported through the impl's events callback.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfo.SectionedBatchInfo
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.DetailRowSpec
import com.instacart.shopper.ids.shopper.item.ExpandablePillSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import instacart.fulfillment.public_apis.work_details.batch_info.v1.GetBatchInfoRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.rx3.rxSingle

/**
 * Passed to Observable.defer, so get runs once per subscriber and reads batchInfoData at subscribe
 * time rather than at construction.
 */
internal class BatchInfoSupplier(private val impl: GetBatchInfoImpl) : Supplier<Observable<out BatchInfo>> {
  override fun get(): Observable<out BatchInfo> {
    impl.run {
      return when (val id = batchInfoData.batchId) {
        // A missing batch id means no network request: title, content and link text come from
        // batchInfoData as given, and absent strings become empty text.
        null -> {
          // The link and the menu icon exist only when a URL is present, and both route taps
          // through DeeplinkClickAction.
          val deeplink = batchInfoData.url
          Observable.just(
            BatchInfo.DefaultBatchInfo(
              title = batchInfoData.title.orEmpty().toTextSpec(),
              content = batchInfoData.content.orEmpty().toTextSpec(),
              link = if (deeplink != null) {
                BatchInfo.DefaultBatchInfo.Link(
                  text = batchInfoData.linkText.orEmpty().toTextSpec(),
                  onClick = DeeplinkClickAction(impl, deeplink),
                )
              } else {
                null
              },
              menuIcon = deeplink?.let { GetBatchInfoImpl.toMenuIcon(impl, it) },
            )
          )
        }

        else -> {
          // rxSingle starts this block again on each subscription, so every resubscription by
          // retryExponential (count 3, computation scheduler) sends a fresh GetBatchInfo request.
          // A null batch_info or any other null-asserted field throws inside the block and fails
          // the Single.
          rxSingle(ioDispatcher) {
            val batchInfo = service.GetBatchInfo(GetBatchInfoRequest(id.value)).batch_info!!
            SectionedBatchInfo(
              title = batchInfo.title.takeUnless { it.isBlank() }?.toTextSpec(),
              menuIcon = batchInfo.menu_item?.let { item ->
                val icon = item.icon?.let { idsTransformer.iconSlot(it) } ?: Icons.Help
                GetBatchInfoImpl.toMenuIcon(impl, item.deeplink, icon)
              },
              sections = batchInfo.content?.sections?.sections
                .orEmpty()
                .map { section ->
                  val prefix = GetBatchInfoImpl.getKey(section.header_!!.leading_v2!!)
                  SectionedBatchInfo.Section(
                    key = prefix,
                    header = SectionedBatchInfo.Section.Header(
                      leading = section.header_!!.leading_v2!!.toRichTextSpec(),
                      trailing = section.header_!!.trailing?.let { trailing ->
                        val text = idsTransformer.attributedText(trailing, null)
                        AttributedTextSpec(
                          text.copy(
                            color = text.color ?: ColorSpec.SystemGrayscale80,
                            style = text.style ?: TextStyleSpec.BodyEmphasized,
                          )
                        )
                      },
                      isExpanded = section.header_!!.is_initially_expanded
                    ),
                    items = section.items.map { item ->
                      when {
                        // The checks run in this order, so an item carrying several payloads is
                        // shown as the first match: bullet points, then text, detail, then order
                        // items. An item with none becomes null and is dropped by filterNotNull.
                        item.bullet_points != null -> item.bullet_points!!.let { points ->
                          SectionedBatchInfo.Section.Item.BulletPoints(
                            texts = points.texts.map { it.toText(prefix) })
                        }

                        // A text key is the prefix, a hyphen and the text's own joined parts, so
                        // prefix "Pay" and text "Tip" give "Pay-Tip".
                        item.text != null -> item.text!!.toText(prefix)
                        // A detail needs a label and an icon, and an unresolved icon falls back to
                        // Icons.Information. Its row key is the prefix plus the label's plain text
                        // field.
                        item.detail != null -> item.detail!!.let { detail ->
                          SectionedBatchInfo.Section.Item.Row(
                            key = prefix + "-" + detail.label!!.text,
                            spec = RowBuilder(
                              TextStyleSpec.BodyEmphasized,
                              TextStyleSpec.BodyRegular,
                              TextStyleSpec.BodyRegular,
                            ).apply {
                              leading(
                                RowBuilder.Label(
                                  detail.label!!.let { label ->
                                    val text = idsTransformer.attributedText(label, null)
                                    // Only the first label gets a default emphasized style; the
                                    // second label is used exactly as transformed.
                                    AttributedTextSpec(text.copy(style = text.style ?: TextStyleSpec.BodyEmphasized))
                                  }
                                ),
                                detail.label2?.let {
                                  RowBuilder.Label(AttributedTextSpec(idsTransformer.attributedText(it, null)))
                                },
                                DsRowSpec.LeadingOption.Icon(
                                  idsTransformer.iconSlot(detail.icon!!) ?: Icons.Information,
                                  null,
                                )
                              )
                            }.build("")
                          )
                        }

                        // Order items get a header keyed prefix-header, for example "Pay-Items".
                        // Each order item becomes one row with a small network image and a title
                        // from its composite text.
                        item.order_items != null -> item.order_items!!.let { orderItems ->
                          val attributedText = AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick>(
                            orderItems.header_.toTextSpec(),
                            style = TextStyleSpec.BodyEmphasized,
                          )
                          SectionedBatchInfo.Section.Item.OrderItems(
                            header = SectionTitleSpec.A(
                              prefix + "-" + orderItems.header_,
                              AttributedTextSpec(attributedText),
                            ),
                            orderItems = orderItems.order_items.map { item ->
                              val titleText = item.title!!.toRichTextSpec()
                              val content = item.content
                              // Each content entry becomes a detail row, which needs an icon,
                              // label and label2, or an expandable pill. Entries with neither are
                              // skipped by mapNotNull.
                              val optionalFeatures = content.mapNotNull {
                                when {
                                  it.detail != null -> OptionalFeature.DetailRow(
                                    DetailRowSpec(
                                      icon = idsTransformer.iconSlot(it.detail!!.icon!!)
                                        ?: Icons.Information,
                                      label = AttributedTextSpec(idsTransformer.attributedText(it.detail!!.label!!, null)),
                                      label2 = AttributedTextSpec(idsTransformer.attributedText(it.detail!!.label2!!, null)),
                                    )
                                  )

                                  it.expandable_content != null -> {
                                    // The pill key uses the same recipe as this order item's key
                                    // below, for example "Pay-Items-Milk", so the click event
                                    // names the order item the pill belongs to.
                                    val pillKey =
                                      "$prefix-${orderItems.header_}-${GetBatchInfoImpl.getKey(item.title!!)}"
                                    // The pill starts collapsed. Tapping it only emits
                                    // OrderItemPillClicked through events, leaving any expansion
                                    // to whoever handles that event.
                                    OptionalFeature.ExpandablePill(
                                      ExpandablePillSpec(
                                        pillText = it.expandable_content!!.label.toTextSpec(),
                                        revealText = it.expandable_content!!.text!!.toRichTextSpec(),
                                        onClick = { events(BatchInfoEvent.OrderItemPillClicked(pillKey)) },
                                        isExpanded = false
                                      )
                                    )
                                  }

                                  else -> null
                                }
                              }
                              // Order items whose titles have the same plain text under one header
                              // get the same key here.
                              SectionedBatchInfo.Section.Item.OrderItems.OrderItem(
                                key = prefix + "-" + orderItems.header_ + "-" + GetBatchInfoImpl.getKey(item.title!!),
                                fulfillmentItemSpec = FulfillmentItemSpec(
                                  leading = FulfillmentItemSpec.LeadingOption(
                                    NetworkImage(
                                      item.image_url,
                                      null,
                                      ItemPlaceholderSpec(),
                                    ),
                                    FulfillmentItemSpec.ImageSize.SMALL,
                                    null,
                                  ),
                                  title = AttributedTextSpec(AttributedText(titleText, style = TextStyleSpec.BodyRegular)),
                                  optionalFeatures = optionalFeatures,
                                )
                              )
                            }
                          )
                        }

                        else -> null
                      }
                    }.filterNotNull()
                  )
                }
            )
          }.toObservable()
            .retryExponential(retryCount = 3, scheduler = computationScheduler)
            .doOnNext { info ->
              // Section and item keys must be unique across the whole batch info
              val keys = info.sections
                .flatMap { section ->
                  listOf(section.key) + section.items.flatMap {
                    // The collected keys are each section key, bullet point and text keys, row
                    // keys, each order items header key and each order item key. Detail rows and
                    // pills inside order items add none.
                    when (it) {
                      is SectionedBatchInfo.Section.Item.BulletPoints -> it.texts.map(SectionedBatchInfo.Section.Item.Text::key)
                      is SectionedBatchInfo.Section.Item.OrderItems -> listOf(
                        it.header.key,
                        *it.orderItems.map(SectionedBatchInfo.Section.Item.OrderItems.OrderItem::key).toTypedArray()
                      )

                      is SectionedBatchInfo.Section.Item.Row -> listOf(it.key)
                      is SectionedBatchInfo.Section.Item.Text -> listOf(it.key)
                    }
                  }
                }

              // The check sits after the retry, so duplicate keys are not retried: the thrown
              // IndistinctKeysException reaches the subscriber as an error. For example, two text
              // items "Tip" in section "Pay" both yield "Pay-Tip".
              check(keys.size == keys.distinct().size) { throw IndistinctKeysException() }
            }
        }
      }
    }
  }
}
