package com.instacart.telvaren.v2.orientation

import ch.qos.logback.core.joran.spi.DefaultNestedComponentRegistry
import com.instacart.telvaren.R
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.delivering.impl.R as DeliveringR
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.picking.bagstaging.impl.R as BagStagingR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

@JvmField
val shopperQualityMetricsSteps: Array<ISOrientationData> = arrayOf(
    LegacyStep(
        resourceKey = "shopper_orientation.quality_metrics",
        refInfo = "quality_metrics.tips.quality",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageRes = R.drawable.is_shopper_metrics_orientation_step_quality,
        buttonText = FulfillmentUtilsR.string.is_next,
        header = R.string.is_orientation_shopper_metrics_title_step_quality,
        body = R.string.is_orientation_shopper_metrics_subtitle_step_quality
    ),
    LegacyStep(
        resourceKey = "shopper_orientation.quality_metrics",
        refInfo = "quality_metrics.tips.ratings",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageRes = R.drawable.is_shopper_metrics_orientation_step_ratings,
        buttonText = FulfillmentUtilsR.string.is_next,
        header = R.string.is_orientation_shopper_metrics_title_step_ratings,
        body = R.string.is_orientation_shopper_metrics_subtitle_step_ratings
    ),
    LegacyStep(
        resourceKey = "shopper_orientation.quality_metrics",
        refInfo = "quality_metrics.tips.feedback",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageRes = R.drawable.is_shopper_metrics_orientation_step_feedback,
        buttonText = FulfillmentUtilsR.string.is_next,
        header = R.string.is_orientation_shopper_metrics_title_step_feedback,
        body = R.string.is_orientation_shopper_metrics_subtitle_step_feedback
    ),
    LegacyStep(
        resourceKey = "shopper_orientation.quality_metrics",
        refInfo = "quality_metrics.tips.lessons",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageRes = R.drawable.is_shopper_metrics_orientation_step_lessons,
        buttonText = R.string.is_done,
        header = R.string.is_orientation_shopper_metrics_title_step_lessons,
        body = R.string.is_orientation_shopper_metrics_subtitle_step_lessons
    )
)

/**
 * Maps an orientation identifier to its ordered list of steps, where index 0 is shown first.
 * dynamicContent is read only by the non-rapid FS role intro and by hours accessibility.
 * componentRegistry is used only for ID_MMB_START_SHOPPING, and rapidFsOrientationEnabled only for
 * ID_FS_ROLE_INTRO. This throws IllegalArgumentException when required dynamic content is absent,
 * and RuntimeException for any identifier with no branch.
 */
fun getOrientationDataFor(
    identifier: OrientationIdentifier,
    dynamicContent: Map<String, *>,
    componentRegistry: DefaultNestedComponentRegistry,
    rapidFsOrientationEnabled: Boolean
): Array<ISOrientationData> {
    // This is a subject-less when, so branches are tried top to bottom with ==, and the first
    // match wins. An identifier listed twice would never reach its second branch. Every branch
    // except ID_SHOPPER_METRICS builds a new array per call.
    return when {
        // The two steps end with different buttons, ok and then is_text_gotIt. Only the second is
        // the closing step, so their order matters.
        identifier == OrientationIdentifier.ID_BAG_CHECK -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.bag_check",
                refInfo = "bag_check.tips.staging_area_intro",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_staging_area_without_logo,
                buttonText = CoreUtilsR.string.ok,
                header = R.string.is_orientation_bagCheckStep1_title,
                body = R.string.is_orientation_bagCheckStep1_subtitle
            ),
            LegacyStep(
                resourceKey = "shopper_orientation.bag_check",
                refInfo = "bag_check.tips.bag_labels",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_number_of_labels,
                buttonText = R.string.is_text_gotIt,
                header = R.string.is_orientation_bagCheckStep2_title,
                body = R.string.is_orientation_bagCheckStep2_subtitle
            )
        )
        // Every step built in this function sets either animationLabel, a JSON asset name, or
        // imageRes. Most pass null for the other explicitly, and a step that sets an image leaves
        // the animation unset.
        identifier == OrientationIdentifier.ID_BAG_CHECK_PRINT -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.bag_check_print",
                refInfo = "bag_check_print.tips.printing_labels",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = "lottie_bag_check_print_intro.json",
                imageRes = null,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = R.string.is_orientation_bagCheckPrint_title,
                body = R.string.is_orientation_bagCheckPrint_subtitle
            )
        )
        // Only the first step has a refInfo. The second has null, so it is identified by
        // resourceKey alone.
        identifier == OrientationIdentifier.ID_BAG_CHECK_STAGE -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.bag_check_stage",
                refInfo = "bag_check_stage.tips.organization_pro_tip",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_staging_area_without_logo,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = BagStagingR.string.bag_staging_orientation_bag_location_title,
                body = BagStagingR.string.bag_staging_orientation_bag_location_subTitle
            ),
            LegacyStep(
                resourceKey = "shopper_orientation.bag_check_stage",
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_staging_area_without_logo,
                buttonText = R.string.is_text_readyToStage,
                header = R.string.is_orientation_bagCheckStage_step2_title,
                body = R.string.is_orientation_bagCheckStage_step2_subtitle
            )
        )
        identifier == OrientationIdentifier.ID_BAG_CHECK_LOCKERS -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.lockers",
                refInfo = "bag_check.tips.lockers",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_orientation_lockers,
                buttonText = R.string.is_text_gotIt,
                header = R.string.is_orientation_bagCheck_lockers_title,
                body = R.string.is_orientation_bagCheck_lockers_subtitle
            )
        )
        // The three steps form one sequence. The first two advance with is_next, and only the
        // third closes with is_got_it. A step inserted at the end should take over that closing
        // label.
        identifier == OrientationIdentifier.ID_BAG_CHECK_LOCKERS_CODE -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.lockers_code",
                refInfo = "bag_check.tips.lockers_code1",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_orientation_lockers,
                buttonText = FulfillmentUtilsR.string.is_next,
                header = R.string.is_orientation_bagCheck_lockersCodeStep1_title,
                body = R.string.is_orientation_bagCheck_lockersCodeStep1_subtitle
            ),
            LegacyStep(
                resourceKey = "shopper_orientation.lockers_code",
                refInfo = "bag_check.tips.lockers_code2",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_orientation_lockers_select,
                buttonText = FulfillmentUtilsR.string.is_next,
                header = R.string.is_orientation_bagCheck_lockersCodeStep2_title,
                body = R.string.is_orientation_bagCheck_lockersCodeStep2_subtitle
            ),
            LegacyStep(
                resourceKey = "shopper_orientation.lockers_code",
                refInfo = "bag_check.tips.lockers_code3",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_lockers_finish,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = R.string.is_orientation_bagCheck_lockersCodeStep3_title,
                body = R.string.is_orientation_bagCheck_lockersCodeStep3_subtitle
            )
        )
        identifier == OrientationIdentifier.ID_BAG_PICKUP -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.bag_pickup",
                refInfo = "bag_pickup.tips.locate_staging_area",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_staging_area_without_logo,
                buttonText = CoreUtilsR.string.ok,
                header = R.string.is_orientation_bagPickupStep1_title,
                body = R.string.is_orientation_bagPickupStep1_subtitle
            )
        )
        // This step passes a header and no body, so body is left to LegacyStep's default.
        identifier == OrientationIdentifier.ID_BAG_PICKUP_SCAN -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.bag_pickup_scan",
                refInfo = "bag_pickup_scan.tip.find_bag_code",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = "lottie_bag_pickup_scan.json",
                imageRes = null,
                buttonText = CoreUtilsR.string.ok,
                header = R.string.is_orientation_bagPickupStep1_title
            )
        )
        identifier == OrientationIdentifier.ID_DELIVERING -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.delivery",
                refInfo = "delivery.tips.start_delivery_process",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = DeliveringR.drawable.orientation_delivery_timetodeliver,
                buttonText = R.string.text_sounds_good,
                header = R.string.is_orientation_deliveryStep1_title,
                body = R.string.is_orientation_deliveryStep1_subTitle
            )
        )
        // This branch is a block because it chooses between arrays. The value of the if/else, or
        // its throw, becomes the result of the when.
        identifier == OrientationIdentifier.ID_FS_ROLE_INTRO -> {
            // The flag is checked before any dynamic content is read, so with it on the intro
            // builds without "hourlyPayDescription". Both paths return seven steps. The rapid one
            // swaps the earn_commission step for paid_each_batch and travel_pay, and drops the
            // hourly_pay step.
            if (rapidFsOrientationEnabled) {
                // hooray comes first, and pay_day and a pickup-hours step come last, as in the
                // other path. do_role and fs_role stay adjacent in both. The final step passes
                // only image, button and text resources, leaving contentLayout, textLabel,
                // subtextLabel and animationLabel to LegacyStep's defaults.
                arrayOf(
                    // hooray
                    LegacyStep(
                        resourceKey = "shopper_orientation.fs_role_intro",
                        refInfo = "fs_role_intro.tips.hooray",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = "lottie_hooray.json",
                        imageRes = null,
                        buttonText = R.string.is_text_letsGo,
                        header = R.string.is_orientation_FSRoleIntro1_title,
                        body = R.string.is_orientation_FSRoleIntro1_subTitle
                    ),
                    // paid_each_batch
                    LegacyStep(
                        resourceKey = "fs_role_intro.tips.paid_each_batch",
                        refInfo = null,
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = null,
                        imageRes = R.drawable.orientation_fsroleintro_paideachbatch,
                        buttonText = CoreUtilsR.string.ok,
                        header = R.string.is_orientation_FSRoleIntro2B_title,
                        body = R.string.is_orientation_FSRoleIntro2B_subTitle
                    ),
                    LegacyStep(
                        resourceKey = "shopper_orientation.fs_role_intro",
                        refInfo = "fs_role_intro.tips.travel_pay",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = "lottie_hourlypay.json",
                        imageRes = null,
                        buttonText = CoreUtilsR.string.ok,
                        header = R.string.is_orientation_FSRoleIntro3B_title,
                        body = R.string.is_orientation_FSRoleIntro3B_subTitle
                    ),
                    // do_role
                    LegacyStep(
                        resourceKey = "shopper_orientation.fs_role_intro",
                        refInfo = "fs_role_intro.tips.do_role",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = "lottie_delivery_only.json",
                        imageRes = null,
                        buttonText = R.string.is_text_whatsTheOther,
                        header = R.string.is_orientation_FSRoleIntro3_title,
                        body = R.string.is_orientation_FSRoleIntro3_subTitle
                    ),
                    // fs_role
                    LegacyStep(
                        resourceKey = "shopper_orientation.fs_role_intro",
                        refInfo = "fs_role_intro.tips.fs_role",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = "lottie_fullservice.json",
                        imageRes = null,
                        buttonText = R.string.is_text_gotIt,
                        header = R.string.is_orientation_FSRoleIntro4_title,
                        body = R.string.is_orientation_FSRoleIntro4_subTitle
                    ),
                    // pay day
                    LegacyStep(
                        resourceKey = "shopper_orientation.fs_role_intro",
                        refInfo = "fs_role_intro.tips.pay_day",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = "lottie_pay_calendar.json",
                        imageRes = null,
                        buttonText = CoreUtilsR.string.ok,
                        header = R.string.is_orientation_FSRoleIntro6_title,
                        body = R.string.is_orientation_FSRoleIntro6_subTitle
                    ),
                    LegacyStep(
                        resourceKey = "shopper_orientation.fs_role_intro",
                        refInfo = "fs_role_intro.tips.pickup_hours_1",
                        buttonText = R.string.is_text_letsPickUpHours,
                        imageRes = R.drawable.orientation_fsroleintro_pickuphours,
                        header = R.string.is_orientation_FSRoleIntro7B_title,
                        body = R.string.is_orientation_FSRoleIntro7B_subTitle
                    )
                )
            } else {
                // `as String?` yields null when the key is missing or maps to null, and that sends
                // control to the throw below. A non-String value throws ClassCastException here
                // instead. An empty string passes the null check and is used as-is.
                val hourlyPayDescription = dynamicContent["hourlyPayDescription"] as String?

                if (hourlyPayDescription != null) {
                    // hourlyPayDescription reaches only the fifth step, the hourly_pay step. There
                    // it fills subtextLabel, and that step passes no body, so the description
                    // takes the place of the static subtitle.
                    arrayOf(
                        // hooray
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.hooray",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = null,
                            animationLabel = "lottie_hooray.json",
                            imageRes = null,
                            buttonText = R.string.is_text_letsGo,
                            header = R.string.is_orientation_FSRoleIntro1_title,
                            body = R.string.is_orientation_FSRoleIntro1_subTitle
                        ),
                        // earning commission
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.earn_commission",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = null,
                            animationLabel = "lottie_earn_commission.json",
                            imageRes = null,
                            buttonText = CoreUtilsR.string.ok,
                            header = R.string.is_orientation_FSRoleIntro2_title,
                            body = R.string.is_orientation_FSRoleIntro2_subTitle
                        ),
                        // do_role
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.do_role",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = null,
                            animationLabel = "lottie_delivery_only.json",
                            imageRes = null,
                            buttonText = R.string.is_text_whatsTheOther,
                            header = R.string.is_orientation_FSRoleIntro3_title,
                            body = R.string.is_orientation_FSRoleIntro3_subTitle
                        ),
                        // fs_role
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.fs_role",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = null,
                            animationLabel = "lottie_fullservice.json",
                            imageRes = null,
                            buttonText = R.string.is_text_gotIt,
                            header = R.string.is_orientation_FSRoleIntro4_title,
                            body = R.string.is_orientation_FSRoleIntro4_subTitle
                        ),
                        // hourly pay
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.hourly_pay",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = hourlyPayDescription,
                            animationLabel = "lottie_hourlypay.json",
                            imageRes = null,
                            buttonText = R.string.is_text_soundsGood,
                            header = R.string.is_orientation_FSRoleIntro5_title
                        ),
                        // pay day
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.pay_day",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = null,
                            animationLabel = "lottie_pay_calendar.json",
                            imageRes = null,
                            buttonText = CoreUtilsR.string.ok,
                            header = R.string.is_orientation_FSRoleIntro6_title,
                            body = R.string.is_orientation_FSRoleIntro6_subTitle
                        ),
                        LegacyStep(
                            resourceKey = "shopper_orientation.fs_role_intro",
                            refInfo = "fs_role_intro.tips.pickup_hours",
                            contentLayout = null,
                            textLabel = null,
                            subtextLabel = null,
                            animationLabel = "lottie_pickuphours.json",
                            imageRes = null,
                            buttonText = R.string.is_text_letsPickUpHours,
                            header = R.string.is_orientation_FSRoleIntro7_title,
                            body = R.string.is_orientation_FSRoleIntro7_subTitle
                        )
                    )
                } else {
                    // This is reached only when the rapid flag is off and "hourlyPayDescription"
                    // is absent or null. Callers taking this path must supply that key. The rapid
                    // path never reads dynamicContent, so it cannot fail this way.
                    throw IllegalArgumentException("We need the dynamic content!")
                }
            }
        }
        // This branch is a block so that both strings are read and checked before any step is
        // built.
        identifier == OrientationIdentifier.ID_HOURS_ACCESSIBILITY -> {
            // Both keys are required. If either is missing, null, or not a String, the branch
            // throws, and no partial orientation is built.
            val earlyAccessHoursTitle =
                dynamicContent["earlyAccessHoursStep1Title"] as String?
            val earlyAccessHoursSubTitle =
                dynamicContent["earlyAccessHoursStep1SubTitle"] as String?

            if (earlyAccessHoursTitle != null && earlyAccessHoursSubTitle != null) {
                // Only the first step uses the dynamic values. It carries them in textLabel and
                // subtextLabel and passes no header or body. The title is wrapped in a
                // TextResource.Dynamic lambda that captures the value read above, so later changes
                // to the map do not reach it.
                arrayOf(
                    LegacyStep(
                        resourceKey = "shopper_orientation.hours_accessibility",
                        refInfo = "hours_accessibility.tips.intro",
                        contentLayout = null,
                        textLabel = ISOrientationData.TextResource.Dynamic { earlyAccessHoursTitle },
                        subtextLabel = earlyAccessHoursSubTitle,
                        animationLabel = null,
                        imageRes = R.drawable.early_access_hours_1,
                        buttonText = R.string.is_text_tellMeMore
                    ),
                    LegacyStep(
                        resourceKey = "shopper_orientation.hours_accessibility",
                        refInfo = "hours_accessibility.tips.early_access",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = null,
                        imageRes = R.drawable.early_access_hours_2,
                        buttonText = CoreUtilsR.string.ok,
                        header = R.string.is_orientation_earlyAccessHoursStep2_title,
                        body = R.string.is_orientation_earlyAccessHoursStep2_subTitle
                    ),
                    LegacyStep(
                        resourceKey = "shopper_orientation.hours_accessibility",
                        refInfo = "hours_accessibility.tips.regular_access",
                        contentLayout = null,
                        textLabel = null,
                        subtextLabel = null,
                        animationLabel = null,
                        imageRes = R.drawable.early_access_hours_3,
                        buttonText = R.string.is_text_soundsGood,
                        header = R.string.is_orientation_earlyAccessHoursStep3_title,
                        body = R.string.is_orientation_earlyAccessHoursStep3_subTitle
                    )
                )
            } else {
                // This covers a missing title, a missing subtitle, or both. The message does not
                // say which key was absent.
                throw IllegalArgumentException("We need the dynamic content!")
            }
        }
        identifier == OrientationIdentifier.ID_PEAK_BOOST -> arrayOf(
            LegacyStep(
                resourceKey = "fs_role_intro.tips.peak_boost",
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.orientation_earnings_peakboost,
                buttonText = R.string.is_text_gotIt,
                header = R.string.is_orientation_earningsPeakBoost_title,
                body = R.string.is_orientation_earningsPeakBoost_subTitle
            )
        )
        identifier == OrientationIdentifier.ID_MARQETA -> arrayOf(
            LegacyStep(
                resourceKey = "payment_card.payment_card.marqeta_setup_intro",
                refInfo = "marqueta_setup.in_store_card_pickup",
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_hand_holding_instacart_card,
                buttonText = R.string.is_text_willDo,
                header = R.string.is_orientation_inStoreCardPickup_title,
                body = R.string.is_orientation_inStoreCardPickup_subtitle
            )
        )
        // Both steps leave resourceKey and refInfo null, as do the schedule-ahead, bag scan out,
        // blue star and MMB branches. These orientations therefore carry no key on any step.
        identifier == OrientationIdentifier.ID_HANDOFF_LIST -> arrayOf(
            LegacyStep(
                resourceKey = null,
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = CoreUiR.drawable.ic_handoff_without_logo,
                buttonText = FulfillmentUtilsR.string.is_next,
                header = R.string.is_orientation_handoffList_title,
                body = R.string.is_orientation_handoffList_subTitle
            ),
            LegacyStep(
                resourceKey = null,
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.orientation_call_customer,
                buttonText = CoreUtilsR.string.okay,
                header = R.string.is_orientation_handoffList_contactCustomer_title,
                body = R.string.is_orientation_handoffList_contactCustomer_subTitle
            )
        )
        // This returns the shared top-level array itself, not a fresh one like the other branches.
        // Kotlin arrays are mutable, so a caller that writes to an element changes these steps for
        // every later caller in the process.
        identifier == OrientationIdentifier.ID_SHOPPER_METRICS -> shopperQualityMetricsSteps
        // This branch has the only step with extraBody, which holds a second subtitle resource.
        // All three steps share one resourceKey and tell each other apart by the short refInfo
        // values "intro", "list" and "accept", so those must stay unique within the key.
        identifier == OrientationIdentifier.ID_BACKGROUND_CHECK_ON_DEMAND -> arrayOf(
                 LegacyStep(
                     resourceKey = "shopper_orientations.background_check.batch_list",
                     refInfo = "intro",
                     contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
                     textLabel = null,
                     subtextLabel = null,
                     animationLabel = null,
                     imageRes = R.drawable.ic_orientation_on_demand_background_check_intro,
                     buttonText = R.string.is_orientation_on_demand_background_check_intro_button_text,
                     header = R.string.is_orientation_on_demand_background_check_intro_title,
                     body = R.string.is_orientation_on_demand_background_check_intro_subtitle,
                     extraBody = R.string.is_orientation_on_demand_background_check_intro_subtitle_2
                 ),
                 LegacyStep(
                     resourceKey = "shopper_orientations.background_check.batch_list",
                     refInfo = "list",
                     contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
                     textLabel = null,
                     subtextLabel = null,
                     animationLabel = null,
                     imageRes = R.drawable.orientation_batch_list_no_map_list_step,
                     buttonText = R.string.is_orientation_on_demand_list_background_check_button_text,
                     header = R.string.is_orientation_on_demand_list_background_check_title,
                     body = R.string.is_orientation_on_demand_list_background_check_subtitle
                 ),
                 LegacyStep(
                     resourceKey = "shopper_orientations.background_check.batch_list",
                     refInfo = "accept",
                     contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
                     textLabel = null,
                     subtextLabel = null,
                     animationLabel = null,
                     imageRes = R.drawable.orientation_batch_list_map_batch_choice_step,
                     buttonText = R.string.is_orientation_on_demand_single_batch_bgc_accept_button_text,
                     header = R.string.is_orientation_on_demand_accept_background_check_title,
                     body = R.string.is_orientation_on_demand_accept_background_check_subtitle
                 )
             )
        // All five steps use the LargeAnimation full-screen layout. Only the last one ends with
        // is_done, and the first four use is_next.
        identifier == OrientationIdentifier.ID_SCHEDULE_AHEAD_REDESIGN -> arrayOf(
                LegacyStep(
                    resourceKey = null,
                    refInfo = null,
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    textLabel = null,
                    subtextLabel = null,
                    animationLabel = null,
                    imageRes = R.drawable.is_schedule_orientation_1,
                    buttonText = FulfillmentUtilsR.string.is_next,
                    header = R.string.is_schedule_orientation_1_title,
                    body = R.string.is_schedule_orientation_1_subtitle
                ),
                LegacyStep(
                    resourceKey = null,
                    refInfo = null,
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    textLabel = null,
                    subtextLabel = null,
                    animationLabel = null,
                    imageRes = R.drawable.is_schedule_orientation_2,
                    buttonText = FulfillmentUtilsR.string.is_next,
                    header = R.string.is_schedule_orientation_2_title,
                    body = R.string.is_schedule_orientation_2_subtitle
                ),
                LegacyStep(
                    resourceKey = null,
                    refInfo = null,
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    textLabel = null,
                    subtextLabel = null,
                    animationLabel = null,
                    imageRes = R.drawable.is_schedule_orientation_3,
                    buttonText = FulfillmentUtilsR.string.is_next,
                    header = R.string.is_schedule_orientation_3_title,
                    body = R.string.is_schedule_orientation_3_subtitle
                ),
                LegacyStep(
                    resourceKey = null,
                    refInfo = null,
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    textLabel = null,
                    subtextLabel = null,
                    animationLabel = null,
                    imageRes = R.drawable.is_schedule_orientation_4,
                    buttonText = FulfillmentUtilsR.string.is_next,
                    header = R.string.is_schedule_orientation_4_title,
                    body = R.string.is_schedule_orientation_4_subtitle
                ),
                LegacyStep(
                    resourceKey = null,
                    refInfo = null,
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    textLabel = null,
                    subtextLabel = null,
                    animationLabel = null,
                    imageRes = R.drawable.is_schedule_orientation_5,
                    buttonText = R.string.is_done,
                    header = R.string.is_schedule_orientation_4_title,
                    body = R.string.is_schedule_orientation_4_subtitle
                    )
        )
        identifier == OrientationIdentifier.ID_BAG_SCAN_OUT -> arrayOf(
            LegacyStep(
                resourceKey = null,
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.orientation_bag_scan_out,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = R.string.is_orientation_bagScanOut_title,
                body = R.string.is_orientation_bagSCanOut_subTitle
                )
        )
        // The first step passes a header but no body, and its button is text_learn_more, not a
        // closing label. Both steps share a resourceKey with null refInfo, so that pair alone
        // cannot tell them apart.
        identifier == OrientationIdentifier.ID_DRIVE_AND_PICK_DASHBOARD -> arrayOf(
            LegacyStep(
                resourceKey = "shopper_orientation.drive_and_pick_dashboard",
                refInfo = null,
                contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_shop_only_announcement_1,
                buttonText = R.string.text_learn_more,
                header = R.string.is_orientation_drive_and_pick_screen1_title
            ),
            LegacyStep(
                resourceKey = "shopper_orientation.drive_and_pick_dashboard",
                refInfo = null,
                contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_shop_only_announcement_2_alt,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = R.string.is_orientation_drive_and_pick_screen2_title,
                body = R.string.is_orientation_drive_and_pick_screen2_subtitle
            ))
        identifier == OrientationIdentifier.ID_BLUE_STAR_QBP -> arrayOf(
            LegacyStep(
                resourceKey = null,
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.is_orientation_blue_star_qbp,
                buttonText = CoreUtilsR.string.text_dismiss,
                header = R.string.is_orientation_blue_star_qbp_title,
                body = R.string.is_orientation_blue_star_qbp_subtitle
            )
        )
        // This branch is a block so that the image is chosen before the single step is built. That
        // step is otherwise fixed.
        identifier == OrientationIdentifier.ID_MMB_START_SHOPPING -> {
            // The experiment is built and evaluated again on every call with this identifier,
            // since nothing here caches the result. defaultComponentMap must hold a
            // RouletteClient, because the unchecked `as` cast throws ClassCastException for any
            // other type. The comparison is exact and case-sensitive, so a result such as
            // "control" in lower case also selects the v2 drawable.
            val experiment = Features.newExperiment("pickup_mmbv2_m1")
            // Any variant other than control shows the v2 illustration
            val imageRes =
                if ((componentRegistry.defaultComponentMap as RouletteClient).evaluate(experiment) != "CONTROL") {
                    R.drawable.ic_mmb_start_shopping_v2
                } else {
                    R.drawable.ic_mmb_start_shopping
                }
            arrayOf(
                LegacyStep(
                    resourceKey = null,
                    refInfo = null,
                    contentLayout = null,
                    textLabel = null,
                    subtextLabel = null,
                    animationLabel = null,
                    imageRes = imageRes,
                    buttonText = FulfillmentUtilsR.string.is_got_it,
                    header = R.string.is_startShopping_mmb_orientation_title,
                    body = R.string.is_startShopping_mmb_orientation_subTitle
                )
            )
        }
        identifier == OrientationIdentifier.ID_MMB_BAG_STAGING -> arrayOf(
            LegacyStep(
                resourceKey = null,
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_staging_area_without_logo,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = BagStagingR.string.bag_staging_orientation_mmb_title,
                body = BagStagingR.string.bag_staging_orientation_mmb_subtitle
            )
        )
        identifier == OrientationIdentifier.ID_MMB_DELIVERY -> arrayOf(
            LegacyStep(
                resourceKey = null,
                refInfo = null,
                contentLayout = null,
                textLabel = null,
                subtextLabel = null,
                animationLabel = null,
                imageRes = R.drawable.ic_mmb_deliver_rest_of_batch,
                buttonText = FulfillmentUtilsR.string.is_got_it,
                header = R.string.is_orientation_mmb_delivery_title,
                body = R.string.is_orientation_mmb_delivery_subtitle
            )
        )
        else -> throw RuntimeException("unrecognized orientation identifier ${identifier.identifier}")
    }
}
