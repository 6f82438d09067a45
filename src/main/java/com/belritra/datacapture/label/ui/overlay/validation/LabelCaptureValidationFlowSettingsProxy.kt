/*
 * Declares the contract shared by the settings class and its adapter: access to the native
 * settings object plus six text properties. The ProxyAdapter annotation names the native class,
 * and each property's getter and setter carry a ProxyFunction tag whose property string equals the
 * Kotlin name.
 */
package com.belritra.datacapture.label.ui.overlay.validation

import com.belritra.datacapture.label.internal.module.ui.overlay.NativeValidationFlowSettings
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeValidationFlowSettings::class)
interface LabelCaptureValidationFlowSettingsProxy {

    /**
     * Gives callers such as the overlay the underlying native object so settings can be applied to
     * it.
     */
    @NativeImpl
    fun _impl(): NativeValidationFlowSettings

    @get:ProxyFunction(property = "manualInputButtonText")
    @set:ProxyFunction(property = "manualInputButtonText")
    var manualInputButtonText: String

    @get:ProxyFunction(property = "missingFieldsHintText")
    @set:ProxyFunction(property = "missingFieldsHintText")
    var missingFieldsHintText: String

    @get:ProxyFunction(property = "requiredFieldErrorText")
    @set:ProxyFunction(property = "requiredFieldErrorText")
    var requiredFieldErrorText: String

    @get:ProxyFunction(property = "standbyHintText")
    @set:ProxyFunction(property = "standbyHintText")
    var standbyHintText: String

    @get:ProxyFunction(property = "validationErrorText")
    @set:ProxyFunction(property = "validationErrorText")
    var validationErrorText: String

    @get:ProxyFunction(property = "validationHintText")
    @set:ProxyFunction(property = "validationHintText")
    var validationHintText: String
}
