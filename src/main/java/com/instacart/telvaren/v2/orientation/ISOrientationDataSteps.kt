/*
 * Maps each orientation identifier to the ordered screens shown to a shopper, as an array of
 * LegacyStep values typed as ISOrientationData. Each step pairs resource ids for the title,
 * subtitle, button and image, or a Lottie JSON file name, with the analytics action and state
 * strings for that screen. getOrientationDataFor picks one branch per identifier, and most
 * branches build a new array on every call. The shopper metrics branch instead returns the shared
 * top-level shopperQualityMetricsSteps array. The other branches differ in where their inputs come
 * from: FS role intro picks one of two seven-step sequences by a flag, two branches take text from
 * the caller's dynamicContent map, and MMB start shopping picks its illustration from an
 * experiment evaluated through the roulette client.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.telvaren.R
import com.instacart.roulette.Features
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.OrientationRouletteImpl
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.delivering.impl.R as DeliveringR
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.picking.bagstaging.impl.R as BagStagingR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

@JvmField
val shopperQualityMetricsSteps: Array<ISOrientationData> = arrayOf(
    LegacyStep(
        trackingAction = "shopper_orientation.quality_metrics",
        trackingEventState = "quality_metrics.tips.quality",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageDrawable = R.drawable.is_shopper_metrics_orientation_step_quality,
        btnTextId = FulfillmentUtilsR.string.is_next,
        titleTextId = R.string.is_orientation_shopper_metrics_title_step_quality,
        subTitleTextId = R.string.is_orientation_shopper_metrics_subtitle_step_quality
    ),
    LegacyStep(
        trackingAction = "shopper_orientation.quality_metrics",
        trackingEventState = "quality_metrics.tips.ratings",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageDrawable = R.drawable.is_shopper_metrics_orientation_step_ratings,
        btnTextId = FulfillmentUtilsR.string.is_next,
        titleTextId = R.string.is_orientation_shopper_metrics_title_step_ratings,
        subTitleTextId = R.string.is_orientation_shopper_metrics_subtitle_step_ratings
    ),
    LegacyStep(
        trackingAction = "shopper_orientation.quality_metrics",
        trackingEventState = "quality_metrics.tips.feedback",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageDrawable = R.drawable.is_shopper_metrics_orientation_step_feedback,
        btnTextId = FulfillmentUtilsR.string.is_next,
        titleTextId = R.string.is_orientation_shopper_metrics_title_step_feedback,
        subTitleTextId = R.string.is_orientation_shopper_metrics_subtitle_step_feedback
    ),
    LegacyStep(
        trackingAction = "shopper_orientation.quality_metrics",
        trackingEventState = "quality_metrics.tips.lessons",
        contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
        imageDrawable = R.drawable.is_shopper_metrics_orientation_step_lessons,
        btnTextId = R.string.is_done,
        titleTextId = R.string.is_orientation_shopper_metrics_title_step_lessons,
        subTitleTextId = R.string.is_orientation_shopper_metrics_subtitle_step_lessons
    )
)

/**
 * Maps an orientation identifier to its ordered list of steps, where index 0 is shown first.
 * dynamicContent is read only by the non-rapid FS role intro and by hours accessibility.
 * orientationRoulette is used only for ID_MMB_START_SHOPPING, and rapidFsOrientationEnabled only for
 * ID_FS_ROLE_INTRO. This throws IllegalArgumentException when required dynamic content is absent,
 * and RuntimeException for any identifier with no branch.
 */
fun getOrientationDataFor(
    identifier: OrientationIdentifier,
    dynamicContent: Map<String, *>,
    orientationRoulette: OrientationRouletteImpl,
    rapidFsOrientationEnabled: Boolean
): Array<ISOrientationData> {
    // A when with no subject tests its conditions from top to bottom and yields the value of the
    // first one that is true. Each condition compares the identifier with == against one constant,
    // so order matters only if two constants were ever equal. The whole when is the function's
    // return value, so every branch must either produce an Array<ISOrientationData> or throw.
    // Branches that only build literals have no side effects. MMB start shopping differs because
    // it calls out to the roulette client.
    return when {
        // Builds two steps: the staging area intro first, then the bag labels step. Both use
        // static drawables and pass null for the dynamic title, the plain subtitle text and the
        // Lottie file. Their text therefore comes only from the title and subtitle string ids. The
        // first button uses the shared OK string and the second uses the got-it string from this
        // module.
        identifier == OrientationIdentifier.ID_BAG_CHECK -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.bag_check",
                trackingEventState = "bag_check.tips.staging_area_intro",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_staging_area_without_logo,
                btnTextId = CoreUtilsR.string.ok,
                titleTextId = R.string.is_orientation_bagCheckStep1_title,
                subTitleTextId = R.string.is_orientation_bagCheckStep1_subtitle
            ),
            LegacyStep(
                trackingAction = "shopper_orientation.bag_check",
                trackingEventState = "bag_check.tips.bag_labels",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_number_of_labels,
                btnTextId = R.string.is_text_gotIt,
                titleTextId = R.string.is_orientation_bagCheckStep2_title,
                subTitleTextId = R.string.is_orientation_bagCheckStep2_subtitle
            )
        )
        // Builds a single step that supplies a Lottie file name and a null imageDrawable, the
        // reverse of the bag check steps above. Whoever renders the step must therefore handle a
        // step whose only visual is an animation asset.
        identifier == OrientationIdentifier.ID_BAG_CHECK_PRINT -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.bag_check_print",
                trackingEventState = "bag_check_print.tips.printing_labels",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = "lottie_bag_check_print_intro.json",
                imageDrawable = null,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = R.string.is_orientation_bagCheckPrint_title,
                subTitleTextId = R.string.is_orientation_bagCheckPrint_subtitle
            )
        )
        // Builds two steps that share the staging area drawable. The first step takes its strings
        // from the bag staging module's resources and the second from this module's. The second
        // step gives a trackingAction but no trackingEventState, so that value falls to
        // LegacyStep's default. Its button carries the ready-to-stage label instead of got-it.
        identifier == OrientationIdentifier.ID_BAG_CHECK_STAGE -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.bag_check_stage",
                trackingEventState = "bag_check_stage.tips.organization_pro_tip",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_staging_area_without_logo,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = BagStagingR.string.bag_staging_orientation_bag_location_title,
                subTitleTextId = BagStagingR.string.bag_staging_orientation_bag_location_subTitle
            ),
            LegacyStep(
                trackingAction = "shopper_orientation.bag_check_stage",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_staging_area_without_logo,
                btnTextId = R.string.is_text_readyToStage,
                titleTextId = R.string.is_orientation_bagCheckStage_step2_title,
                subTitleTextId = R.string.is_orientation_bagCheckStage_step2_subtitle
            )
        )
        // Builds a single lockers step with a static image and a got-it button. Its
        // trackingEventState shares the bag_check prefix used by the plain bag check flow, but it
        // sits under its own trackingAction.
        identifier == OrientationIdentifier.ID_BAG_CHECK_LOCKERS -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.lockers",
                trackingEventState = "bag_check.tips.lockers",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_orientation_lockers,
                btnTextId = R.string.is_text_gotIt,
                titleTextId = R.string.is_orientation_bagCheck_lockers_title,
                subTitleTextId = R.string.is_orientation_bagCheck_lockers_subtitle
            )
        )
        // Builds three steps in order, with buttons Next, Next and then got-it, so only the last
        // step offers the closing label. The drawable changes at each step, from the lockers image
        // to the selection image to the finish image. The event state numbers run 1 to 3 in step
        // order.
        identifier == OrientationIdentifier.ID_BAG_CHECK_LOCKERS_CODE -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.lockers_code",
                trackingEventState = "bag_check.tips.lockers_code1",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_orientation_lockers,
                btnTextId = FulfillmentUtilsR.string.is_next,
                titleTextId = R.string.is_orientation_bagCheck_lockersCodeStep1_title,
                subTitleTextId = R.string.is_orientation_bagCheck_lockersCodeStep1_subtitle
            ),
            LegacyStep(
                trackingAction = "shopper_orientation.lockers_code",
                trackingEventState = "bag_check.tips.lockers_code2",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_orientation_lockers_select,
                btnTextId = FulfillmentUtilsR.string.is_next,
                titleTextId = R.string.is_orientation_bagCheck_lockersCodeStep2_title,
                subTitleTextId = R.string.is_orientation_bagCheck_lockersCodeStep2_subtitle
            ),
            LegacyStep(
                trackingAction = "shopper_orientation.lockers_code",
                trackingEventState = "bag_check.tips.lockers_code3",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_lockers_finish,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = R.string.is_orientation_bagCheck_lockersCodeStep3_title,
                subTitleTextId = R.string.is_orientation_bagCheck_lockersCodeStep3_subtitle
            )
        )
        // Builds a single step that reuses the staging area drawable and the shared OK button from
        // the bag check flow, with its own title and subtitle ids.
        identifier == OrientationIdentifier.ID_BAG_PICKUP -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.bag_pickup",
                trackingEventState = "bag_pickup.tips.locate_staging_area",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_staging_area_without_logo,
                btnTextId = CoreUtilsR.string.ok,
                titleTextId = R.string.is_orientation_bagPickupStep1_title,
                subTitleTextId = R.string.is_orientation_bagPickupStep1_subtitle
            )
        )
        // Builds a single animation-only step. It gives a title id and no subTitleTextId, so the
        // step carries no subtitle from either a string id or plain text. Its title id is the same
        // one used by the ID_BAG_PICKUP step.
        identifier == OrientationIdentifier.ID_BAG_PICKUP_SCAN -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.bag_pickup_scan",
                trackingEventState = "bag_pickup_scan.tip.find_bag_code",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = "lottie_bag_pickup_scan.json",
                imageDrawable = null,
                btnTextId = CoreUtilsR.string.ok,
                titleTextId = R.string.is_orientation_bagPickupStep1_title
            )
        )
        // Builds a single step whose drawable comes from the delivering module's resources, while
        // its strings come from this module.
        identifier == OrientationIdentifier.ID_DELIVERING -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.delivery",
                trackingEventState = "delivery.tips.start_delivery_process",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = DeliveringR.drawable.orientation_delivery_timetodeliver,
                btnTextId = R.string.text_sounds_good,
                titleTextId = R.string.is_orientation_deliveryStep1_title,
                subTitleTextId = R.string.is_orientation_deliveryStep1_subTitle
            )
        )
        // The branch is a block, and its value is the value of the if/else expression that ends
        // it. Both arms of that if/else must yield an array or throw.
        identifier == OrientationIdentifier.ID_FS_ROLE_INTRO -> {
            // When the flag is true, the rapid sequence is returned without touching
            // dynamicContent. For example, a call with rapidFsOrientationEnabled = true and an
            // empty map still yields seven steps and never throws. When the flag is false, the
            // branch depends on the hourlyPayDescription key.
            if (rapidFsOrientationEnabled) {
                // Seven steps in order: hooray, paid_each_batch, travel_pay, do_role, fs_role,
                // pay_day, pickup_hours_1. Compared with the non-rapid sequence, paid_each_batch
                // and travel_pay take the places of earn_commission and hourly_pay. The
                // paid_each_batch step passes its string as trackingAction and sets no
                // trackingEventState. The final step passes only some named arguments and a
                // drawable instead of a Lottie file, so the omitted fields take LegacyStep's
                // defaults.
                arrayOf(
                    // hooray
                    LegacyStep(
                        trackingAction = "shopper_orientation.fs_role_intro",
                        trackingEventState = "fs_role_intro.tips.hooray",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = "lottie_hooray.json",
                        imageDrawable = null,
                        btnTextId = R.string.is_text_letsGo,
                        titleTextId = R.string.is_orientation_FSRoleIntro1_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro1_subTitle
                    ),
                    // paid_each_batch
                    LegacyStep(
                        trackingAction = "fs_role_intro.tips.paid_each_batch",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = null,
                        imageDrawable = R.drawable.orientation_fsroleintro_paideachbatch,
                        btnTextId = CoreUtilsR.string.ok,
                        titleTextId = R.string.is_orientation_FSRoleIntro2B_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro2B_subTitle
                    ),
                    LegacyStep(
                        trackingAction = "shopper_orientation.fs_role_intro",
                        trackingEventState = "fs_role_intro.tips.travel_pay",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = "lottie_hourlypay.json",
                        imageDrawable = null,
                        btnTextId = CoreUtilsR.string.ok,
                        titleTextId = R.string.is_orientation_FSRoleIntro3B_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro3B_subTitle
                    ),
                    // do_role
                    LegacyStep(
                        trackingAction = "shopper_orientation.fs_role_intro",
                        trackingEventState = "fs_role_intro.tips.do_role",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = "lottie_delivery_only.json",
                        imageDrawable = null,
                        btnTextId = R.string.is_text_whatsTheOther,
                        titleTextId = R.string.is_orientation_FSRoleIntro3_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro3_subTitle
                    ),
                    // fs_role
                    LegacyStep(
                        trackingAction = "shopper_orientation.fs_role_intro",
                        trackingEventState = "fs_role_intro.tips.fs_role",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = "lottie_fullservice.json",
                        imageDrawable = null,
                        btnTextId = R.string.is_text_gotIt,
                        titleTextId = R.string.is_orientation_FSRoleIntro4_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro4_subTitle
                    ),
                    // pay day
                    LegacyStep(
                        trackingAction = "shopper_orientation.fs_role_intro",
                        trackingEventState = "fs_role_intro.tips.pay_day",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = "lottie_pay_calendar.json",
                        imageDrawable = null,
                        btnTextId = CoreUtilsR.string.ok,
                        titleTextId = R.string.is_orientation_FSRoleIntro6_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro6_subTitle
                    ),
                    LegacyStep(
                        trackingAction = "shopper_orientation.fs_role_intro",
                        trackingEventState = "fs_role_intro.tips.pickup_hours_1",
                        btnTextId = R.string.is_text_letsPickUpHours,
                        imageDrawable = R.drawable.orientation_fsroleintro_pickuphours,
                        titleTextId = R.string.is_orientation_FSRoleIntro7B_title,
                        subTitleTextId = R.string.is_orientation_FSRoleIntro7B_subTitle
                    )
                )
            } else {
                // The value comes from map indexing followed by a nullable cast. A missing key, or
                // a key mapped to null, gives null and leads to the throw below. A present value
                // that is not a String fails the cast with ClassCastException before the null
                // check runs. For example, a map holding "hourlyPayDescription" to 15 raises
                // ClassCastException, not IllegalArgumentException.
                val hourlyPayDescription = dynamicContent["hourlyPayDescription"] as String?

                if (hourlyPayDescription != null) {
                    // Seven steps in order: hooray, earn_commission, do_role, fs_role, hourly_pay,
                    // pay_day, pickup_hours. Only the fifth step, hourly_pay, uses the caller's
                    // string. It passes that string as subTitleText and gives no subTitleTextId,
                    // so its subtitle is the text taken from the map. Every other step uses fixed
                    // resources and Lottie files.
                    arrayOf(
                        // hooray
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.hooray",
                            titleTextResource = null,
                            subTitleText = null,
                            lottieAnimationJson = "lottie_hooray.json",
                            imageDrawable = null,
                            btnTextId = R.string.is_text_letsGo,
                            titleTextId = R.string.is_orientation_FSRoleIntro1_title,
                            subTitleTextId = R.string.is_orientation_FSRoleIntro1_subTitle
                        ),
                        // earning commission
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.earn_commission",
                            titleTextResource = null,
                            subTitleText = null,
                            lottieAnimationJson = "lottie_earn_commission.json",
                            imageDrawable = null,
                            btnTextId = CoreUtilsR.string.ok,
                            titleTextId = R.string.is_orientation_FSRoleIntro2_title,
                            subTitleTextId = R.string.is_orientation_FSRoleIntro2_subTitle
                        ),
                        // do_role
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.do_role",
                            titleTextResource = null,
                            subTitleText = null,
                            lottieAnimationJson = "lottie_delivery_only.json",
                            imageDrawable = null,
                            btnTextId = R.string.is_text_whatsTheOther,
                            titleTextId = R.string.is_orientation_FSRoleIntro3_title,
                            subTitleTextId = R.string.is_orientation_FSRoleIntro3_subTitle
                        ),
                        // fs_role
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.fs_role",
                            titleTextResource = null,
                            subTitleText = null,
                            lottieAnimationJson = "lottie_fullservice.json",
                            imageDrawable = null,
                            btnTextId = R.string.is_text_gotIt,
                            titleTextId = R.string.is_orientation_FSRoleIntro4_title,
                            subTitleTextId = R.string.is_orientation_FSRoleIntro4_subTitle
                        ),
                        // hourly pay
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.hourly_pay",
                            titleTextResource = null,
                            subTitleText = hourlyPayDescription,
                            lottieAnimationJson = "lottie_hourlypay.json",
                            imageDrawable = null,
                            btnTextId = R.string.is_text_soundsGood,
                            titleTextId = R.string.is_orientation_FSRoleIntro5_title
                        ),
                        // pay day
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.pay_day",
                            titleTextResource = null,
                            subTitleText = null,
                            lottieAnimationJson = "lottie_pay_calendar.json",
                            imageDrawable = null,
                            btnTextId = CoreUtilsR.string.ok,
                            titleTextId = R.string.is_orientation_FSRoleIntro6_title,
                            subTitleTextId = R.string.is_orientation_FSRoleIntro6_subTitle
                        ),
                        LegacyStep(
                            trackingAction = "shopper_orientation.fs_role_intro",
                            trackingEventState = "fs_role_intro.tips.pickup_hours",
                            titleTextResource = null,
                            subTitleText = null,
                            lottieAnimationJson = "lottie_pickuphours.json",
                            imageDrawable = null,
                            btnTextId = R.string.is_text_letsPickUpHours,
                            titleTextId = R.string.is_orientation_FSRoleIntro7_title,
                            subTitleTextId = R.string.is_orientation_FSRoleIntro7_subTitle
                        )
                    )
                } else {
                    // Reached only when hourlyPayDescription is absent or null. No partial array
                    // is returned, so a caller with the rapid flag off must populate this key
                    // before asking for ID_FS_ROLE_INTRO.
                    throw IllegalArgumentException("We need the dynamic content!")
                }
            }
        }
        // Both keys must be present for this branch to return anything. The caller's values feed
        // only the first of the three steps.
        identifier == OrientationIdentifier.ID_HOURS_ACCESSIBILITY -> {
            // Both lookups run before the null check, so a non-String value under either key
            // raises ClassCastException, even when the other key is missing. As above, only null
            // values reach the IllegalArgumentException path.
            val earlyAccessHoursTitle =
                dynamicContent["earlyAccessHoursStep1Title"] as String?
            val earlyAccessHoursSubTitle =
                dynamicContent["earlyAccessHoursStep1SubTitle"] as String?

            if (earlyAccessHoursTitle != null && earlyAccessHoursSubTitle != null) {
                // Three steps. The first step's title is wrapped in TextResource.Dynamic, whose
                // lambda returns the captured string. The smart cast from the null check holds
                // inside the lambda because the value is a local val. That first step passes no
                // title or subtitle id: its subtitle is the second looked-up string passed as
                // plain text. The second and third steps use fixed drawables and string ids only.
                arrayOf(
                    LegacyStep(
                        trackingAction = "shopper_orientation.hours_accessibility",
                        trackingEventState = "hours_accessibility.tips.intro",
                        titleTextResource = ISOrientationData.TextResource.Dynamic { earlyAccessHoursTitle },
                        subTitleText = earlyAccessHoursSubTitle,
                        lottieAnimationJson = null,
                        imageDrawable = R.drawable.early_access_hours_1,
                        btnTextId = R.string.is_text_tellMeMore
                    ),
                    LegacyStep(
                        trackingAction = "shopper_orientation.hours_accessibility",
                        trackingEventState = "hours_accessibility.tips.early_access",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = null,
                        imageDrawable = R.drawable.early_access_hours_2,
                        btnTextId = CoreUtilsR.string.ok,
                        titleTextId = R.string.is_orientation_earlyAccessHoursStep2_title,
                        subTitleTextId = R.string.is_orientation_earlyAccessHoursStep2_subTitle
                    ),
                    LegacyStep(
                        trackingAction = "shopper_orientation.hours_accessibility",
                        trackingEventState = "hours_accessibility.tips.regular_access",
                        titleTextResource = null,
                        subTitleText = null,
                        lottieAnimationJson = null,
                        imageDrawable = R.drawable.early_access_hours_3,
                        btnTextId = R.string.is_text_soundsGood,
                        titleTextId = R.string.is_orientation_earlyAccessHoursStep3_title,
                        subTitleTextId = R.string.is_orientation_earlyAccessHoursStep3_subTitle
                    )
                )
            } else {
                // Thrown when either string is null. For example, a map with only
                // earlyAccessHoursStep1Title set still throws, because the && needs both values to
                // be non-null.
                throw IllegalArgumentException("We need the dynamic content!")
            }
        }
        // Builds a single step. Its string is passed as trackingAction and it sets no
        // trackingEventState, the same pattern as the paid_each_batch step in the rapid FS role
        // intro.
        identifier == OrientationIdentifier.ID_PEAK_BOOST -> arrayOf(
            LegacyStep(
                trackingAction = "fs_role_intro.tips.peak_boost",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.orientation_earnings_peakboost,
                btnTextId = R.string.is_text_gotIt,
                titleTextId = R.string.is_orientation_earningsPeakBoost_title,
                subTitleTextId = R.string.is_orientation_earningsPeakBoost_subTitle
            )
        )
        // Builds a single step with a static card image and a will-do button. It sets both a
        // trackingAction and a trackingEventState, each taken verbatim as written here.
        identifier == OrientationIdentifier.ID_MARQETA -> arrayOf(
            LegacyStep(
                trackingAction = "payment_card.payment_card.marqeta_setup_intro",
                trackingEventState = "marqueta_setup.in_store_card_pickup",
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_hand_holding_instacart_card,
                btnTextId = R.string.is_text_willDo,
                titleTextId = R.string.is_orientation_inStoreCardPickup_title,
                subTitleTextId = R.string.is_orientation_inStoreCardPickup_subtitle
            )
        )
        // Builds two steps that pass no tracking arguments, so both tracking fields take
        // LegacyStep's defaults. The first button is Next and the second uses the core utils okay
        // string. The first drawable comes from the coreui module.
        identifier == OrientationIdentifier.ID_HANDOFF_LIST -> arrayOf(
            LegacyStep(
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = CoreUiR.drawable.ic_handoff_without_logo,
                btnTextId = FulfillmentUtilsR.string.is_next,
                titleTextId = R.string.is_orientation_handoffList_title,
                subTitleTextId = R.string.is_orientation_handoffList_subTitle
            ),
            LegacyStep(
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.orientation_call_customer,
                btnTextId = CoreUtilsR.string.okay,
                titleTextId = R.string.is_orientation_handoffList_contactCustomer_title,
                subTitleTextId = R.string.is_orientation_handoffList_contactCustomer_subTitle
            )
        )
        // Returns the shared top-level array itself rather than a copy. Every call with this
        // identifier gets the same instance, unlike the other branches, which build a new array
        // per call.
        identifier == OrientationIdentifier.ID_SHOPPER_METRICS -> shopperQualityMetricsSteps
        // Builds three steps, all using the FullScreen.Animation layout and one shared
        // trackingAction, with event states intro, list and accept. Only the first step passes
        // subTitle2TextId, and no other step in this function sets that field.
        identifier == OrientationIdentifier.ID_BACKGROUND_CHECK_ON_DEMAND -> arrayOf(
                 LegacyStep(
                     trackingAction = "shopper_orientations.background_check.batch_list",
                     trackingEventState = "intro",
                     contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
                     titleTextResource = null,
                     subTitleText = null,
                     lottieAnimationJson = null,
                     imageDrawable = R.drawable.ic_orientation_on_demand_background_check_intro,
                     btnTextId = R.string.is_orientation_on_demand_background_check_intro_button_text,
                     titleTextId = R.string.is_orientation_on_demand_background_check_intro_title,
                     subTitleTextId = R.string.is_orientation_on_demand_background_check_intro_subtitle,
                     subTitle2TextId = R.string.is_orientation_on_demand_background_check_intro_subtitle_2
                 ),
                 LegacyStep(
                     trackingAction = "shopper_orientations.background_check.batch_list",
                     trackingEventState = "list",
                     contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
                     titleTextResource = null,
                     subTitleText = null,
                     lottieAnimationJson = null,
                     imageDrawable = R.drawable.orientation_batch_list_no_map_list_step,
                     btnTextId = R.string.is_orientation_on_demand_list_background_check_button_text,
                     titleTextId = R.string.is_orientation_on_demand_list_background_check_title,
                     subTitleTextId = R.string.is_orientation_on_demand_list_background_check_subtitle
                 ),
                 LegacyStep(
                     trackingAction = "shopper_orientations.background_check.batch_list",
                     trackingEventState = "accept",
                     contentLayout = ISOrientationData.ContentLayout.FullScreen.Animation,
                     titleTextResource = null,
                     subTitleText = null,
                     lottieAnimationJson = null,
                     imageDrawable = R.drawable.orientation_batch_list_map_batch_choice_step,
                     btnTextId = R.string.is_orientation_on_demand_single_batch_bgc_accept_button_text,
                     titleTextId = R.string.is_orientation_on_demand_accept_background_check_title,
                     subTitleTextId = R.string.is_orientation_on_demand_accept_background_check_subtitle
                 )
             )
        // Builds five steps with the FullScreen.LargeAnimation layout and no tracking arguments.
        // Each step's drawable follows its position, from image 1 to image 5. The first four
        // buttons are Next and the last is Done, so the final entry is the one that closes the
        // flow.
        identifier == OrientationIdentifier.ID_SCHEDULE_AHEAD_REDESIGN -> arrayOf(
                LegacyStep(
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    titleTextResource = null,
                    subTitleText = null,
                    lottieAnimationJson = null,
                    imageDrawable = R.drawable.is_schedule_orientation_1,
                    btnTextId = FulfillmentUtilsR.string.is_next,
                    titleTextId = R.string.is_schedule_orientation_1_title,
                    subTitleTextId = R.string.is_schedule_orientation_1_subtitle
                ),
                LegacyStep(
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    titleTextResource = null,
                    subTitleText = null,
                    lottieAnimationJson = null,
                    imageDrawable = R.drawable.is_schedule_orientation_2,
                    btnTextId = FulfillmentUtilsR.string.is_next,
                    titleTextId = R.string.is_schedule_orientation_2_title,
                    subTitleTextId = R.string.is_schedule_orientation_2_subtitle
                ),
                LegacyStep(
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    titleTextResource = null,
                    subTitleText = null,
                    lottieAnimationJson = null,
                    imageDrawable = R.drawable.is_schedule_orientation_3,
                    btnTextId = FulfillmentUtilsR.string.is_next,
                    titleTextId = R.string.is_schedule_orientation_3_title,
                    subTitleTextId = R.string.is_schedule_orientation_3_subtitle
                ),
                LegacyStep(
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    titleTextResource = null,
                    subTitleText = null,
                    lottieAnimationJson = null,
                    imageDrawable = R.drawable.is_schedule_orientation_4,
                    btnTextId = FulfillmentUtilsR.string.is_next,
                    titleTextId = R.string.is_schedule_orientation_4_title,
                    subTitleTextId = R.string.is_schedule_orientation_4_subtitle
                ),
                LegacyStep(
                    contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                    titleTextResource = null,
                    subTitleText = null,
                    lottieAnimationJson = null,
                    imageDrawable = R.drawable.is_schedule_orientation_5,
                    btnTextId = R.string.is_done,
                    titleTextId = R.string.is_schedule_orientation_4_title,
                    subTitleTextId = R.string.is_schedule_orientation_4_subtitle
                    )
        )
        // Builds a single step with a static image, a got-it button and no tracking arguments.
        identifier == OrientationIdentifier.ID_BAG_SCAN_OUT -> arrayOf(
            LegacyStep(
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.orientation_bag_scan_out,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = R.string.is_orientation_bagScanOut_title,
                subTitleTextId = R.string.is_orientation_bagSCanOut_subTitle
                )
        )
        // Builds two LargeAnimation steps that share a trackingAction and set no
        // trackingEventState. The first step gives only a title id and a learn-more button. The
        // second step adds a subtitle id and closes with got-it.
        identifier == OrientationIdentifier.ID_DRIVE_AND_PICK_DASHBOARD -> arrayOf(
            LegacyStep(
                trackingAction = "shopper_orientation.drive_and_pick_dashboard",
                contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_shop_only_announcement_1,
                btnTextId = R.string.text_learn_more,
                titleTextId = R.string.is_orientation_drive_and_pick_screen1_title
            ),
            LegacyStep(
                trackingAction = "shopper_orientation.drive_and_pick_dashboard",
                contentLayout = ISOrientationData.ContentLayout.FullScreen.LargeAnimation,
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_shop_only_announcement_2_alt,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = R.string.is_orientation_drive_and_pick_screen2_title,
                subTitleTextId = R.string.is_orientation_drive_and_pick_screen2_subtitle
            ))
        // Builds a single step with a static image and the core utils dismiss label, and passes no
        // tracking arguments.
        identifier == OrientationIdentifier.ID_BLUE_STAR_QBP -> arrayOf(
            LegacyStep(
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.is_orientation_blue_star_qbp,
                btnTextId = CoreUtilsR.string.text_dismiss,
                titleTextId = R.string.is_orientation_blue_star_qbp_title,
                subTitleTextId = R.string.is_orientation_blue_star_qbp_subtitle
            )
        )
        // This is the only branch that uses orientationRoulette, reaching its client to evaluate
        // the experiment. Nothing here catches exceptions, so any exception from
        // Features.newExperiment or evaluate propagates to the caller instead of falling back to
        // the original drawable.
        identifier == OrientationIdentifier.ID_MMB_START_SHOPPING -> {
            // The experiment is built and evaluated again on every call with this identifier,
            // since nothing here caches the result. The comparison is exact and case-sensitive,
            // so a result such as
            // "control" in lower case also selects the v2 drawable.
            val experiment = Features.newExperiment("pickup_mmbv2_m1")
            // Any variant other than control shows the v2 illustration
            val imageRes =
                if (orientationRoulette.client.evaluate(experiment) != "CONTROL") {
                    // Taken for any result not exactly equal to "CONTROL". For example, a result
                    // of "treatment" selects this drawable.
                    R.drawable.ic_mmb_start_shopping_v2
                } else {
                    // Taken only when evaluate returns exactly "CONTROL".
                    R.drawable.ic_mmb_start_shopping
                }
            // The array holds one step. Only the drawable depends on the experiment result, while
            // the title, subtitle and got-it button are the same for every variant.
            arrayOf(
                LegacyStep(
                    titleTextResource = null,
                    subTitleText = null,
                    lottieAnimationJson = null,
                    imageDrawable = imageRes,
                    btnTextId = FulfillmentUtilsR.string.is_got_it,
                    titleTextId = R.string.is_startShopping_mmb_orientation_title,
                    subTitleTextId = R.string.is_startShopping_mmb_orientation_subTitle
                )
            )
        }
        // Builds a single step that reuses the staging area drawable and takes its title and
        // subtitle from the bag staging module's resources.
        identifier == OrientationIdentifier.ID_MMB_BAG_STAGING -> arrayOf(
            LegacyStep(
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_staging_area_without_logo,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = BagStagingR.string.bag_staging_orientation_mmb_title,
                subTitleTextId = BagStagingR.string.bag_staging_orientation_mmb_subtitle
            )
        )
        // Builds a single step for delivering the rest of the batch. It uses a static drawable,
        // this module's strings and a got-it button, and passes no tracking arguments.
        identifier == OrientationIdentifier.ID_MMB_DELIVERY -> arrayOf(
            LegacyStep(
                titleTextResource = null,
                subTitleText = null,
                lottieAnimationJson = null,
                imageDrawable = R.drawable.ic_mmb_deliver_rest_of_batch,
                btnTextId = FulfillmentUtilsR.string.is_got_it,
                titleTextId = R.string.is_orientation_mmb_delivery_title,
                subTitleTextId = R.string.is_orientation_mmb_delivery_subtitle
            )
        )
        else -> throw RuntimeException("unrecognized orientation identifier ${identifier.identifier}")
    }
}
