/*
 * Converts shopper-metrics protobuf messages (content lists, information sheets, buttons,
 * full-screen orientations) into the design-system specs the metrics UI renders. The core is the
 * recursive List<Content>.transform. It maps each Content to one spec by checking its optional
 * fields in a fixed order, recurses into cards and selector contents, and drops entries it cannot
 * build. Text, colors, icons and buttons go through the shared IdsTransformerImpl. Every click,
 * dismissal and selection is wrapped in a small lambda class that holds this instance and reports
 * through its Callbacks. Callbacks are also queried during transformation, for coachmark
 * visibility and pill selection, so results reflect their state at call time.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import android.text.Html
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.AvatarPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.icon.Icon
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.toButtonSpec
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.BadgeTransformer
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_ui_transformerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.ui.ComplimentSpec
import com.instacart.shopper.metrics.ui.MetricsBadgeIconSlot
import com.instacart.shopper.metrics.ui.MetricsBannerSpec
import com.instacart.shopper.metrics.ui.MetricsButtonSpec
import com.instacart.shopper.metrics.ui.MetricsCardSpec
import com.instacart.shopper.metrics.ui.MetricsCoachmarkIconsSlot
import com.instacart.shopper.metrics.ui.MetricsCommentSpec
import com.instacart.shopper.metrics.ui.MetricsCommentsCarouselSpec
import com.instacart.shopper.metrics.ui.MetricsContentSpec
import com.instacart.shopper.metrics.ui.MetricsComplimentsCarouselSpec
import com.instacart.shopper.metrics.ui.MetricsDividerSpec
import com.instacart.shopper.metrics.ui.MetricsFlexibleRowSpec
import com.instacart.shopper.metrics.ui.MetricsFullWidthImageSpec
import com.instacart.shopper.metrics.ui.MetricsHeaderSpec
import com.instacart.shopper.metrics.ui.MetricsInfoSheet
import com.instacart.shopper.metrics.ui.MetricsLessonSpec
import com.instacart.shopper.metrics.ui.MetricsLessonsCarouselSpec
import com.instacart.shopper.metrics.ui.MetricsNetworkImageThumbnail
import com.instacart.shopper.metrics.ui.MetricsOrderIssueSpec
import com.instacart.shopper.metrics.ui.MetricsProgressBarSpec
import com.instacart.shopper.metrics.ui.MetricsProgressRowSpec
import com.instacart.shopper.metrics.ui.MetricsRatingRowSpec
import com.instacart.shopper.metrics.ui.MetricsSelectorsRowSpec
import com.instacart.shopper.metrics.ui.MetricsTextSpec
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.shared.design.v1.IDSCoachmarkPosition
import instacart.fulfillment.public_apis.shared.design.v1.IDSPill
import instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle
import instacart.fulfillment.public_apis.shared.design.v1.PillType
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Alignment
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Button
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.InformationSheet
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Lesson
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrientationCoachmark
import java.util.ArrayList

/**
 * Both properties are public because the click lambdas in this package reach back through them:
 * they call callbacks for navigation, tracking and selection, and ToOrderIssueLambda uses
 * idsTransformer to build its label.
 */
class MetricsUiTransformerImpl(
  val idsTransformer: IdsTransformerImpl,
  val callbacks: MetricsUiTransformer.Callbacks,
) : MetricsUiTransformer {

  /**
   * Builds a coachmark even for a null message, so callers always get a spec. A null message
   * yields empty text, and the coachmark is expanded only when a message exists and
   * callbacks.shouldShowOrientation approves its orientation_id.
   */
  fun OrientationCoachmark?.toCoachmarkSpec(): CoachmarkSpec = CoachmarkSpec(
    expanded = this != null && callbacks.shouldShowOrientation(this.orientation_id),
    text = this?.text?.toTextSpec().orEmpty(),
    position = when (this?.position) {
      // A missing position and the UNKNOWN value both fall back to BelowAnchor. This when is an
      // expression without else, so a new IDSCoachmarkPosition constant must be added here or it
      // will not compile.
      null,
      IDSCoachmarkPosition.IDS_COACHMARK_POSITION_BELOW_ANCHOR,
      IDSCoachmarkPosition.IDS_COACHMARK_POSITION_UNKNOWN -> CoachmarkPosition.BelowAnchor
      IDSCoachmarkPosition.IDS_COACHMARK_POSITION_ABOVE_ANCHOR -> CoachmarkPosition.AboveAnchor
    },
    onDismiss = {
      if (this != null) {
        // Dismissal reports completion only when both the message and its orientation_id exist;
        // otherwise dismissing does nothing.
        this.orientation_id?.let { callbacks.onOrientationCompleted(it) }
      }
    }
  )

  /**
   * Leading and trailing contents are converted only when present. The row gets a click action
   * only if the proto carries one, wrapped in ToActionLambda so a tap runs the deeplink, sheet or
   * orientation it names.
   */
  fun FlexibleRow.toFlexibleRow(): MetricsFlexibleRowSpec {
    return MetricsFlexibleRowSpec(
      leading = leading?.toRowContent(),
      trailing = trailing?.toRowContent(),
      action = action?.let { ToActionLambda(it, this@MetricsUiTransformerImpl) },
    )
  }

  /**
   * Returns null when the lesson has no info_row, after the validation scope logs the missing
   * field, and callers drop such lessons. The trailing image, action row and action are each
   * optional.
   */
  fun toLessonSpec(lesson: Lesson): MetricsLessonSpec? {
    val validator = ValidationScope("lesson", null)
    val infoLabel = lesson.info_row
    validator.logIfNull(infoLabel, "info_row")
    return infoLabel?.let {
      val header = it.toFlexibleRow()
      val trailingImage = lesson.info_trailing_image
          ?.image_url
          ?.toNetworkImage(ItemPlaceholderSpec())
      val actionLabel = lesson.action_row?.toFlexibleRow()
      val action = lesson.action?.let { action -> ToActionLambda(action, this) }
      MetricsLessonSpec(
        infoRow = header,
        infoRowTrailingContentSlot = trailingImage,
        actionRow = actionLabel,
        action = action
      )
    }
  }

  /**
   * Converts each label through idsTransformer and uses image_url as a cropped network image. It
   * also derives a separate leading icon slot from image.
   */
  fun FlexibleRow.RowContent.toRowContent(): MetricsFlexibleRowSpec.RowContent {
    val leadingIcon = image?.let { image ->
      val coachmark = image_orientation_coachmark
      // An icon takes precedence over a badge. If iconSlot cannot convert the icon, no leading
      // icon is set; the coachmark is attached only alongside a converted icon.
      if (image.icon != null) {
        idsTransformer.iconSlot(image.icon!!)?.let {
          MetricsCoachmarkIconsSlot(it, coachmark.toCoachmarkSpec())
        }
      } else if (image.badge != null) {
        val badge = image.badge!!
        // Badge variants are tried in the order counter, notifier, new, and a badge whose spec
        // holds none of them gives no leading icon. For a counter with count 5, the result is a
        // Counter badge showing 5, with the type from BadgeTransformer.
        when {
          badge.spec?.counter != null -> BadgeSpec.Counter(
            count = badge.spec!!.counter!!.count,
            type = BadgeTransformer.toBadgeType(badge),
            outlined = badge.outlined
          )
          badge.spec?.notifier != null -> BadgeSpec.Notifier(
            type = BadgeTransformer.toBadgeType(badge),
            outlined = badge.outlined
          )
          badge.spec?.new != null ->
            BadgeSpec.New(
              type = BadgeTransformer.toBadgeType(badge),
              outlined = badge.outlined
            )
          else -> null
        }?.let { MetricsBadgeIconSlot(it) }
      } else {
        null
      }
    }

    return MetricsFlexibleRowSpec.RowContent(
      label1 = label1?.let { idsTransformer.attributedText(it, null) },
      label2 = label2?.let { idsTransformer.attributedText(it, null) },
      label3 = label3?.let { idsTransformer.attributedText(it, null) },
      image = image?.image_url?.toNetworkImage(ItemPlaceholderSpec()),
      leadingIcon = leadingIcon
    )
  }

  /**
   * Public entry point; it delegates to the recursive extension so nested cards and selector
   * contents share the same rules.
   */
  override fun transform(contents: List<Content>): List<MetricsContentSpec> = contents.transform()

  /**
   * Each Content is expected to set one field. The when below picks the first non-null field in
   * the listed order, so if several are set only the earliest is used. Branches that yield null
   * are dropped by mapNotNullTo: an unconvertible divider, a lesson without info_row, an empty
   * lessons carousel, or no recognised field. The output can therefore be shorter than the input,
   * and is empty for an empty list.
   */
  fun List<Content>.transform(): ArrayList<MetricsContentSpec> {
    return mapNotNullTo(ArrayList()) {
      val item: MetricsContentSpec? = when {
        it.text != null -> {
          val text = it.text!!
          val textList = text.text
          // Without a text list the spec falls back to empty text instead of dropping the entry,
          // so the alignment still applies. Clickable parts forward to callbacks.onDeeplink.
          val textSpec = if (textList != null) {
            textList.parts.toRichTextSpec(
              transformer = idsTransformer,
              callbacks = OnClickCallbacks(callbacks.onDeeplink)
            )
          } else {
            null
          }
          // UNKNOWN maps to Start, like ALIGNMENT_START. A new Alignment constant must be handled
          // here for the when expression to compile.
          val textAlign = when (text.alignment) {
            Alignment.ALIGNMENT_UNKNOWN, Alignment.ALIGNMENT_START -> TextAlign.Start
            Alignment.ALIGNMENT_CENTER -> TextAlign.Center
            Alignment.ALIGNMENT_END -> TextAlign.End
          }
          MetricsTextSpec(
            textSpec = textSpec.orEmpty(),
            textAlign = textAlign
          )
        }
        it.card != null -> {
          val card = it.card!!
          // Nested card contents go through this same transform, so cards can hold any content
          // type, including other cards.
          val content = card.contents.transform()
          MetricsCardSpec(
            contents = content,
            elevated = card.elevated,
            backgroundColor = idsTransformer.colorSpec(card.background_color),
            borderColor = idsTransformer.colorSpec(card.border_color)
          )
        }
        it.banner != null -> {
          val banner = it.banner!!
          // CRITICAL and UNKNOWN both render with the Detriment color style, while INFORMATIONAL
          // leaves the color style to ServiceMessageSpec's default. The subtitle is passed as
          // message only when present, so a null subtitle leaves message at its default instead of
          // passing null.
          val serviceMessage = when (banner.style) {
            IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_CRITICAL,
            IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN -> {
              if (banner.subtitle == null) {
                ServiceMessageSpec(
                  colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                  title = banner.title
                )
              } else {
                ServiceMessageSpec(
                  colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                  title = banner.title,
                  message = banner.subtitle!!
                )
              }
            }
            IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_INFORMATIONAL -> {
              if (banner.subtitle == null) {
                ServiceMessageSpec(title = banner.title)
              } else {
                ServiceMessageSpec(
                  title = banner.title,
                  message = banner.subtitle!!
                )
              }
            }
          }
          MetricsBannerSpec(serviceMessageSpec = serviceMessage)
        }
        it.divider != null -> {
          // When the shared divider conversion returns null, the entry is dropped instead of
          // rendered.
          val dividerSpec = IdsTransformer.divider(idsTransformer, it.divider!!)
          if (dividerSpec != null) {
            MetricsDividerSpec(dividerSpec)
          } else {
            null
          }
        }
        it.progress_bar != null -> {
          // Each bar item keeps only the gradient colors that colorSpec resolves. It shows a
          // progress indicator only when progress is set and converts title and subtitle only when
          // present; item order is preserved.
          val items = it.progress_bar!!.items.map {
            val progressItem = MetricsProgressBarSpec.Item(
              colors = it.gradient_colors
                .mapNotNull { idsTransformer.colorSpec(it) },
              progressIndicator = it.progress?.let {
                MetricsProgressBarSpec.ProgressIndicator(
                  progress = it.toFloat(),
                )
              },
              title = it.title?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) },
              subtitle = it.subtitle?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) }
            )
            progressItem
          }

          MetricsProgressBarSpec(
            items = items
          )
        }
        it.comments != null -> {
          // A comment needs both text and subtext. One missing either is logged as an error with
          // an IllegalArgumentException and skipped, so the carousel may end up empty while the
          // content entry itself is kept.
          val comments = it.comments!!.comments_list
              .mapNotNull { comment ->
                val text = comment.text
                val subtext = comment.subtext
                if (text != null && subtext != null) {
                  // textMaxLines is clamped to at least 1 before converting to unsigned, so 0 or
                  // -3 becomes 1u and 4 stays 4u.
                  MetricsCommentSpec(
                    text = AttributedTextSpec(idsTransformer.attributedText(text, null)),
                    textMaxLines = comment.text_max_lines.coerceAtLeast(1).toUInt(),
                    subtext = AttributedTextSpec(idsTransformer.attributedText(subtext, null)),
                    backgroundColor = idsTransformer.colorSpec(comment.background_color)
                  )
                } else {
                  val message = "Invalid Comment with text: $text and subtext: $subtext; skipping it."
                  val team = Codeowner_sharedshopper_metrics_ui_transformerimpl.CODEOWNER
                  // Uses the team-specific logger when a codeowner is set, otherwise the default
                  // TimberLogger.
                  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                  logger.e(IllegalArgumentException(message), message)
                  null
                }
              }

          MetricsCommentsCarouselSpec(comments)
        }
        it.compliments != null -> {
          // Every compliment becomes a spec, with none filtered out. The name is always shown in
          // SystemGrayscale60 body-emphasized text.
          val compliments = it.compliments!!.compliments
              .map { feedback ->
                // The grayscale image is only shown while the compliment has not been received yet
                val image = (feedback.grayscale_image_url.takeIf { feedback.count == 0L } ?: feedback.image_url).toNetworkImage(ItemPlaceholderSpec())
                val text = AttributedTextSpec(
                  AttributedText(
                    text = feedback.name.toTextSpec(),
                    color = ColorSpec.SystemGrayscale60,
                    style = TextStyleSpec.BodyEmphasized,
                  )
                )
                // The counter appears only for positive counts: a count of 3 shows Counter(3) with
                // the color image, while 0 shows no badge and the grayscale image.
                val countBadge = feedback.count.takeIf { it > 0 }?.let { count ->
                  BadgeSpec.Counter(count.toInt())
                }
                ComplimentSpec(image, text, countBadge)
              }
          MetricsComplimentsCarouselSpec(compliments)
        }
        it.flexible_row != null -> it.flexible_row!!.toFlexibleRow()
        it.order_issue != null -> {
          val orderIssue = it.order_issue!!
          // An order issue must carry an item; a null item throws from !! and aborts the transform
          // of the entire list.
          val item = orderIssue.item!!.toFlexibleRow()
          // The info row's content is filled in later, when the row spec builder invokes
          // ToOrderIssueLambda, which adds the info_label if present.
          val button = ContentRowSpec(
            ToOrderIssueLambda(
              orderIssue = orderIssue,
              impl = this@MetricsUiTransformerImpl,
            )
          )
          // Thumbnails with an empty image_url are skipped. The rest open their action through
          // ToActionLambda, or get the no-op ToOrderIssueEmptyLambda, so every thumbnail has a
          // click handler.
          val thumbnails = orderIssue.thumbnails.filter { it.image_url.isNotEmpty() }.map { thumbnail ->
            MetricsNetworkImageThumbnail(
              url = thumbnail.image_url,
              onClick = thumbnail.action?.let { ToActionLambda(it, this@MetricsUiTransformerImpl) } ?: ToOrderIssueEmptyLambda
            )
          }
          MetricsOrderIssueSpec(
            info = button,
            item = item,
            thumbnails = thumbnails
          )
        }
        it.header_ != null -> {
          val header = it.header_!!
          val title = header.title?.let { idsTransformer.attributedText(it, null) }?.let(::AttributedTextSpec)
          val subtitle = header.subtitle?.let { idsTransformer.attributedText(it, null) }?.let(::AttributedTextSpec)
          // The image uses an avatar placeholder, and the icon slot is filled independently, so a
          // header may show both, either or neither.
          MetricsHeaderSpec(
            imageSlot = header.image?.image_url?.toNetworkImage(AvatarPlaceholderSpec),
            iconSlot = header.image?.icon?.let { idsTransformer.iconSlot(it) },
            title = title,
            subtitle = subtitle
          )
        }
        it.rating_row != null -> {
          val ratingRow = it.rating_row!!
          // Icons that iconSlot cannot convert are dropped, and a missing trailing label becomes
          // empty text instead of null.
          val icons = ratingRow.icons
              .mapNotNull {
                idsTransformer.iconSlot(it)
              }
          val spec = ratingRow.trailing_label?.let { idsTransformer.attributedText(it, null) }?.let {
            AttributedTextSpec(it)
          }.orEmpty()
          MetricsRatingRowSpec(
            icons = icons,
            trailingLabel = spec
          )
        }
        it.button != null -> {
          val button = it.button!!
          // Buttons inside content are always enabled. The top-level transform(Button) enables
          // one only when an action exists.
          val buttonSpec = button.toButtonSpec(true, ToIdsButtonSpecLambda(this@MetricsUiTransformerImpl, button))
          MetricsButtonSpec(buttonSpec)
        }
        it.lesson != null -> {
          // A lesson without info_row returns null here, and the entry is dropped.
          toLessonSpec(it.lesson!!)
        }
        it.progress_row != null -> {
          val progressRow = it.progress_row!!
          // flexible_row and both colors pass through the validation scope's requireNotNull, so
          // the header and colors handed to the spec are non-null.
          val validator = ValidationScope("progress_row", null)
          val headerSpec = validator.requireNotNull(progressRow.flexible_row, "flexible_row").toFlexibleRow()
          // Divided by 100 for the spec: 45 becomes 0.45f and 100 becomes 1.0f.
          val progress = progressRow.progress / 100f
          val unfilledBarColor = validator.requireNotNull(idsTransformer.colorSpec(progressRow.unfilled_color), "unfilled_color")
          val filledBarColor = validator.requireNotNull(idsTransformer.colorSpec(progressRow.filled_color), "filled_color")
          MetricsProgressRowSpec(
            flexibleRowSpec = headerSpec,
            progress = progress,
            unfilledColor = unfilledBarColor,
            filledColor = filledBarColor
          )
        }
        it.selectors != null -> {
          val selectors = it.selectors!!
          // The group key is the pill texts joined with joinToString's default ", " separator, so
          // pills Day and Week give "Day, Week". It identifies this selector group in
          // isPillSelected, onPillSelected and the row spec, so changing any pill text changes the
          // key.
          val key = selectors.selectors
            .mapNotNull { it.pill }
            .joinToString(transform = IDSPill::text)

          // The key skips selectors without a pill, but building the specs throws
          // RpcValidationException on the first selector missing one.
          val metricsSelectorSpecs = selectors.selectors.map { selector ->
            val pill = selector.pill
              ?: throw RpcValidationException("pill is required but was null", "selector")
            // Each pill's selected state comes from callbacks.isPillSelected, given the group key,
            // the pill text and the server-sent selected flag. Its content is transformed
            // recursively, its click runs ToSelectorSpecLambda, and the pill text doubles as the
            // pill key.
            MetricsSelectorsRowSpec.MetricsSelectorSpec(
              pill = MetricsSelectorsRowSpec.MetricsPillSpec(
                pill = PillSpec(
                  label = pill.text.toTextSpec(),
                  selected = callbacks.isPillSelected(key, pill.text, pill.selected),
                  onClick = ToSelectorSpecLambda(
                    impl = this@MetricsUiTransformerImpl,
                    selectorsKey = key,
                    pillKey = pill.text,
                    pill = pill,
                  ),
                  type = when (pill.type) {
                    // UNKNOWN renders as Regular. A new PillType constant must be mapped here for
                    // the when expression to compile.
                    PillType.PILL_TYPE_UNKNOWN, PillType.PILL_TYPE_REGULAR -> PillSpec.Type.Regular
                    PillType.PILL_TYPE_CONTROL -> PillSpec.Type.Control
                  },
                  leadingIcon = pill.leading_icon?.let { idsTransformer.iconSlot(it) },
                  trailingIcon = pill.trailing_icon?.let { idsTransformer.iconSlot(it) }
                ),
                key = pill.text
              ),
              content = selector.content.transform()
            )
          }
          // The group's coachmark is built even when orientation_coachmark is null, and in that
          // case it stays collapsed.
          val contents = MetricsSelectorsRowSpec(
            selectors = metricsSelectorSpecs,
            coachmarkSpec = selectors.orientation_coachmark.toCoachmarkSpec(),
            key = key
          )
          contents
        }
        it.image_url != null -> {
          // Full-width images use a plain NetworkImage with a null placeholder and no placeholder
          // spec, unlike the cropped toNetworkImage used elsewhere.
          val image = NetworkImage(
            url = it.image_url!!,
            placeholder = null
          )
          MetricsFullWidthImageSpec(image)
        }
        it.lessons != null -> {
          // Lessons without info_row are dropped; if none remain, the carousel entry itself is
          // omitted.
          val lessons = it.lessons!!.lessons.mapNotNull {
            toLessonSpec(it)
          }
          when {
            lessons.isNotEmpty() -> MetricsLessonsCarouselSpec(lessons)
            else -> null
          }
        }
        else -> null
      }
      item
    }
  }

  /**
   * ToActionLambda uses this for info_sheet actions. The sheet's contents go through the same list
   * transform, while title, illustration and button are optional, and a present button is always
   * enabled.
   */
  override fun transform(sheet: InformationSheet): MetricsInfoSheet {
    return MetricsInfoSheet(
      contentSpecs = sheet.contents.transform(),
      title = sheet.title?.let { idsTransformer.attributedText(it, null) }?.let(::AttributedTextSpec),
      contentSlot = sheet.illustration?.image_url?.toNetworkImage(ItemPlaceholderSpec()),
      buttonSpec = sheet.button?.let {
        it.toButtonSpec(true, ToIdsButtonSpecLambda(impl = this, button = it))
      }
    )
  }

  /**
   * A Button carries either an ids_button or a redeem_now_button, and ids_button is checked first.
   * When both are null this throws RpcValidationException.
   */
  override fun transform(button: Button): MetricsButtonSpec {
    val idsButton = button.ids_button
    return if (idsButton != null) {
      val buttonSpec =
        idsButton.toButtonSpec(
          enabled = idsButton.action != null,
          onClick = ToIdsButtonSpecLambda(
            impl = this,
            button = idsButton
          )
        )
      MetricsButtonSpec(buttonSpec)
    } else {
      // The redeem-now path requires ids_button and action, plus a non-blank reward_id and tier.
      // Each is checked through the validation scope, with its field name for the message.
      val scope = ValidationScope("custom_button", null)
      val redeemNowButton = button.redeem_now_button
        ?: throw RpcValidationException("Button has invalid parameters, they're all null", context = "custom_button")
      val ids_button = scope.requireNotNull(redeemNowButton.ids_button, "ids_button")
      val action = scope.requireNotNull(redeemNowButton.action, "action")
      val redeemNowButtonId = scope.requireNotNullOrBlank(action.reward_id, "reward_id")
      val redeemNowButtonTier = scope.requireNotNullOrBlank(action.tier, "tier")
      // The button spec is built with the standard click handler and then copied with onClick
      // replaced, so a tap runs ToIdsCustomButtonSpecLambda. That handler sends tracking plus a
      // RedeemNow action carrying the button text as id, reward_id as rewardId and tier as tier.
      MetricsButtonSpec(
        id = ids_button.text,
        button =
          ids_button.toButtonSpec(
            enabled = true,
            onClick = ToIdsButtonSpecLambda(
              impl = this,
              button = ids_button
            )
          ).copy(
            onClick = ToIdsCustomButtonSpecLambda(
              action = action,
              impl = this,
              id = ids_button.text,
              tierId = redeemNowButtonId,
              tierText = redeemNowButtonTier
            )
          )
      )
    }
  }

  companion object {

    /**
     * Wraps a URL as a cropped network image, using the given content slot as its placeholder
     * spec.
     */
    private fun String.toNetworkImage(placeholder: ContentSlot) = NetworkImage(
      url = this,
      placeholder = null,
      contentScale = ContentScale.Crop,
      placeholderSpec = placeholder,
    )

    /**
     * Converts each full-screen orientation page in order and adds a close navigation icon. Page
     * descriptions are parsed as HTML in legacy mode, so markup in description is rendered, not
     * shown literally. ToActionLambda uses this for show_orientation actions.
     */
    fun transform(screen: Orientation.FullScreen): OrientationData.Full {
      return OrientationData.Full(
        navigationIcon = Icon.CLOSE.resId,
        orientations = screen.pages.map { page ->
          OrientationData.Full.Page(
            illustration = OrientationData.Image.URI(page.image_url),
            title = page.title,
            description = Html.fromHtml(page.description, Html.FROM_HTML_MODE_LEGACY, null, null),
            acceptActionText = page.button_text
          )
        }
      )
    }
  }
}
