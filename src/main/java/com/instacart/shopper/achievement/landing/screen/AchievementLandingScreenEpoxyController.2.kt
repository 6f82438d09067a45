/*
 * Builds the Epoxy model list for the achievement landing screen from a server response, the
 * current window insets and an event consumer. buildModels walks the response in a fixed order:
 * program status, info component, how-it-works, unlocked rewards, a divider, locked rewards, and
 * finally a bottom spacer. Each row is a ComposeEpoxyModel that wraps a Compose lambda and gets a
 * string id. Reward and information-row taps push AchievementLandingScreenEvent values into the
 * consumer. The informationRowIdPrefix field is shared state: buildTiersList writes it and
 * buildInformationRow reads it, so information rows are built only from inside the tier loop.
 */
package com.instacart.shopper.achievement.landing.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import com.airbnb.epoxy.Typed3EpoxyController
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.asContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse
import com.instacart.shopper.achievement.api.data.AchievementProgramStatus
import com.instacart.shopper.achievement.api.data.HowItWorks
import com.instacart.shopper.achievement.api.data.InformationRow
import com.instacart.shopper.achievement.api.data.LockedRewards
import com.instacart.shopper.achievement.api.data.Reward
import com.instacart.shopper.achievement.api.data.TierSection
import com.instacart.shopper.achievement.api.data.UnlockedRewards
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import io.reactivex.rxjava3.functions.Consumer

/**
 * Typed3EpoxyController hands its three data values to buildModels on each data update. Every
 * model id built below is composed so that it stays distinct within one pass.
 */
class AchievementLandingScreenEpoxyController(
    private val idsTransformer: IdsTransformer
) : Typed3EpoxyController<AchievementLandingScreenResponse, WindowInsetsCompat, Consumer<AchievementLandingScreenEvent>>() {

    // Set by buildTiersList before each information row so that row ids differ per list and section.
    private var informationRowIdPrefix = ""

    /**
     * Each optional section is emitted only when its response field is non-null, so a response
     * with every field null still yields the navigation-bar spacer row.
     */
    override fun buildModels(
        response: AchievementLandingScreenResponse,
        windowInsetsCompat: WindowInsetsCompat,
        eventListener: Consumer<AchievementLandingScreenEvent>
    ) {
        val achievementProgramStatus = response.achievementProgramStatus
        if(achievementProgramStatus != null){
            // Program status always comes first when present, and it brings its own trailing
            // divider.
            buildProgramStatus(achievementProgramStatus = achievementProgramStatus, eventListener = eventListener)
        }

        val infoComponent = response.infoComponent
        if(infoComponent != null) {
            buildInfoComponent(infoComponent)
        }

        val howItWorks = response.howItWorks
        if(howItWorks != null) {
            buildHowItWorks(howItWorks)
        }

        val lockedRewards = response.lockedRewards
        val unlockedRewards = response.unlockedRewards

        // The divider between the two reward lists is added only when both lists exist. With only
        // locked rewards, the locked header follows the previous section directly.
        if(unlockedRewards != null) {
            buildUnlockedRewards(rewards = unlockedRewards, eventListener = eventListener)

            if(lockedRewards != null){
                // The lambda ignores the lockedRewards value it is bound to; it only draws a
                // divider with keyline vertical padding.
                val dividerModel = ComposeEpoxyModel(lockedRewards, false) {
                    SectionDivider(padding = PaddingValues(vertical = Keyline))
                }
                dividerModel.id("locked_rewards_divider")
                add(dividerModel)
            }
        }

        // Locked rewards are built after the unlocked block so they sit below the divider added
        // above.
        if (lockedRewards != null) {
            buildLockedRewards(rewards = lockedRewards, eventListener = eventListener)
        }


        // do not remove
        buildLastRow(windowInsetsCompat)
    }

    /**
     * Adds the status row, wired to the same event consumer, followed by a full-width divider with
     * a fixed id.
     */
    private fun buildProgramStatus(
        achievementProgramStatus: AchievementProgramStatus,
        eventListener: Consumer<AchievementLandingScreenEvent>
    ){
        val statusModel = ComposeEpoxyModel(achievementProgramStatus, false) { status ->
            AchievementProgramStatusRow(
                status = status,
                consumer = eventListener,
            )
        }
        statusModel.id("program_status_title")
        add(statusModel)

        val dividerModel = ComposeEpoxyModel(Unit, false) {
            SectionDivider()
        }
        dividerModel.id("program_status_divider")
        add(dividerModel)
    }

    /**
     * Emits three models in order: a section title from the header, the HTML body rendered as rich
     * text, and a divider. The ids are fixed, so at most one info component is expected per build.
     */
    private fun buildInfoComponent(infoComponent: AchievementLandingScreenResponse.InfoComponent){
        val titleModel = ComposeEpoxyModel(SectionTitleSpec.A("info_component_title", ValueText(infoComponent.header)), false) {
            SectionTitle(it)
        }
        titleModel.id("info_component_title")
        add(titleModel)

        // The model is bound to contentHtml, but the lambda reads infoComponent.contentHtml from
        // the closure rather than its parameter.
        val rowModel = ComposeEpoxyModel(infoComponent.contentHtml, false) {
            Text(
                text = infoComponent.contentHtml.parseAsHtmlRichText(),
                modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 12.dp),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale80.value(),
            )
        }
        rowModel.id("info_component_row")
        add(rowModel)

        val dividerModel = ComposeEpoxyModel(Unit, false) {
            SectionDivider()
        }
        dividerModel.id("info_component_divider")
        add(dividerModel)
    }

    /**
     * Adds one row per reward with the title, optional content, image and a chevron. isLocked
     * picks the title color and the id prefix.
     */
    private fun buildRewardsList(
        rewards: List<Reward>,
        eventListener: Consumer<AchievementLandingScreenEvent>,
        isLocked: Boolean
    ){
        rewards.forEachIndexed { index, reward ->
            val rewardModel = ComposeEpoxyModel(reward, false) {

                DsRow(
                    spec = RowBuilder(
                        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                        trailingLabelStyle = TextStyleSpec.BodyRegular,
                        remainingLabelStyle = TextStyleSpec.BodyRegular,
                    ).apply {
                        // The content line is added only when it is non-blank; otherwise remaining
                        // is null and the row shows the title alone.
                        leading(
                            label = label(
                                text = reward.title,
                                color = isLocked.toTextColorStyle()
                            ),
                            remaining = if (reward.content.isNotBlank()) label(text = reward.content) else null,
                            option = DsRowSpec.LeadingOption.Image(
                                reward.imageIcon.toRewardDrawable().asContentSlot {
                                    // The same drawable resource serves both as the content-slot
                                    // key and as the painted image, filling the slot.
                                    Image(
                                        painter = painterResource(reward.imageIcon.toRewardDrawable()),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                    )
                                },
                                null
                            ),
                        )
                        // A chevron tap sends the reward's deep link out through
                        // RewardDetailsItemTapped; the row itself has no other click handler.
                        trailing(
                            trailingOption = DsRowSpec.TrailingOption.Icon(
                                Icons.ChevronRight,
                                { eventListener.accept(AchievementLandingScreenEvent.RewardDetailsItemTapped(reward.deepLinkUrl))}
                            ),
                        )
                    }.build("")
                )
            }
            // The index keeps ids distinct even when two rewards are equal. For example, an
            // unlocked reward with hashCode 77 at index 2 gets "unlocked_reward_77_2".
            rewardModel.id("${getTypeOfRewards(isLocked)}_reward_${reward.hashCode()}_$index")
            add(rewardModel)
        }
    }

    /**
     * The same onSelected action is attached to whichever leading option is chosen, so the row
     * reacts whether or not the tier has an icon.
     */
    private fun buildInformationRow(
        informationRow: InformationRow,
        eventListener: Consumer<AchievementLandingScreenEvent>
    ) {
        val onSelected = { eventListener.accept(AchievementLandingScreenEvent.ShowInformationSheetEvent(informationRow.informationSheet)) }
        val rowModel = ComposeEpoxyModel(informationRow, false) {
            DsRow(
                spec = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                    remainingLabelStyle = TextStyleSpec.BodyRegular,
                ).apply {
                    leading(
                        label = label(text = informationRow.text),
                        option = if (informationRow.tier.toTierIcon() != null) {
                            // The `!!` relies on the null check just above, which calls toTierIcon
                            // a first time.
                            val tierIcon = informationRow.tier.toTierIcon()!!
                            val slotImageProvider = tierIcon.asContentSlot {
                                Image(
                                    painter = painterResource(tierIcon),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                            // With a tier icon, the click is bound to the image option.
                            DsRowSpec.LeadingOption.Image(slotImageProvider, onSelected)
                        } else {
                            // Without a tier icon, a clickable-only leading option still makes the
                            // row open the information sheet.
                            DsRowSpec.LeadingOption.Clickable(onSelected)
                        },
                    )

                    // The trailing information icon is added only when internalIconSlot returns a
                    // slot. When it returns null, the row has no trailing part.
                    IconTransformerImpl.internalIconSlot(IDSIcons.IDS_ICONS_INFORMATION)?.let {
                        trailing(
                            trailingOption = DsRowSpec.TrailingOption.Icon(
                                it.customize(ColorSpec.SystemGrayscale80),
                                null
                            )
                        )
                    }
                }.build(""),
                modifier = Modifier.background(
                    color = if (informationRow.tier.toTierBgColor() != null) {
                        // Tiers with a background color mapping use that resource. All others fall
                        // back to the brand highlight color inside the same 12 dp rounded shape.
                        colorResource(informationRow.tier.toTierBgColor()!!)
                    } else {
                        ColorSpec.BrandHighlightLight.value()
                    },
                    shape = RoundedCornerShape(12.dp)
                )
            )
        }
        // This id combines the reward type and section position with the row text.
        rowModel.id("${informationRowIdPrefix}${informationRow.text.hashCode()}")
        // With the prefix "unlocked_information_row_0_" and a text hashCode of 42, the id becomes
        // "unlocked_information_row_0_42".
        add(rowModel)
    }

    /**
     * Builds a title, one row per instruction line with a badge icon showing iconText and
     * HTML-parsed content, then a divider.
     */
    private fun buildHowItWorks(howItWorks: HowItWorks){
        val titleModel = ComposeEpoxyModel(SectionTitleSpec.A("how_it_works_title", ValueText(howItWorks.title)), false) {
            SectionTitle(it)
        }
        titleModel.id("how_it_works_title")
        add(titleModel)

        howItWorks.instructionLines.forEachIndexed { index, instructionLine ->
            val lineSpec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
                remainingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label = label(text = instructionLine.title.toTextSpec()),
                    remaining = label(text = instructionLine.contentHtml.parseAsHtmlRichText()),
                    option = DsRowSpec.LeadingOption.Icon(
                        BadgeCustomIcon(instructionLine.iconText.toTextSpec(), ColorSpec.SystemGrayscale80),
                        null
                    ),
                )
            }.build("")
            val lineModel = ComposeEpoxyModel(lineSpec, false) {
                DsRow(spec = it)
            }
            // Line ids depend only on position, so each index maps to the same id from one build
            // to the next.
            lineModel.id("locked_rewards_instruction_line_$index")
            add(lineModel)
        }

        val dividerModel = ComposeEpoxyModel(Unit, false) {
            SectionDivider()
        }
        dividerModel.id("how_it_works_divider")
        add(dividerModel)
    }

    /**
     * Gives the id fragment shared by reward rows, section rows, dividers and information-row
     * prefixes, so locked and unlocked models never collide.
     */
    private fun getTypeOfRewards(isLocked: Boolean): String {
        return if(isLocked) "locked" else "unlocked"
    }

    /**
     * Adds a header in Title style with a locked icon, then the tier sections marked as locked.
     * Unlike the unlocked path, an empty tierSections list leaves only the header.
     */
    private fun buildLockedRewards(
        rewards: LockedRewards,
        eventListener: Consumer<AchievementLandingScreenEvent>
    ){
        val titleSpec = RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            trailingLabelStyle = TextStyleSpec.BodyRegular,
            remainingLabelStyle = TextStyleSpec.BodyRegular,
        ).apply {
            leading(
                label = label(ValueText(rewards.header), style = TextStyleSpec.Title)
            )
            trailing(
                trailingOption = DsRowSpec.TrailingOption.Icon(
                    Icons.Locked.customize(ColorSpec.SystemGrayscale99),
                    null
                )
            )
        }.build("")
        val titleModel = ComposeEpoxyModel(titleSpec, false) {
            DsRow(spec = it)
        }
        titleModel.id("locked_rewards_title")
        add(titleModel)

        buildTiersList(tiers = rewards.tierSections, eventListener = eventListener, isLocked = true)
    }


    /**
     * Adds the empty-state row: muted text with a gift icon. The id is the text's hashCode, and
     * the caller adds it at most once per build.
     */
    private fun buildNoRewards(
        emptyRewardsStateText: String
    ){
        val noRewardsSpec = RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            trailingLabelStyle = TextStyleSpec.BodyRegular,
            remainingLabelStyle = TextStyleSpec.BodyRegular,
        ).apply {
            leading(
                label = label(
                    text = emptyRewardsStateText,
                    color = ColorSpec.SystemGrayscale60
                ),
                option = DsRowSpec.LeadingOption.Icon(
                    Icons.Gift.customize(ColorSpec.SystemGrayscale30),
                    null
                ),
            )
        }.build("")
        val noRewardsModel = ComposeEpoxyModel(noRewardsSpec, false) {
            DsRow(spec = it)
        }
        noRewardsModel.id("${emptyRewardsStateText.hashCode()}")
        add(noRewardsModel)
    }

    /**
     * The title appears only for a non-blank header, and its id and spec key both use the header's
     * hashCode.
     */
    private fun buildUnlockedRewards(
        rewards: UnlockedRewards,
        eventListener: Consumer<AchievementLandingScreenEvent>
    ){
        if(rewards.header.isNotBlank()) {
            val titleModel = ComposeEpoxyModel(
                SectionTitleSpec.A("unlocked_rewards_${rewards.header.hashCode()}", ValueText(rewards.header)),
                false
            ) {
                SectionTitle(it)
            }
            titleModel.id("unlocked_rewards_${rewards.header.hashCode()}")
            add(titleModel)
        }

        // An empty tier list produces the empty-state row and returns, so buildTiersList never
        // runs for it.
        if (rewards.tierSections.isEmpty()) {
            buildNoRewards(emptyRewardsStateText = rewards.emptyRewardsStateText)
            return
        }

        buildTiersList(tiers = rewards.tierSections, eventListener = eventListener, isLocked = false)
    }

    /**
     * For each section it adds, in order: a title row if the title is non-blank, the information
     * row if present, the reward rows, and a divider between sections.
     */
    private fun buildTiersList(
        tiers: List<TierSection>,
        eventListener: Consumer<AchievementLandingScreenEvent>,
        isLocked: Boolean
    ){
        tiers.forEachIndexed { index, tierSection ->
            if(tierSection.title.isNotBlank()){
                val sectionSpec = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                    remainingLabelStyle = TextStyleSpec.BodyRegular,
                ).apply {
                    leading(
                        label = label(
                            text = tierSection.title,
                            color = ColorSpec.SystemGrayscale60
                        )
                    )
                }.build("")
                val sectionModel = ComposeEpoxyModel(sectionSpec, false) {
                    DsRow(spec = it)
                }
                // The id includes the title and the index, so two sections sharing a title still
                // get distinct ids.
                sectionModel.id("${getTypeOfRewards(isLocked)}_${tierSection.title}_section_$index")
                add(sectionModel)
            }

            // This must be set before buildInformationRow runs, since that method reads the field
            // to build its id. The index in the prefix separates rows with equal text in different
            // sections.
            informationRowIdPrefix = "${getTypeOfRewards(isLocked)}_information_row_${index}_"
            tierSection.informationRow?.let { buildInformationRow(it, eventListener) }

            // The tier's isLocked flag carries through, so reward colors and ids match the
            // section.
            buildRewardsList(rewards = tierSection.rewards, eventListener, isLocked)

            // Dividers go only between sections. With 3 tiers, indices 0 and 1 get a divider and
            // index 2 does not. An empty list skips the loop entirely.
            if(index < tiers.size - 1) {
                val dividerModel = ComposeEpoxyModel(Unit, false) {
                    SectionDivider()
                }
                dividerModel.id("${getTypeOfRewards(isLocked)}_${tierSection.title}_section_${index}_divider")
                add(dividerModel)
            }
        }
    }

    /**
     * Always added last, bound to the insets, so the spacer height updates when new insets arrive.
     */
    private fun buildLastRow(windowInsetsCompat: WindowInsetsCompat?) {
        val paddingModel = ComposeEpoxyModel(windowInsetsCompat, false) { insets ->
            NavigationBarsPaddingSpacer(systemWindowInsets = insets)
        }
        paddingModel.id("navigation_bars_padding")
        add(paddingModel)
    }

    /**
     * True, meaning locked, maps to SystemGrayscale60; false maps to SystemGrayscale80 for reward
     * titles.
     */
    private fun Boolean.toTextColorStyle(): ColorSpec = if(this) ColorSpec.SystemGrayscale60 else ColorSpec.SystemGrayscale80
}

/**
 * A spacer as tall as the bottom navigation bar inset; no insets give no height.
 */
@Composable
private fun NavigationBarsPaddingSpacer(systemWindowInsets: WindowInsetsCompat?) {
    // This is the navigation bar's bottom inset in pixels. Null insets give 0.
    val bottomPadding = systemWindowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    // The pixel value is turned into dp with the current density. For example, 126 px at density
    // 3.0 becomes a 42 dp spacer.
    with(LocalDensity.current) { Spacer(Modifier.height(bottomPadding.toDp())) }
}
