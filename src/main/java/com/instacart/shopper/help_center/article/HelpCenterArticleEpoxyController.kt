/*
 * Turns a list of help article sections into Compose-backed Epoxy models, one branch per section
 * kind, using each entry's list position to build its model ids. Headers show a title and an
 * optional HTML body. Collapsible sections show a clickable title with a chevron, plus the body
 * only while expanded. Messages are handed to buildMessage, and votes become a like/dislike
 * control. Taps are only sent as ISHelpCenterArticleEvent values to the injected consumer, so
 * expansion and vote selection change only when new data is set and buildModels runs again.
 */
package com.instacart.shopper.help_center.article

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.Vote
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.VoteSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.help_center.internal.buildMessage
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * eventConsumer receives every user interaction; the controller keeps no state of its own between
 * builds.
 */
class HelpCenterArticleEpoxyController(
    private val eventConsumer: Consumer<ISHelpCenterArticleEvent>
) : TypedEpoxyController<List<ISHelpArticleSection>>() {

    override fun buildModels(data: List<ISHelpArticleSection>) {
        data.forEachIndexed { index, item ->
            when (item) {
                is ISHelpArticleSection.Header -> {
                    // Putting the index in the id keeps two headers with the same title distinct,
                    // since Epoxy expects model ids to be unique within one build.
                    val headerId = "section_header_$index"
                    ComposeEpoxyModel(
                        SectionTitleSpec(
                            key = headerId,
                            titleTextStyle = TextStyleSpec.Title,
                            title = ValueText(item.title)
                        ),
                        false
                    ) { spec ->
                        SectionTitle(spec)
                    }.id(headerId).addTo(this)

                    // Empty or whitespace-only bodies add no row at all, so a header can stand
                    // alone.
                    if (item.body.isNotBlank()) {
                        // This row is keyed by its body text, unlike the index-based ids used
                        // elsewhere.
                        ComposeEpoxyModel(
                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                                leading(label(item.body.parseAsHtmlRichText()))
                            }.build(""),
                            false
                        ) {
                            DsRow(it)
                        }.id(item.body).addTo(this)
                    }
                }

                is ISHelpArticleSection.Section -> {
                    // Title and body ids carry different suffixes on the same index, so they never
                    // clash; index 2 gives "2-section-title" and "2-section-body".
                    val headerId = "$index-section-title"

                    ComposeEpoxyModel(
                        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                            leading(
                                label(item.title.toTextSpec()),
                                DsRowSpec.LeadingOption.Clickable {
                                    // The tap only reports index and title; isExpanded flips only
                                    // when the owner supplies updated sections.
                                    eventConsumer.accept(
                                        ISHelpCenterArticleEvent.ExpandSection(
                                            index,
                                            item.title
                                        )
                                    )
                                }
                            )

                            trailing(
                                option = DsRowSpec.TrailingOption.Icon(
                                    if (item.isExpanded) Icons.ChevronUp else Icons.ChevronDown
                                )
                            )
                        }.build(""),
                        false
                    ) {
                        DsRow(it)
                    }.id(headerId).addTo(this@HelpCenterArticleEpoxyController)

                    // Collapsed sections contribute only the title row.
                    if (item.isExpanded) {
                        ComposeEpoxyModel(
                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                                leading(label(item.body.parseAsHtmlRichText()))
                            }.build(""),
                            false
                        ) {
                            DsRow(it)
                        }.id("$index-section-body").addTo(this@HelpCenterArticleEpoxyController)
                    }
                }

                is ISHelpArticleSection.Message -> {
                    // Message rendering is delegated to buildMessage, and a null title is passed
                    // as an empty string.
                    buildMessage(
                        controller = this,
                        status = item.status,
                        title = item.title.orEmpty(),
                        message = item.content
                    )
                }

                is ISHelpArticleSection.Vote -> {
                    // The vote control is keyed by position, so it needs no unique content.
                    val voteId = "$index-vote"
                    val upVoteText = item.upVotes.text.toTextSpec()
                    val downVoteText = item.downVotes.text.toTextSpec()

                    // Like is checked first, so if both upVotes and downVotes report selected,
                    // Like is shown; if neither is selected, the result is None.
                    val selection = when {
                        item.upVotes.isSelected -> VoteSpec.Selection.Like
                        item.downVotes.isSelected -> VoteSpec.Selection.Dislike
                        else -> VoteSpec.Selection.None
                    }

                    ComposeEpoxyModel(
                        VoteSpec(
                            selection = selection,
                            likeDescription = upVoteText,
                            dislikeDescription = downVoteText,
                            onSelect = {
                                when (it) {
                                    // Each reported selection maps to one new event instance, so
                                    // repeated taps emit repeated events.
                                    VoteSpec.Selection.None -> {
                                        eventConsumer.accept(ISHelpCenterArticleEvent.ClickNoneVote())
                                    }

                                    VoteSpec.Selection.Like -> {
                                        eventConsumer.accept(ISHelpCenterArticleEvent.ClickHelpful())
                                    }

                                    // The else branch ignores any other Selection value without
                                    // emitting an event.
                                    VoteSpec.Selection.Dislike -> {
                                        eventConsumer.accept(ISHelpCenterArticleEvent.ClickNotHelpful())
                                    }

                                    else -> Unit
                                }
                            }
                        ),
                        false
                    ) { Vote(it) }.id(voteId).addTo(this)
                }
            }
        }
    }
}
