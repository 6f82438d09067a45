/*
 * Converts between native label objects and their public label types in both directions, with each
 * function marked as a proxy converter inside a factory that also includes the core and barcode
 * factories. Wrapping builds a new public object around the native one, and unwrapping returns
 * what the wrapper's _impl() gives back. List converters pass each element through a single-item
 * conversion, keeping order, so an empty list gives an empty list.
 */
package com.belritra.datacapture.label.internal.sdk

import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.label.LabelFieldDefinitionImpl
import com.belritra.datacapture.label.capture.LabelFieldDefinition
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelDateResult
import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel
import com.belritra.datacapture.label.internal.module.data.NativeLabelDateResult
import com.belritra.datacapture.label.internal.module.data.NativeLabelField
import com.belritra.datacapture.tools.internal.sdk.ProxyConverter
import com.belritra.datacapture.tools.internal.sdk.ProxyConverterFactory

@ProxyConverterFactory(
    includes = [CoreNativeTypeFactory::class, BarcodeNativeTypeFactory::class]
)
object LabelNativeTypeFactory {

    @ProxyConverter
    fun convert(source: NativeLabelField): LabelField {
        return LabelField(source)
    }

    @ProxyConverter
    fun convertCapturedLabels(source: ArrayList<NativeCapturedLabel>): List<CapturedLabel> {
        // Resolves to the NativeCapturedLabel overload below, so each element is wrapped in a new
        // CapturedLabel.
        return source.map { convert(it) }
    }

    @ProxyConverter
    fun convertLabelFields(source: ArrayList<NativeLabelField>): List<LabelField> {
        return source.map { convert(it) }
    }

    @ProxyConverter
    fun convert(source: LabelField): NativeLabelField {
        return source._impl()
    }

    @ProxyConverter
    fun convert(source: NativeCapturedLabel): CapturedLabel {
        return CapturedLabel(source)
    }

    @ProxyConverter
    fun convert(source: CapturedLabel): NativeCapturedLabel {
        return source._impl()
    }

    @ProxyConverter
    fun convert(source: LabelDateResult): NativeLabelDateResult {
        return source._impl()
    }

    @ProxyConverter
    fun convert(source: NativeLabelDateResult): LabelDateResult {
        return LabelDateResult(source)
    }

    @ProxyConverter
    fun convert(fieldDefinitions: ArrayList<NativeLabelFieldDefinition>): List<LabelFieldDefinition> {
        // Unlike the other list converters, this one builds LabelFieldDefinitionImpl objects
        // directly, which are returned as the LabelFieldDefinition interface.
        return fieldDefinitions.map { LabelFieldDefinitionImpl(it) }
    }

}
