/*
 * Implements the settings contract by calling the matching get and set methods of a native
 * settings object for each of the six text properties. Nothing is cached, so each read goes to the
 * native object and each write replaces the native value at once. The settings class owns one of
 * these per instance.
 */
package com.belritra.datacapture.label.ui.overlay.validation

import com.belritra.datacapture.label.internal.module.ui.overlay.NativeValidationFlowSettings
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * proxyCache defaults to the global cache and is not read anywhere in this class.
 */
internal class LabelCaptureValidationFlowSettingsProxyAdapter(
    private val nativeSettings: NativeValidationFlowSettings,
    internal val proxyCache: ProxyCache = globalProxyCache
) : LabelCaptureValidationFlowSettingsProxy {

    override fun _impl(): NativeValidationFlowSettings {
        return nativeSettings
    }

    /**
     * The other five properties repeat this shape, each mapped to its own native getter and setter
     * pair.
     */
    override var manualInputButtonText: String
        get() {
            return nativeSettings.getManualInputButtonText()
        }
        set(value) {
            nativeSettings.setManualInputButtonText(value)
        }

    override var missingFieldsHintText: String
        get() {
            return nativeSettings.getMissingFieldsHintText()
        }
        set(value) {
            nativeSettings.setMissingFieldsHintText(value)
        }

    override var requiredFieldErrorText: String
        get() {
            return nativeSettings.getRequiredFieldErrorText()
        }
        set(value) {
            nativeSettings.setRequiredFieldErrorText(value)
        }

    override var standbyHintText: String
        get() {
            return nativeSettings.getStandbyHintText()
        }
        set(value) {
            nativeSettings.setStandbyHintText(value)
        }

    override var validationErrorText: String
        get() {
            return nativeSettings.getValidationErrorText()
        }
        set(value) {
            nativeSettings.setValidationErrorText(value)
        }

    override var validationHintText: String
        get() {
            return nativeSettings.getValidationHintText()
        }
        set(value) {
            nativeSettings.setValidationHintText(value)
        }
}
