package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.internal.module.capture.NativeLabelDefinition
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Wraps a NativeLabelDefinition. Name and fields are read through the adapter from the native
 * object on every access, so this class holds no copies of its own.
 */
class LabelDefinition(
    impl: NativeLabelDefinition
) : LabelDefinitionProxy {

    /**
     * The adapter owns the native reference that _impl returns, and both getters delegate to it.
     */
    private val adapter: LabelDefinitionProxyAdapter = LabelDefinitionProxyAdapter(impl)

    /**
     * Converts each field to its native definition in list order and passes a new ArrayList, so
     * the native definition is created once, here. Later changes to the given list do not reach
     * it. An empty list is passed through as is.
     */
    private constructor(name: String, fields: List<LabelFieldDefinition>) : this(
        NativeLabelDefinition.create(
            name,
            fields.map { it._labelFieldDefinitionImpl() }.toArrayList()
        )
    )

    @NativeImpl
    override fun _impl(): NativeLabelDefinition = adapter._impl()

    @ProxyFunction(
        nativeName = "getFieldDefinitions",
        property = "fields"
    )
    override val fields: List<LabelFieldDefinition>
        get() = adapter.fields

    @ProxyFunction(
        nativeName = "getName",
        property = "name"
    )
    override val name: String
        get() = adapter.name

    /**
     * A null settings builder is allowed; only buildFluent needs it.
     */
    class LabelDefinitionBuilder @JvmOverloads constructor(
        private val labelCaptureSettingsBuilder: LabelCaptureSettings.LabelCaptureSettingsBuilder? = null
    ) {

        /**
         * Field builders append to this list from their buildFluent, so it cannot be private.
         * Order of insertion is the order sent to the native side.
         */
        internal val _fieldDefinitions: ArrayList<LabelFieldDefinition> = arrayListOf()

        /**
         * Empty until set; build forwards it only when non-empty.
         */
        private var hiddenProperties: MutableMap<String, Any> = mutableMapOf()

        /**
         * Builds the [LabelDefinition] with all the previously added [LabelFieldDefinition]
         * @param name The name of the label definition
         * @return The new [LabelDefinition] instance
         */
        fun build(name: String): LabelDefinition {
            // Takes the fields collected so far. Calling build again creates another native
            // definition from the then-current list.
            val definition = LabelDefinition.create(name, _fieldDefinitions)
            // An empty map skips the native call, so nothing is sent when no hidden property was
            // set.
            if (hiddenProperties.isNotEmpty()) {
                // Hidden properties are serialized to a JSON string and applied after creation,
                // because the create call takes only name and fields.
                definition._impl().setHiddenProperties(hiddenProperties.toJsonString())
            }
            return definition
        }

        /**
         * Builds the [LabelDefinition] with all the previously added [LabelFieldDefinition]
         * and returns the [LabelCaptureSettings.LabelCaptureSettingsBuilder], so that this can be used
         * in a fluent approach.
         * @param name The name of the label definition
         * @return The [LabelCaptureSettings.LabelCaptureSettingsBuilder] with the newly added
         *  [LabelDefinition] instance
         */
        fun buildFluent(name: String): LabelCaptureSettings.LabelCaptureSettingsBuilder {
            // Throws IllegalArgumentException when this builder was made without a settings
            // builder, as builder() does. After the check the property is smart-cast to non-null.
            require(labelCaptureSettingsBuilder != null) {
                "The parameter labelCaptureSettingsBuilder of type LabelCaptureSettings.Builder must not be null."
            }
            // Adds the native object, not the wrapper. Each call appends another definition, so
            // calling buildFluent twice adds two.
            labelCaptureSettingsBuilder._labelDefinitions.add(build(name)._impl())
            return labelCaptureSettingsBuilder
        }

        /**
         * Adds a [CustomBarcode]
         * @return The newly created builder.
         */
        fun addCustomBarcode(): CustomBarcode.CustomBarcodeBuilder {
            // The returned field builder is bound to this builder, so its buildFluent appends the
            // field here.
            return CustomBarcode.CustomBarcodeBuilder(this)
        }

        /**
         * Adds a custom [CustomBarcode] and sets its properties in place via a function object.
         * @param name The custom barcode name.
         * @param func A function object to modify the [CustomBarcode] instance in place.
         */
        fun customBarcode(
            name: String,
            func: CustomBarcode.CustomBarcodeBuilder.() -> Unit
        ) {
            // func configures the builder before buildFluent builds the field and appends it here.
            // This returns Unit, so unlike the add overloads it does not chain.
            val builder = CustomBarcode.CustomBarcodeBuilder(this)
            func(builder)
            // The missing-parent error cannot occur here because the builder was constructed with
            // this.
            builder.buildFluent(name)
        }

        /**
         * Add a custom [CustomText].
         * @return The newly created builder.
         */
        fun addCustomText(): CustomText.CustomTextBuilder {
            return CustomText.CustomTextBuilder(this)
        }

        /**
         * Adds a custom [CustomText] and sets its properties in place via a function object.
         * @param name The custom text name.
         * @param func A function object to modify the [CustomText] instance in place.
         */
        fun customText(
            name: String,
            func: CustomText.CustomTextBuilder.() -> Unit
        ) {
            // func has no default here, as in customBarcode, so a configuration block is required.
            val builder = CustomText.CustomTextBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add an [ExpiryDateText].
         * @return The newly created builder.
         */
        fun addExpiryDateText(): ExpiryDateText.ExpiryDateTextBuilder {
            return ExpiryDateText.ExpiryDateTextBuilder(this)
        }

        /**
         * Adds an [ExpiryDateText] and sets its properties in place via a function object.
         * @param name The expiry date text name.
         * @param func A function object to modify the [ExpiryDateText] instance in place.
         */
        fun expiryDateText(
            name: String,
            func: ExpiryDateText.ExpiryDateTextBuilder.() -> Unit = {}
        ) {
            // func defaults to an empty block, which adds the field with its builder defaults.
            val builder = ExpiryDateText.ExpiryDateTextBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add an [ImeiOneBarcode].
         * @return The newly created builder.
         */
        fun addImeiOneBarcode(): ImeiOneBarcode.ImeiOneBarcodeBuilder {
            return ImeiOneBarcode.ImeiOneBarcodeBuilder(this)
        }

        /**
         * Adds an [ImeiOneBarcode] and sets its properties in place via a function object.
         * @param name The IMEI one barcode name.
         * @param func A function object to modify the [ImeiOneBarcode] instance in place.
         */
        fun imeiOneBarcode(
            name: String,
            func: ImeiOneBarcode.ImeiOneBarcodeBuilder.() -> Unit = {}
        ) {
            val builder = ImeiOneBarcode.ImeiOneBarcodeBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add an [ImeiTwoBarcode].
         * @return The newly created builder.
         */
        fun addImeiTwoBarcode(): ImeiTwoBarcode.ImeiTwoBarcodeBuilder {
            return ImeiTwoBarcode.ImeiTwoBarcodeBuilder(this)
        }

        /**
         * Adds an [ImeiTwoBarcode] and sets its properties in place via a function object.
         * @param name The IMEI two barcode name.
         * @param func A function object to modify the [ImeiTwoBarcode] instance in place.
         */
        fun imeiTwoBarcode(
            name: String,
            func: ImeiTwoBarcode.ImeiTwoBarcodeBuilder.() -> Unit = {}
        ) {
            val builder = ImeiTwoBarcode.ImeiTwoBarcodeBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add a [PackingDateText].
         * @return The newly created builder.
         */
        fun addPackingDateText(): PackingDateText.PackingDateTextBuilder {
            return PackingDateText.PackingDateTextBuilder(this)
        }

        /**
         * Adds a [PackingDateText] and sets its properties in place via a function object.
         * @param name The packing date text name.
         * @param func A function object to modify the [PackingDateText] instance in place.
         */
        fun packingDateText(
            name: String,
            func: PackingDateText.PackingDateTextBuilder.() -> Unit = {}
        ) {
            val builder = PackingDateText.PackingDateTextBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add a [PartNumberBarcode].
         * @return The newly created builder.
         */
        fun addPartNumberBarcode(): PartNumberBarcode.PartNumberBarcodeBuilder {
            return PartNumberBarcode.PartNumberBarcodeBuilder(this)
        }

        /**
         * Adds a [PartNumberBarcode] and sets its properties in place via a function object.
         * @param name The part number barcode name.
         * @param func A function object to modify the [PartNumberBarcode] instance in place.
         */
        fun partNumberBarcode(
            name: String,
            func: PartNumberBarcode.PartNumberBarcodeBuilder.() -> Unit = {}
        ) {
            val builder = PartNumberBarcode.PartNumberBarcodeBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add a [SerialNumberBarcode].
         * @return The newly created builder.
         */
        fun addSerialNumberBarcode(): SerialNumberBarcode.SerialNumberBarcodeBuilder {
            return SerialNumberBarcode.SerialNumberBarcodeBuilder(this)
        }

        /**
         * Adds a [SerialNumberBarcode] and sets its properties in place via a function object.
         * @param name The serial number barcode name.
         * @param func A function object to modify the [SerialNumberBarcode] instance in place.
         */
        fun serialNumberBarcode(
            name: String,
            func: SerialNumberBarcode.SerialNumberBarcodeBuilder.() -> Unit = {}
        ) {
            val builder = SerialNumberBarcode.SerialNumberBarcodeBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add a [TotalPriceText].
         * @return The newly created builder.
         */
        fun addTotalPriceText(): TotalPriceText.TotalPriceTextBuilder {
            return TotalPriceText.TotalPriceTextBuilder(this)
        }

        /**
         * Adds a [TotalPriceText] and sets its properties in place via a function object.
         * @param name The total price text name.
         * @param func A function object to modify the [TotalPriceText] instance in place.
         */
        fun totalPriceText(
            name: String,
            func: TotalPriceText.TotalPriceTextBuilder.() -> Unit = {}
        ) {
            val builder = TotalPriceText.TotalPriceTextBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }


        /**
         * Add a [UnitPriceText].
         * @return The newly created builder.
         */
        fun addUnitPriceText(): UnitPriceText.UnitPriceTextBuilder {
            return UnitPriceText.UnitPriceTextBuilder(this)
        }

        /**
         * Adds a [UnitPriceText] and sets its properties in place via a function object.
         * @param name The unit price text name.
         * @param func A function object to modify the [UnitPriceText] instance in place.
         */
        fun unitPriceText(
            name: String,
            func: UnitPriceText.UnitPriceTextBuilder.() -> Unit = {}
        ) {
            val builder = UnitPriceText.UnitPriceTextBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Add a [WeightText].
         * @return The newly created builder.
         */
        fun addWeightText(): WeightText.WeightTextBuilder {
            return WeightText.WeightTextBuilder(this)
        }

        /**
         * Adds a [WeightText] and sets its properties in place via a function object.
         * @param name The weight text name.
         * @param func A function object to modify the [WeightText] instance in place.
         */
        fun weightText(
            name: String,
            func: WeightText.WeightTextBuilder.() -> Unit = {}
        ) {
            val builder = WeightText.WeightTextBuilder(this)
            func(builder)
            builder.buildFluent(name)
        }

        /**
         * Adds an instance of [CustomBarcode] to the [LabelDefinition]
         * @param barcode The barcode to add
         */
        fun addCustomBarcode(barcode: CustomBarcode) = apply {
            // apply returns this builder for chaining. There is no duplicate check, so adding the
            // same instance twice lists it twice.
            _fieldDefinitions.add(barcode)
        }

        /**
         * Adds an instance of [CustomText] to the [LabelDefinition]
         * @param text The text to add
         */
        fun addCustomText(text: CustomText) = apply {
            _fieldDefinitions.add(text)
        }

        /**
         * Adds an instance of [ExpiryDateText] to the [LabelDefinition]
         * @param text The text to add
         */
        fun addExpiryDateText(text: ExpiryDateText) = apply {
            _fieldDefinitions.add(text)
        }

        /**
         * Adds an instance of [ImeiOneBarcode] to the [LabelDefinition]
         * @param barcode The barcode to add
         */
        fun addImeiOneBarcode(barcode: ImeiOneBarcode) = apply {
            _fieldDefinitions.add(barcode)
        }

        /**
         * Adds an instance of [ImeiTwoBarcode] to the [LabelDefinition]
         * @param barcode The barcode to add
         */
        fun addImeiTwoBarcode(barcode: ImeiTwoBarcode) = apply {
            _fieldDefinitions.add(barcode)
        }

        /**
         * Adds an instance of [PackingDateText] to the [LabelDefinition]
         * @param text The text to add
         */
        fun addPackingDateText(text: PackingDateText) = apply {
            _fieldDefinitions.add(text)
        }

        /**
         * Adds an instance of [PartNumberBarcode] to the [LabelDefinition]
         * @param barcode The barcode to add
         */
        fun addPartNumberBarcode(barcode: PartNumberBarcode) = apply {
            _fieldDefinitions.add(barcode)
        }

        /**
         * Adds an instance of [SerialNumberBarcode] to the [LabelDefinition]
         * @param barcode The barcode to add
         */
        fun addSerialNumberBarcode(barcode: SerialNumberBarcode) = apply {
            _fieldDefinitions.add(barcode)
        }

        /**
         * Adds an instance of [TotalPriceText] to the [LabelDefinition]
         * @param text The text to add
         */
        fun addTotalPriceText(text: TotalPriceText) = apply {
            _fieldDefinitions.add(text)
        }

        /**
         * Adds an instance of [UnitPriceText] to the [LabelDefinition]
         * @param text The text to add
         */
        fun addUnitPriceText(text: UnitPriceText) = apply {
            _fieldDefinitions.add(text)
        }

        /**
         * Adds an instance of [WeightText] to the [LabelDefinition]
         * @param text The text to add
         */
        fun addWeightText(text: WeightText) = apply {
            _fieldDefinitions.add(text)
        }

        /**
         * Use this to add custom properties that have not been explicitly defined in the SDK yet.
         *
         * @param hiddenProperties Custom properties for the LabelDefinition.
         */
        fun setHiddenProperties(hiddenProperties: Map<String, Any>) = apply {
            // Replaces the whole map with a copy. Entries set earlier through setHiddenProperty
            // are discarded, and later changes to the caller's map are not seen.
            this.hiddenProperties = hiddenProperties.toMutableMap()
        }

        /**
         * Sets a hidden property that has not been explicitly defined in the SDK yet.
         *
         * @param key The key of the hidden property.
         * @param value The value of the hidden property.
         */
        fun setHiddenProperty(key: String, value: Any) = apply {
            // Overwrites any existing value for the key. When called after setHiddenProperties, it
            // adds to the copy made there.
            this.hiddenProperties[key] = value
        }
    }

    /**
     * builder() passes no settings builder, so buildFluent on its result always throws. create is
     * the public route to the private constructor.
     */
    companion object {
        /**
         * Creates the builder for a [LabelDefinition]
         * @return a new instance of [LabelDefinitionBuilder]
         */
        @JvmStatic
        fun builder() = LabelDefinitionBuilder()

        /**
         * Create a new LabelDefinition instance.
         *
         * @param name The name of the label.
         * @param fields The field definitions belonging to the label.
         * @return A new LabelDefinition instance.
         */
        @JvmStatic
        fun create(name: String, fields: List<LabelFieldDefinition>)
                = LabelDefinition(name, fields)
    }
}
