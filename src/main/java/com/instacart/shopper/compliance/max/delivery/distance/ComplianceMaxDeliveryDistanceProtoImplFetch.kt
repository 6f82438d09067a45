/*
 * Loads the max delivery distance preference on the I/O dispatcher and converts the response into
 * a ComplianceMaxDeliveryDistanceServiceModel. Each nested message is read inside its own
 * ValidationScope, whose name labels the checks made at that level. Missing fields and
 * inconsistent stepper numbers are flagged. Every value is still copied into the model as
 * received, so callers must cope with nulls and out-of-range numbers.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.compliance.common.ui.data.CalloutBannerServiceModel
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceRequest

import kotlinx.coroutines.withContext

import com.instacart.shopper.compliance.common.ui.data.toServiceModel

internal suspend fun ComplianceMaxDeliveryDistanceProtoImpl.fetch(): ComplianceMaxDeliveryDistanceServiceModel {
    // Runs the service call and the mapping on ioDispatcher, off the caller's thread; an exception
    // from the service call is not caught here and reaches the caller.
    return withContext(ioDispatcher) {
        val response = serviceApi.GetComplianceMaxDeliveryDistancePreference(GetComplianceMaxDeliveryDistancePreferenceRequest())
        ValidationScope("GetComplianceMaxDeliveryDistancePreferenceResponse", null).run {
            val title = response.title
            title.logIfNull("title")
            val description = response.description
            description.logIfNull("description")
            val banner: CalloutBannerServiceModel? = response.banner?.toServiceModel()
            val stepper = response.stepper
            stepper.logIfNull("stepper")
            // A null stepper gives a null stepperModel instead of a failure, and a null config
            // below is handled the same way.
            val stepperModel = if (stepper != null) {
                with(ValidationScope("MaxDistanceStepper", null)) {
                    val stepperTitle = stepper.title
                    val editable = stepper.editable
                    val isOn = stepper.is_on
                    val config = stepper.config
                    config.logIfNull("config")
                    val configModel = if (config != null) {
                        with(ValidationScope("MaxDistanceStepper.StepperConfig", null)) {
                            val initialValue = config.initial_value
                            // The condition is true when initial_value lies outside
                            // min_value..max_value, for example min 1, max 10 and initial 12; the
                            // value is kept either way.
                            initialValue.logIfFalse(
                                config.initial_value !in config.min_value..config.max_value,
                                "initial_value",
                            )
                            val maxValue = config.max_value
                            // Flags an inverted range such as min 5 and max 1; 5..1 is then an
                            // empty range, so the initial_value check above trips for any value
                            // too.
                            maxValue.logIfFalse(config.max_value < config.min_value, "max_value")
                            val minValue = config.min_value
                            val stepperInterval = config.stepper_interval
                            stepperInterval.logIfFalse(config.stepper_interval < 0f, "stepper_interval")
                            StepperServiceModel.StepperConfigServiceModel(
                                initialValue,
                                maxValue,
                                minValue,
                                stepperInterval,
                                config.unit_label,
                            )
                        }
                    } else {
                        null
                    }
                    StepperServiceModel(stepperTitle, editable, isOn, configModel)
                }
            } else {
                null
            }
            val helpCenterDeeplink = response.help_center_deeplink
            helpCenterDeeplink.logIfNull("help_center_deeplink")
            ComplianceMaxDeliveryDistanceServiceModel(title, description, banner, stepperModel, helpCenterDeeplink)
        }
    }
}
