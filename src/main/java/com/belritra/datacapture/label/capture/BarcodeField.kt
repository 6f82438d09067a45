/*
 * Defines a label field that is read from a barcode, plus a generic builder that turns chosen
 * symbologies into enabled native symbology settings. The builder keeps one capture settings
 * object and looks up each symbology's native settings from it. Every setter replaces the whole
 * list rather than adding to it, and returns the concrete builder through getThis so calls can be
 * chained.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.label.internal.module.capture.NativeBarcodeField
import com.belritra.datacapture.tools.internal.sdk.ProxyBaseClass

@ProxyBaseClass(NativeBarcodeField::class)
interface BarcodeField : LabelFieldDefinition {

    val symbologies: Iterable<SymbologySettings>

    /**
     * The self-referencing BuilderType lets the shared setters return the subclass builder, such
     * as CustomBarcodeBuilder, without casts.
     */
    abstract class BarcodeFieldBuilder<BuilderType : BarcodeFieldBuilder<BuilderType, FieldType>, FieldType : BarcodeField>(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder?
    ) : LabelFieldDefinition.LabelFieldDefinitionBuilder<BuilderType, FieldType>(labelDefinitionBuilder) {

        private val barcodeCaptureSettings: BarcodeCaptureSettings = BarcodeCaptureSettings()

        // Holds what build passes on; it starts empty, so a field built without any symbology
        // setter call carries no symbologies.
        var symbologySettings: Iterable<NativeSymbologySettings> = emptyList()

        // Every symbology set here is enabled in the native settings.
        var symbologies: Iterable<Symbology>
            get() = symbologySettings.map { it.symbology }
            set(value) {
                symbologySettings = value.map {
                    barcodeCaptureSettings._impl()
                        .getSymbologySettings(it)
                        .apply { setEnabled(true) }
                }
            }

        fun setSymbologies(vararg symbologies: Symbology): BuilderType {
            this.symbologies = symbologies.toList()
            return getThis()
        }

        // Only the symbology of the given settings is read. Its native settings come from this
        // builder's capture settings, are enabled, and replace any earlier list.
        fun setSymbology(symbology: SymbologySettings): BuilderType {
            symbologySettings = listOf(
                barcodeCaptureSettings._impl()
                    .getSymbologySettings(symbology.symbology)
                    .apply { setEnabled(true) }
            )
            return getThis()
        }

        fun setSymbologies(symbologies: Iterable<Symbology>): BuilderType {
            this.symbologies = symbologies
            return getThis()
        }

        fun setSymbology(symbology: Symbology): BuilderType {
            symbologySettings = listOf(
                barcodeCaptureSettings._impl()
                    .getSymbologySettings(symbology)
                    .apply { setEnabled(true) }
            )
            return getThis()
        }
    }
}
