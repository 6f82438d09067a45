/*
 * Exposes the text settings of the validation flow as Kotlin properties backed by a native
 * settings object. Each getter and setter passes through a proxy adapter straight to the native
 * object, so no value is held on the Kotlin side and a read always reports what the native object
 * currently has. Instances come either from newInstance or by wrapping an existing native object,
 * as the overlay does with its current settings.
 */
package com.belritra.datacapture.label.ui.overlay.validation

import com.belritra.datacapture.label.internal.module.ui.overlay.NativeValidationFlowSettings
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

class LabelCaptureValidationFlowSettings(
    impl: NativeValidationFlowSettings
) : LabelCaptureValidationFlowSettingsProxy {

    /**
     * Built from the same native object passed to the constructor, so _impl returns that object,
     * not a copy.
     */
    private val proxyAdapter = LabelCaptureValidationFlowSettingsProxyAdapter(impl)

    companion object {
        @JvmStatic
        fun newInstance(): LabelCaptureValidationFlowSettings {
            // Each call creates a fresh native settings object with its own starting values.
            val settings = NativeValidationFlowSettings.create()
            return LabelCaptureValidationFlowSettings(settings)
        }
    }

    @NativeImpl
    override fun _impl(): NativeValidationFlowSettings =
        proxyAdapter._impl()

    /**
     * Every property below follows this pattern: the ProxyFunction name equals the Kotlin property
     * name, and both accessors defer to the adapter.
     */
    override var manualInputButtonText: String
        @ProxyFunction(property = "manualInputButtonText")
        get() = proxyAdapter.manualInputButtonText

        @ProxyFunction(property = "manualInputButtonText")
        set(value) {
            proxyAdapter.manualInputButtonText = value
        }

    override var missingFieldsHintText: String
        @ProxyFunction(property = "missingFieldsHintText")
        get() = proxyAdapter.missingFieldsHintText

        @ProxyFunction(property = "missingFieldsHintText")
        set(value) {
            proxyAdapter.missingFieldsHintText = value
        }

    override var requiredFieldErrorText: String
        @ProxyFunction(property = "requiredFieldErrorText")
        get() = proxyAdapter.requiredFieldErrorText

        @ProxyFunction(property = "requiredFieldErrorText")
        set(value) {
            proxyAdapter.requiredFieldErrorText = value
        }

    override var standbyHintText: String
        @ProxyFunction(property = "standbyHintText")
        get() = proxyAdapter.standbyHintText

        @ProxyFunction(property = "standbyHintText")
        set(value) {
            proxyAdapter.standbyHintText = value
        }

    override var validationErrorText: String
        @ProxyFunction(property = "validationErrorText")
        get() = proxyAdapter.validationErrorText

        @ProxyFunction(property = "validationErrorText")
        set(value) {
            proxyAdapter.validationErrorText = value
        }

    override var validationHintText: String
        @ProxyFunction(property = "validationHintText")
        get() = proxyAdapter.validationHintText

        @ProxyFunction(property = "validationHintText")
        set(value) {
            proxyAdapter.validationHintText = value
        }

}
