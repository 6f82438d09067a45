/*
 * Fetches achievement-program screens from an RPC service and converts the generated response
 * messages into this app's display models, exposed to callers as RxJava types. Each public method
 * builds a request, calls one service method inside an rx coroutine builder on the injected IO
 * dispatcher, and maps the result field by field. Optional message fields map through `?.let`, so
 * an absent component stays null in the model. Repeated fields become ArrayLists. The class holds
 * no mutable state, so calls need no ordering; any exception thrown while calling or mapping
 * reaches the subscriber as an Rx error.
 */
package com.instacart.shopper.achievement.api

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.achievement.api.data.AchievementCelebration
import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse
import com.instacart.shopper.achievement.api.data.AchievementProgramStatus
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailCallToAction
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailContent
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailDisclaimer
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailScreenInlineError
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailScreenResponse
import com.instacart.shopper.achievement.api.data.Announcement
import com.instacart.shopper.achievement.api.data.HowItWorks
import com.instacart.shopper.achievement.api.data.InformationRow
import com.instacart.shopper.achievement.api.data.InformationSheet
import com.instacart.shopper.achievement.api.data.InstructionLine
import com.instacart.shopper.achievement.api.data.LockedRewards
import com.instacart.shopper.achievement.api.data.NavigationHeader
import com.instacart.shopper.achievement.api.data.Progress
import com.instacart.shopper.achievement.api.data.Reward
import com.instacart.shopper.achievement.api.data.TierSection
import com.instacart.shopper.achievement.api.data.UnlockedRewards
import com.instacart.shopper.achievement.api.data.ViewProgramDetailsButton
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramServiceApi
import instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenRequest
import instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownRequest
import instacart.fulfillment.public_apis.achievement_program.v1.Tier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle

/**
 * Maps each RPC response into the local models; `idsTransformer` is only brought into scope for
 * the eligibility and announcement mapping of the landing screen.
 */
class RpcAchievementApi(
    private val service: AchievementProgramServiceApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val idsTransformer: IdsTransformerImpl,
) {
    /**
     * The rxSingle block is cold and runs on `ioDispatcher` once per subscription, so every
     * subscriber triggers its own GetLandingScreen call. A thrown service error fails the Single
     * instead of returning a partial model.
     */
    fun getAchievementLandingScreen(): Single<AchievementLandingScreenResponse> = rxSingle(ioDispatcher) {
        // The request carries no fields; the response depends only on what the service resolves
        // for the caller.
        val response = service.GetLandingScreen(GetLandingScreenRequest())
        // Every component except `tier` and `helpScreenName` is mapped with `?.let`, so the
        // landing model holds null for each section the response omits.
        AchievementLandingScreenResponse(
            tier = response.tier.mapRpc(),
            navigationHeader = response.header_component?.let { component ->
                NavigationHeader(
                    title = component.title,
                    subtitle = component.subtitle,
                )
            },
            achievementProgramStatus = response.status_component?.let { component ->
                with(idsTransformer) {
                    // Built inside `with(idsTransformer)` so its members are in scope for this
                    // object, including the `toLocalIcon` call on each eligibility accessory.
                    AchievementProgramStatus(
                        pointsEarnedText = component.points_earned_text,
                        earningsPeriodHeading = component.earning_period_heading,
                        earningPeriod = component.earning_period,
                        viewProgramDetailsButton = component.view_program_details_button?.let {
                            // Present only when the status component carries a button; `deeplink`
                            // is renamed to `deepLinkUrl`.
                            ViewProgramDetailsButton(
                                label = it.label,
                                deepLinkUrl = it.deeplink,
                            )
                        },
                        progress = component.progress?.let {
                            // `progress_percentage` is passed through without clamping or
                            // rescaling, so its range is whatever the service sends.
                            Progress(
                                startText = it.start_text,
                                endText = it.end_text,
                                progressPercentage = it.progress_percentage,
                            )
                        },
                        contentHtml = component.content_html,
                        eligibilityRequirements = component.eligibility_requirements.map {
                            // Each requirement keeps its leading and trailing values as received;
                            // the mapped list is copied into an ArrayList by the
                            // `.let(::ArrayList)` that follows.
                            AchievementProgramStatus.EligibilityRequirement(
                                leading = it.leading,
                                trailing = it.trailing,
                                accessory = it.accessory.toLocalIcon(),
                            )
                        }.let(::ArrayList),
                        announcement = component.announcement?.let {
                            // If `internalIconSlot` returns null for the announcement icon, the
                            // model falls back to `Icons.Information`, so an announcement always
                            // has an icon.
                            Announcement(
                                icon = IconTransformerImpl.internalIconSlot(it.icon) ?: Icons.Information,
                                label = it.text,
                                deeplink = it.deeplink_url,
                            )
                        },
                    )
                }
            },
            unlockedRewards = response.unlocked_rewards_component?.let { component ->
                UnlockedRewards(
                    header = component.header_,
                    emptyRewardsStateText = component.empty_rewards_state_text,
                    tierSections = component.tier_sections.map {
                        // Unlocked sections take the title and reward list as given. Rewards come
                        // out in response order. A row whose `information_sheet` is missing
                        // becomes null even when its text is set.
                        TierSection(
                            title = it.title,
                            rewards = it.rewards.map { reward ->
                                Reward(
                                    imageIcon = reward.image_icon,
                                    title = reward.title,
                                    content = reward.content,
                                    deepLinkUrl = reward.deep_link_url,
                                )
                            }.let(::ArrayList),
                            // A row is only shown when it comes with its information sheet
                            informationRow = it.information_row?.let { row ->
                                row.information_sheet?.let { sheet ->
                                    InformationRow(
                                        text = row.text,
                                        tier = row.tier.mapRpc(),
                                        informationSheet = InformationSheet(
                                            title = sheet.title,
                                            description = sheet.description,
                                            closeButtonText = sheet.close_button_text,
                                            learnMoreText = sheet.learn_more_text,
                                            learnMoreLink = sheet.learn_more_link,
                                        )
                                    )
                                }
                            },
                        )
                    }.let(::ArrayList),
                )
            },
            lockedRewards = response.locked_rewards_component?.let { component ->
                LockedRewards(
                    header = component.title,
                    tierSections = component.tier_sections.map {
                        // Locked sections never carry an information row, unlike unlocked ones.
                        // The locked header is read from `title`, while the unlocked header is
                        // read from `header_`.
                        TierSection(
                            title = it.title,
                            informationRow = null,
                            rewards = it.rewards.map { reward ->
                                Reward(
                                    imageIcon = reward.image_icon,
                                    title = reward.title,
                                    content = reward.content,
                                    deepLinkUrl = reward.deep_link_url,
                                )
                            }.let(::ArrayList)
                        )
                    }.let(::ArrayList),
                )
            },
            orientation = response.orientation?.let {
                // The orientation `key` is kept with its pages, and each page's
                // `accept_action_text` becomes `primaryCtaText`. `description` is filled from the
                // HTML field, so it holds markup rather than plain text.
                AchievementLandingScreenResponse.Orientation(
                    key = it.key,
                    pages = it.pages.map { page ->
                        AchievementLandingScreenResponse.Orientation.OrientationPage(
                            id = page.id,
                            imageUrl = page.image_url,
                            title = page.title,
                            description = page.description_html,
                            primaryCtaText = page.accept_action_text
                        )
                    }.let(::ArrayList)
                )
            },
            howItWorks = response.how_it_works_component?.let { component ->
                HowItWorks(
                    title = component.title,
                    instructionLines = component.instruction_lines.map {
                        // Instruction lines keep `content_html` as-is; rendering the HTML is left
                        // to the consumer of the model.
                        InstructionLine(
                            iconText = it.icon_text,
                            title = it.title,
                            contentHtml = it.content_html
                        )
                    }.let(::ArrayList)
                )
            },
            infoComponent = response.info_component?.let {
                // The info component's icon goes through `toLocalIcon`, the same conversion
                // applied to eligibility accessories.
                AchievementLandingScreenResponse.InfoComponent(
                    header = it.header_,
                    contentHtml = it.content_html,
                    imageIcon = it.image_icon.toLocalIcon(),
                )
            },
            helpScreenName = response.help_screen_name,
        )
    }

    /**
     * Builds the program-details model on `ioDispatcher` per subscription; a failed call fails the
     * Single.
     */
    fun getAchievementProgramDetailsScreen(): Single<AchievementProgramDetailsScreenResponse> = rxSingle(ioDispatcher) {
        // Sent as a request with no fields, like the landing-screen request.
        val response = service.GetProgramDetailsScreen(GetProgramDetailsScreenRequest())
        // `title` and `helpScreenName` are copied directly. The three sections are null when their
        // components are absent.
        AchievementProgramDetailsScreenResponse(
            title = response.title,
            helpScreenName = response.help_screen_name,
            instruction = response.instructional_component?.let { component ->
                AchievementProgramDetailsScreenResponse.InstructionSection(
                    title = component.title,
                    imageUrl = component.footer_image_url,
                    items = component.instruction_lines.map {
                        // Each item's `content` is taken from the plain `content` field, not an
                        // HTML variant. `footer_image_url` above becomes the section's `imageUrl`.
                        AchievementProgramDetailsScreenResponse.InstructionSection.InstructionItem(
                            iconText = it.icon_text,
                            title = it.title,
                            content = it.content
                        )
                    }.let(::ArrayList)
                )
            },
            requirements = response.requirements_component?.let { component ->
                AchievementProgramDetailsScreenResponse.TableSection(
                    title = component.title,
                    table = component.table.mapTable(),
                )
            },
            rewards = response.rewards_component?.let { component ->
                AchievementProgramDetailsScreenResponse.TableSection(
                    title = component.title,
                    table = component.table.mapTable(),
                )
            },
        )
    }

    /**
     * Both arguments are typed nullable but are dereferenced with `!!` inside the block. A null
     * therefore throws there and the Single errors without a service call. `tier` must be the
     * exact name of a `Tier` constant, because `valueOf` throws on any other string.
     */
    fun getAchievementRewardsDetailScreen(rewardId: String?, tier: String?): Single<AchievementRewardsDetailScreenResponse> = rxSingle(ioDispatcher) {
        val response = service.GetRewardsDetailScreen(
            GetRewardsDetailScreenRequest(
                tier = Tier.valueOf(tier!!),
                reward_id_v2 = rewardId!!,
            )
        )
        // `title` comes from the response's `header_` field, and the error banner's `subtitle`
        // becomes the inline error's `message`.
        AchievementRewardsDetailScreenResponse(
            title = response.header_,
            helpScreenName = response.help_screen_name,
            error = response.error_banner?.let {
                // Present only when the response has an `error_banner`, so a successful response
                // can still carry an inline error to display.
                AchievementRewardsDetailScreenInlineError(
                    title = it.title,
                    message = it.subtitle,
                )
            },
            lockedText = response.locked_text.takeUnless { it.isNullOrBlank() },
            infoText = response.info_text.takeUnless { it.isNullOrBlank() },
            imageUrl = response.image_url,
            content = AchievementRewardsDetailContent(
                title = response.content!!.title,
                description = response.content!!.description_html,
            ),
            disclaimer = response.disclaimer?.let {
                // Keeps both `description` and `descriptionHtml`, so the consumer can pick between
                // the two forms.
                AchievementRewardsDetailDisclaimer(
                    title = it.title,
                    description = it.description,
                    descriptionHtml = it.description_html,
                )
            },
            cta = response.call_to_action?.let {
                // Null when the response has no `call_to_action`; otherwise only title and deep
                // link are kept.
                AchievementRewardsDetailCallToAction(
                    title = it.title,
                    deepLinkUrl = it.deep_link_url,
                )
            },
        )
    }

    /**
     * Returns a Completable that runs the record call on `ioDispatcher` when subscribed. A null
     * `orientationKey` throws on `!!` inside the block, which fails the Completable instead of
     * sending a request.
     */
    fun recordAchievementShownResponse(orientationKey: String?): Completable {
        return rxCompletable(ioDispatcher) {
            // The response is ignored. Completion only means the call returned without throwing.
            service.RecordCelebrationShown(RecordCelebrationShownRequest(orientationKey!!))
        }
    }

    /**
     * Uses rxMaybe so that a response without a celebration completes empty instead of failing or
     * emitting a placeholder.
     */
    fun getAchievementCelebration(): Maybe<AchievementCelebration> = rxMaybe(ioDispatcher) {
        // Sent with no fields; whether a celebration exists is decided entirely by the service's
        // response.
        val response = service.GetCelebration(GetCelebrationRequest())
        // When `celebration` is null the block returns null and the Maybe completes empty.
        // Otherwise `orientation_key` is carried as `key`, the same kind of value
        // `recordAchievementShownResponse` takes as its argument.
        response.celebration?.let { celebration ->
            AchievementCelebration(
                key = celebration.orientation_key,
                title = celebration.title,
                subtitle = celebration.subtitle,
                primaryButtonText = celebration.primary_button_text,
                primaryButtonCta = celebration.primary_button_deeplink,
                secondaryButtonText = celebration.secondary_button_text,
                imageUrl = celebration.image_url
            )
        }
    }
}
