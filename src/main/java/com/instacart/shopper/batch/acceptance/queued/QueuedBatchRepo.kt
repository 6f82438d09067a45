/*
 * Models queued batch offers and declares the repository contract for acting on them. The accept,
 * drivingRoute and offer calls each take a batch id and return RxJava streams. offer pairs the
 * driver with an optional Offer, and Offer gathers the display models nested below: eyebrow,
 * texts, accept button, tags, map markers and an info block. Route carries the path lines for the
 * map, and TextData lets a text slot hold either plain attributed text or composite text.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.icon.IconResource
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.click.OnClickData
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface QueuedBatchRepo {

    fun accept(batchId: Long): Single<ISOptional<AcceptResponse>>

    fun drivingRoute(batchId: Long): Single<List<Route>>

    /**
     * Unlike the other two calls, this one returns an Observable, so it may emit more than one
     * driver and offer pair; an empty optional means that emission carries no offer.
     */
    fun offer(batchId: Long): Observable<Pair<ISDriver, ISOptional<Offer>>>

    data class AcceptResponse(
        val title: String?,
        val description: String,
        val buttonLabel: String,
        val imageUrl: String?
    )

    /**
     * description accepts either TextData variant, while title, subtitle and workDescription
     * accept only Basic and workAndCountDescription only Composite.
     */
    data class Offer(
        val batchId: Long,
        val zoneId: Long,
        val batchType: ISBatchType?,
        val batchItemCount: Int,
        val batchTags: ArrayList<BatchTag>,
        val eyebrow: Eyebrow?,
        val title: TextData.Basic?,
        val subtitle: TextData.Basic?,
        val description: TextData?,
        val workDescription: TextData.Basic?,
        val workAndCountDescription: TextData.Composite?,
        val acceptButton: PrimaryAction,
        val countdownTimerSeconds: Int,
        val markers: List<Marker>,
        val info: Info?,
        val shouldFetchBatchInfo: Boolean
    )

    data class Eyebrow(
        val milestoneId: String,
        val iconUrl: String?,
        val backgroundColor: ColorSpec?,
        val title: TextData.Basic,
        val description: TextData.Basic?
    )

    data class PrimaryAction(
        val text: AttributedTextSpec,
        val isEnabled: Boolean
    )

    /**
     * tooltipTextColor has a default but initialTooltip after it does not, so leaving out
     * tooltipTextColor requires passing initialTooltip by name.
     */
    data class Marker(
        val imageUrl: String?,
        val iconData: IconData?,
        val tooltip: Tooltip?,
        val location: Location,
        // Always null; kept so it shows in toString and equality
        val tooltipTextColor: Color? = null,
        val initialTooltip: InitialTooltip?
    ) {
        data class IconData(
            val icon: IconResource,
            val tint: Color?
        )

        // As in Marker, leaving out description requires passing textColor by name.
        data class Tooltip(
            val title: String,
            // Always null; kept so it shows in toString and equality
            val description: String? = null,
            val textColor: Color?
        )

        data class InitialTooltip(
            val text: String,
            val textColor: Color?,
            val backgroundColor: Color?
        )
    }

    data class Info(
        val title: String,
        val description: String,
        val linkText: String?,
        val linkUrl: String?,
        val tooltip: Tooltip?
    ) {
        data class Tooltip(
            val orientationId: String,
            val text: String?
        )
    }

    /**
     * The class is sealed with two subclasses, so a when over TextData that handles Basic and
     * Composite needs no else branch.
     */
    sealed class TextData {
        data class Basic(
            val attributedText: AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?>
        ) : TextData()

        data class Composite(
            val compositeText: CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, OnClickData>
        ) : TextData()
    }

    data class Route(
        val path: ArrayList<Location>,
        val style: RouteStyle?
    )

    enum class RouteStyle {
        SOLID,
        DOTTED;

        /**
         * The empty companion gives a receiver for extension functions called on RouteStyle
         * itself.
         */
        companion object
    }

    data class BatchTag(
        val title: AttributedTextSpec,
        val backgroundColor: ColorSpec?,
        val icon: IconSlot?
    ) {
        /**
         * Takes the same three fields with icon first and forwards them to the primary
         * constructor, so both orders build equal objects. Because the parameter types differ,
         * positional calls resolve to one constructor without ambiguity.
         */
        constructor(
            icon: IconSlot?,
            backgroundColor: ColorSpec?,
            title: AttributedTextSpec
        ) : this(title, backgroundColor, icon)
    }
}
