// Stand-in for the scanning SDK's TextField: a label field definition read by text recognition, with
// its builder base.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeTextField
import com.belritra.datacapture.tools.internal.sdk.ProxyBaseClass

@ProxyBaseClass(NativeTextField::class)
interface TextField : LabelFieldDefinition {
    abstract class TextFieldBuilder<BuilderType : TextFieldBuilder<BuilderType, FieldType>, FieldType : TextField>(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder?
    ) : LabelFieldDefinition.LabelFieldDefinitionBuilder<BuilderType, FieldType>(labelDefinitionBuilder)
}
