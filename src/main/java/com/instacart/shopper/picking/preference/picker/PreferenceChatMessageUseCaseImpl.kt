/*
 * Decides whether to send the customer a chat message about how a preference-picker item was
 * picked, and sends it along with an optional photo. sendPreferenceChatMessage first checks that
 * the flow, its chat templates and the customer's preference exist. It then reads the shopper's
 * picked preferences once and picks a "found" or "did not find" template. It fills in that
 * template's placeholders and runs the chat send and a worker photo upload in parallel. Each skip,
 * success and error increments a monitoring counter tagged with preference type and photo
 * presence, and errors are logged and then swallowed.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.composite_text.resolveToString
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.placeholder.PlaceholderData
import com.instacart.shopper.data.placeholder.PreferenceChatTemplatePlaceholderType
import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_preference_pickerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorkerApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.TimeUnit

class PreferenceChatMessageUseCaseImpl(
    private val fileHelper: FileHelperImpl,
    private val communicationRepo: CommunicationRepo,
    private val pickedPreferencesRepo: PickedPreferencesRepoImpl,
    private val sendPickingImageWorkerApi: SendPickingImageWorkerApiImpl,
    private val clientMonitoringApi: ClientMonitoringApi,
) {

    /**
     * The returned Completable completes both when a check skips the message and when sending
     * fails, so callers cannot tell these outcomes apart.
     */
    fun sendPreferenceChatMessage(
        deliveryId: Long,
        item: ISOrderItem,
        photoPath: String?,
    ): Completable {
        val flow = item.preferencePickerFlow
        val chatTemplates = flow?.chatTemplates
        val customerPreference = flow?.customerSelectedPreference
        val customerPrefValue = customerPreference?.preferenceValue
        // Only the first step that carries a sheet decides this flag. It is false when the flow is
        // null or no step has a sheet, so skip metrics still get a valid tag.
        val isMultipleChoice = flow?.steps
            ?.mapNotNull { it.preferencePickerSheet }
            ?.firstOrNull()
            ?.isMultipleChoiceEnabled == true
        val hasPhoto = photoPath != null

        // These checks run before any subscription, and each one returns an already-completed
        // Completable after recording its skip reason.
        if (flow == null) {
            trackSkipped(SkipReason.NO_FLOW, isMultipleChoice, hasPhoto)
            return Completable.complete()
        }
        if (chatTemplates == null) {
            trackSkipped(SkipReason.TEMPLATE_UNAVAILABLE, isMultipleChoice, hasPhoto)
            return Completable.complete()
        }
        if (customerPrefValue == null) {
            trackSkipped(SkipReason.NO_CUSTOMER_PREFERENCE, isMultipleChoice, hasPhoto)
            return Completable.complete()
        }

        // first takes one emission of the picked set. If the stream completes without emitting, it
        // falls back to an empty set, which later skips the message when there is no photo.
        return pickedPreferencesRepo.observePickedPreferences(item.id)
            .first(emptySet())
            .flatMapCompletable { shopperSelections ->
                val pickedShopperStatus = shopperSelections.isNotEmpty()

                // This is true only for exactly one selection equal to the customer's value. For
                // example, {A} with customer value A gives true, while {A, B} or an empty set
                // gives false.
                val foundPreferredOption = shopperSelections.singleOrNull() == customerPrefValue

                val templateName = if (foundPreferredOption) {
                    chatTemplates.foundPreferredOptionMessage
                } else {
                    chatTemplates.didNotFindPreferredOptionMessage
                }

                // A skipped message yields null and ends in the empty-text branch below
                val resolvedText: String? = run {
                    // An empty template has no parts to resolve, so it is counted the same way as
                    // missing templates.
                    if (templateName.isEmpty()) {
                        trackSkipped(SkipReason.TEMPLATE_UNAVAILABLE, isMultipleChoice, hasPhoto)
                        return@run null
                    }

                    // With nothing picked and no photo, neither template has anything to show the
                    // customer.
                    if (shopperSelections.isEmpty() && !hasPhoto) {
                        trackSkipped(SkipReason.NO_SHOPPER_SELECTION, isMultipleChoice, hasPhoto)
                        return@run null
                    }

                    val preferenceName =
                        if (!pickedShopperStatus) {
                            ""
                        } else {
                            // Each picked value maps to the title text of the option with that
                            // value. Values with no matching option or no title are dropped, so
                            // picks titled "Red" and "Blue" give "Red, Blue".
                            shopperSelections.mapNotNull { value ->
                                flow.preferenceOptions
                                    .firstOrNull { option -> option.preferenceValue == value }
                                    ?.view
                                    ?.title
                                    ?.text
                            }.joinToString(", ")
                        }

                    // A "did not find" message needs some context. A generic template needs a
                    // photo, and a template with a PREFERENCE_NAME placeholder needs a photo or a
                    // non-blank name. For example, a template with the placeholder, no photo and
                    // no titled picks is skipped with CANNOT_RESOLVE_PREFERENCE_NAME_PLACEHOLDER.
                    if (!foundPreferredOption) {
                        val templateHasPreferenceName = templateName.any { part ->
                            part.placeholders.any {
                                it.preferenceChatTemplatePlaceholderType == PreferenceChatTemplatePlaceholderType.PREFERENCE_NAME
                            }
                        }

                        val cannotSkipTemplateResolutionWithoutAndPhoto =
                            !templateHasPreferenceName && !hasPhoto

                        val cannotSkipTemplateResolutionWithoutAndVisualContext =
                            templateHasPreferenceName && !hasPhoto && preferenceName.isBlank()

                        val reason = if (cannotSkipTemplateResolutionWithoutAndPhoto) SkipReason.NO_VISUAL_CONTEXT_FOR_GENERIC_MESSAGE else if (cannotSkipTemplateResolutionWithoutAndVisualContext) SkipReason.CANNOT_RESOLVE_PREFERENCE_NAME_PLACEHOLDER else null

                        if (reason != null) {
                            codeownerLogger().w("PreferenceChatMessage: 'did not find' requires photo or title (if template has placeholder), skipping")
                            trackSkipped(reason, isMultipleChoice, hasPhoto)
                            return@run null
                        }

                    }

                    // PREFERENCE_NAME parts get the joined titles. UNKNOWN preference placeholders
                    // and all other placeholder kinds resolve to null, which is left to
                    // resolveToString to handle.
                    templateName.resolveToString { data ->
                        if (data is PlaceholderData.PreferenceChatTemplate) {
                            when (data.type) {
                                PreferenceChatTemplatePlaceholderType.PREFERENCE_NAME ->
                                    preferenceName

                                PreferenceChatTemplatePlaceholderType.UNKNOWN ->  {
                                    codeownerLogger().e("PreferenceChatMessage: unknown placeholder type encountered: ${data.key}")
                                    null
                                }
                            }
                        } else null
                    }
                }
                // This covers both the skip paths that return null and templates that resolve to
                // blank text.
                if (resolvedText.isNullOrBlank()) {
                    codeownerLogger().w("PreferenceChatMessage: resolved message text is empty")
                    return@flatMapCompletable Completable.complete()
                }

                // The photo is looked up in the cache directory for the worker upload. A missing
                // file or any failure becomes Optional.empty(), so the chat message is still sent,
                // just without the worker upload.
                val copyPhotoSingle: Single<Optional<String>> =
                    photoPath?.let { fileHelper.getFile(DirectoryType.Cache, it) }
                        ?.onErrorComplete()
                        ?.doOnError { throwable ->
                            codeownerLogger().tag("PreferencePicker")
                                .w(throwable, "Failed to copy photo for worker upload")
                        }
                        ?.map { Optional.of(it) }
                        ?.defaultIfEmpty(Optional.empty())
                        ?.onErrorReturnItem(Optional.empty())
                        ?: Single.just(Optional.empty())

                // The chat message carries the original photoPath, while the worker receives the
                // file found in the cache.
                copyPhotoSingle.flatMapCompletable { photoFileOptional ->
                    val sendMessageCompletable =
                        communicationRepo.sendMessage(
                            "OrderDelivery",
                            deliveryId,
                            message = resolvedText,
                            imagePath = photoPath,
                        )
                    // The photo upload only happens when the cache lookup produced a file.
                    // Otherwise this is an already-completed Completable.
                    val sendPhotoCompletable =
                        photoFileOptional.map {
                            sendPickingImageWorkerApi.sendPickingImage(
                                item.id,
                                SendPickingImageWorkerApi.PhotoType.PREFERENCE_PICKER,
                                it,
                            )
                        }.orElse(Completable.complete())

                    // Both sends are subscribed together, and the merge completes only after both
                    // finish. An error from either one fails the whole merge and reaches the error
                    // handler below.
                    Completable.mergeArray(sendMessageCompletable, sendPhotoCompletable)
                }.doOnComplete {
                    // Success is counted only after both the message and the photo upload
                    // complete.
                    val tags = MetricTags()
                    tags.storage["preference_type"] = if (isMultipleChoice) "multiple_choice" else "single_choice"
                    tags.storage["has_photo"] = hasPhoto.toString()
                    clientMonitoringApi.increment("picking.preference_chat_message.success", tags)
                }
            }
            .timeout(2, TimeUnit.SECONDS)
            .doOnError { throwable ->
                codeownerLogger().tag("PreferencePicker").e(throwable, "Failed to send preference chat message: $deliveryId, $item, $photoPath")
                // The error tag is the exception's simple class name, for example TimeoutException
                // when the whole chain takes longer than two seconds. onErrorComplete then turns
                // the error into normal completion.
                val tags = MetricTags()
                tags.storage["error_type"] = throwable.javaClass.simpleName
                clientMonitoringApi.increment("picking.preference_chat_message.error", tags)
            }
            .onErrorComplete()
    }

    /**
     * Records one skipped-message counter tagged with the reason, the choice type and whether a
     * photo was given. It never blocks or changes the returned Completable.
     */
    private fun trackSkipped(
        reason: SkipReason,
        isMultipleChoice: Boolean,
        hasPhoto: Boolean
    ) {
        val tags = MetricTags()
        tags.storage["skip_reason"] = reason.value
        tags.storage["preference_type"] = if (isMultipleChoice) "multiple_choice" else "single_choice"
        tags.storage["has_photo"] = hasPhoto.toString()
        clientMonitoringApi.increment("picking.preference_chat_message.skipped", tags)
    }

    // Logger of the owning team, falling back to the shared Timber logger
    private fun codeownerLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_picking_preference_pickerimpl.CODEOWNER
        return if (team != null) {
            // This relies on teamTimberLoggers having an entry for the team, because `!!` throws
            // NullPointerException on a missing key.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
    }

    /**
     * Each value is the string sent as the skip_reason metric tag.
     */
    private enum class SkipReason(val value: String) {
        NO_FLOW("no_flow"),
        TEMPLATE_UNAVAILABLE("template_unavailable"),
        NO_CUSTOMER_PREFERENCE("no_customer_preference"),
        NO_SHOPPER_SELECTION("no_shopper_selection"),
        NO_VISUAL_CONTEXT_FOR_GENERIC_MESSAGE("no_visual_context_for_generic_message"),
        CANNOT_RESOLVE_PREFERENCE_NAME_PLACEHOLDER("cannot_resolve_preference_name_placeholder"),
    }
}
