/*
 * Wraps a native label-capture settings object and delegates every native read and write to it
 * through a proxy adapter. The builder collects label definitions, hidden properties and
 * label-properties JSON, then passes them to a single native create call, which either yields the
 * wrapper or throws. Property access routes a few keys to named native fields, keeps one key only
 * on the Kotlin side, and treats all other keys as native integer properties.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.internal.sdk.utils.JsonUtils
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings
import com.belritra.datacapture.label.internal.module.capture.NativeLabelDefinition
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import org.json.JSONException

/**
 * The constructor is internal, so callers get instances only through the builder, loadFromString
 * or _fromNativeSettings.
 */
class LabelCaptureSettings internal constructor(
    impl: NativeLabelCaptureSettings
) : LabelCaptureSettingsProxy {

    private val proxyAdapter = LabelCaptureSettingsProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeLabelCaptureSettings = proxyAdapter._impl()

    /**
     * Provide access to the internal Label Capture blueprint JSON object
     */
    fun get_blueprintJson(): String {
        return _impl().blueprintJson
    }

    private var advancedOverlayAnchorToField: String? = null

    /**
     * The setter keeps the Kotlin object for reads and forwards its native form; assigning null
     * forwards null.
     */
    var locationSelection: LocationSelection? = null
        set(value) {
            field = value
            _impl().setLocationSelection(value?._locationSelectionImpl())
        }

    /**
     * The anchor key is answered from the Kotlin-side field and never reaches native code; any
     * unlisted key is read as a native integer property.
     */
    fun getProperty(key: String): Any? {
        return when (key) {
            "ADVANCED_OVERLAY_ANCHOR_TO_FIELD" -> advancedOverlayAnchorToField
            "licensee" -> _impl().licensee
            "licenseKey" -> _impl().licenseKey
            else -> _impl().getIntProperty(key)
        }
    }

    /**
     * For the string keys the cast throws ClassCastException on a non-String value; for other keys
     * only Int values are forwarded, so setProperty("x", 2.0) does nothing.
     */
    fun setProperty(key: String, value: Any) {
        when (key) {
            "ADVANCED_OVERLAY_ANCHOR_TO_FIELD" -> {
                advancedOverlayAnchorToField = value as String
            }
            "licensee" -> _impl().licensee = (value as String)
            "licenseKey" -> _impl().licenseKey = (value as String)
            else -> if (value is Int) {
                _impl().setIntProperty(key, value)
            }
        }
    }

    companion object {
        @JvmStatic
        fun builder(): LabelCaptureSettingsBuilder = LabelCaptureSettingsBuilder()

        /**
         * The native result carries either settings or an error message, which is rethrown as
         * IllegalArgumentException.
         */
        internal fun loadFromString(string: String): LabelCaptureSettings {
            return NativeLabelCaptureSettings.loadFromString(string)
                .match({ LabelCaptureSettings(it) }, { throw IllegalArgumentException(it) })
        }

        @JvmStatic
        fun _fromNativeSettings(
            settings: NativeLabelCaptureSettings
        ): LabelCaptureSettings {
            return LabelCaptureSettings(settings)
        }
    }

    class LabelCaptureSettingsBuilder {

        /**
         * Holds native definitions in the order they were added, and build passes that order to
         * native code.
         */
        internal val _labelDefinitions: ArrayList<NativeLabelDefinition> = arrayListOf()
        private var hiddenProperties: MutableMap<String, Any> = mutableMapOf()
        private var labelProperties: String = ""

        fun addLabel(label: LabelDefinition): LabelCaptureSettingsBuilder {
            _labelDefinitions.add(label._impl())
            return this
        }

        // Kotlin-specific API that uses syntactic sugar. Java users may still use
        // the ordinary addLabel() method that takes in a LabelDefinition.
        fun addLabel(): LabelDefinition.LabelDefinitionBuilder = LabelDefinition.LabelDefinitionBuilder(this)

        /**
         * Runs the given block on a fresh definition builder bound to this settings builder, then
         * calls buildFluent with the name.
         */
        fun label(name: String, func: LabelDefinition.LabelDefinitionBuilder.() -> Unit) {
            val labelDefinitionBuilder = LabelDefinition.LabelDefinitionBuilder(this)
            labelDefinitionBuilder.func()
            labelDefinitionBuilder.buildFluent(name)
        }

        fun setHiddenProperties(hiddenProperties: Map<String, Any>): LabelCaptureSettingsBuilder {
            // The map is copied into a new mutable map, so later setHiddenProperty calls never
            // modify the caller's map.
            this.hiddenProperties = hiddenProperties.toMutableMap()
            return this
        }

        fun setHiddenProperty(key: String, value: Any): LabelCaptureSettingsBuilder {
            this.hiddenProperties[key] = value
            return this
        }

        @Throws(JSONException::class)
        fun setLabelProperties(labelProperties: Any): LabelCaptureSettingsBuilder {
            // Any object is serialised to a JSON string, which replaces earlier label properties;
            // serialisation errors surface as JSONException.
            this.labelProperties = JsonUtils.jsonFromObject(labelProperties)
            return this
        }

        fun build(): LabelCaptureSettings {
            return NativeLabelCaptureSettings.create(
                this._labelDefinitions,
                if (this.hiddenProperties.isNotEmpty()) {
                    this.hiddenProperties.toJsonString()
                } else {
                    ""
                },
                this.labelProperties
            ).match({
                LabelCaptureSettings(it)
            }, {
                // A native creation failure becomes an IllegalStateException carrying the native
                // message.
                throw IllegalStateException(it)
            })
        }
    }
}
