/*
 * Tracks how many bag labels a shopper has set during bag staging, either as one plain count or
 * split across shelf, fridge, freezer and hot box, and writes both variants to an Android Parcel
 * with hand-written code. The companion factory builds a TemperatureRegulated from bag locations
 * and order items. The add method updates it by returning a new instance rather than changing
 * fields. The rows method turns the per-temperature counts and items into UI row specs, and
 * tempRegulatedQuantitySatisfied checks that each temperature holding items has at least one
 * label. Both variants expose a shared quantity for callers that only need a total.
 */
package com.instacart.shopper.picking.bagstaging

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.StorageTemp
import com.instacart.shopper.ids.shopper.order.toImageBadgeSpec
import com.instacart.shopper.navigation.Route

/**
 * Sealed, so a when over a BagLabelQuantity needs only the Default and TemperatureRegulated
 * branches.
 */
public sealed interface BagLabelQuantity : Parcelable {

    /**
     * A single count of labels with no temperature split; the no-argument form starts at zero.
     */
    public class Default(public override val quantity: Int = 0) : BagLabelQuantity {

        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the count, so createFromParcel must read back exactly one int.
         */
        public override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(quantity)
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Default) {
                return false
            }
            if (quantity != other.quantity) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // The hash is the count itself, which matches equals comparing only quantity.
            return quantity
        }

        public override fun toString(): String {
            return "Default(quantity=" + quantity + ')'
        }

        public class Creator : Parcelable.Creator<Default> {
            public override fun createFromParcel(`in`: Parcel): Default {
                return Default(`in`.readInt())
            }

            public override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls<Default>(size)
            }
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<Default> = Creator()
        }
    }

    /**
     * The four counts are label counts per temperature, and the four lists are the order items
     * belonging to each temperature. They are set independently, so a count can be nonzero with no
     * items, or zero with items.
     */
    public class TemperatureRegulated(
        public val shelfQuantity: Int,
        public val fridgeQuantity: Int,
        public val freezerQuantity: Int,
        public val hotBoxQuantity: Int,
        public val shelfItems: List<ISOrderItem>,
        public val fridgeItems: List<ISOrderItem>,
        public val freezerItems: List<ISOrderItem>,
        public val hotBoxItems: List<ISOrderItem>,
    ) : BagLabelQuantity {


        /**
         * Empty state with every count at zero and no items, for which
         * tempRegulatedQuantitySatisfied returns true.
         */
        public constructor() : this(
            shelfQuantity = 0,
            fridgeQuantity = 0,
            freezerQuantity = 0,
            hotBoxQuantity = 0,
            shelfItems = emptyList(),
            fridgeItems = emptyList(),
            freezerItems = emptyList(),
            hotBoxItems = emptyList()
        )

        public override fun describeContents(): Int {
            return 0
        }

        // Each item list is written as its size followed by the items.
        public override fun writeToParcel(dest: Parcel, flags: Int) {
            // Field order here is the wire format: the four counts, then the four lists in shelf,
            // fridge, freezer, hot box order. Creator.createFromParcel reads them in the same
            // order, so reordering a field or adding one means changing both methods.
            dest.writeInt(shelfQuantity)
            dest.writeInt(fridgeQuantity)
            dest.writeInt(freezerQuantity)
            dest.writeInt(hotBoxQuantity)
            dest.writeInt(shelfItems.size)
            for (i: ISOrderItem in shelfItems) {
                dest.writeParcelable(i, flags)
            }
            dest.writeInt(fridgeItems.size)
            for (i: ISOrderItem in fridgeItems) {
                dest.writeParcelable(i, flags)
            }
            dest.writeInt(freezerItems.size)
            for (i: ISOrderItem in freezerItems) {
                dest.writeParcelable(i, flags)
            }
            dest.writeInt(hotBoxItems.size)
            for (i: ISOrderItem in hotBoxItems) {
                dest.writeParcelable(i, flags)
            }
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is TemperatureRegulated) {
                return false
            }
            if (shelfQuantity != other.shelfQuantity) {
                return false
            }
            if (fridgeQuantity != other.fridgeQuantity) {
                return false
            }
            if (freezerQuantity != other.freezerQuantity) {
                return false
            }
            if (hotBoxQuantity != other.hotBoxQuantity) {
                return false
            }
            if (shelfItems != other.shelfItems) {
                return false
            }
            if (fridgeItems != other.fridgeItems) {
                return false
            }
            if (freezerItems != other.freezerItems) {
                return false
            }
            if (hotBoxItems != other.hotBoxItems) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination over every field that equals compares, so
            // equal instances hash alike.
            var result: Int = shelfQuantity.hashCode()
            result = 31 * result + fridgeQuantity.hashCode()
            result = 31 * result + freezerQuantity.hashCode()
            result = 31 * result + hotBoxQuantity.hashCode()
            result = 31 * result + shelfItems.hashCode()
            result = 31 * result + fridgeItems.hashCode()
            result = 31 * result + freezerItems.hashCode()
            result = 31 * result + hotBoxItems.hashCode()
            return result
        }

        public override fun toString(): String {
            return "TemperatureRegulated(shelfQuantity=" + shelfQuantity + ", fridgeQuantity=" + fridgeQuantity +
                    ", freezerQuantity=" + freezerQuantity + ", hotBoxQuantity=" + hotBoxQuantity +
                    ", shelfItems=" + shelfItems + ", fridgeItems=" + fridgeItems + ", freezerItems=" + freezerItems +
                    ", hotBoxItems=" + hotBoxItems + ')'
        }

        /**
         * Total across all four temperatures, for example 2 shelf + 1 fridge + 0 freezer + 0 hot
         * box = 3.
         */
        public override val quantity: Int
            get() {
                return shelfQuantity + fridgeQuantity + freezerQuantity + hotBoxQuantity
            }

        public class Creator : Parcelable.Creator<TemperatureRegulated> {
            public override fun createFromParcel(`in`: Parcel): TemperatureRegulated {
                val shelfQuantity: Int = `in`.readInt()
                val fridgeQuantity: Int = `in`.readInt()
                val freezerQuantity: Int = `in`.readInt()
                val hotBoxQuantity: Int = `in`.readInt()
                val shelfItemsInt: Int = `in`.readInt()
                val shelfItemsIS: ArrayList<ISOrderItem> = ArrayList<ISOrderItem>(shelfItemsInt)
                for (i: Int in 0 until shelfItemsInt) {
                    // The class loader of this class is passed so the item's Parcelable creator
                    // can be found. The !! throws if the parcel yields a null item.
                    shelfItemsIS.add(`in`.readParcelable<ISOrderItem>(TemperatureRegulated::class.java.classLoader)!!)
                }
                val fridgeItemsInt: Int = `in`.readInt()
                val fridgeItemsIS: ArrayList<ISOrderItem> = ArrayList<ISOrderItem>(fridgeItemsInt)
                for (i: Int in 0 until fridgeItemsInt) {
                    fridgeItemsIS.add(`in`.readParcelable<ISOrderItem>(TemperatureRegulated::class.java.classLoader)!!)
                }
                val freezerItemsInt: Int = `in`.readInt()
                val freezerItemsIS: ArrayList<ISOrderItem> = ArrayList<ISOrderItem>(freezerItemsInt)
                for (i: Int in 0 until freezerItemsInt) {
                    freezerItemsIS.add(`in`.readParcelable<ISOrderItem>(TemperatureRegulated::class.java.classLoader)!!)
                }
                val hotBoxItemsInt: Int = `in`.readInt()
                val hotBoxItemsIS: ArrayList<ISOrderItem> = ArrayList<ISOrderItem>(hotBoxItemsInt)
                for (i: Int in 0 until hotBoxItemsInt) {
                    hotBoxItemsIS.add(`in`.readParcelable<ISOrderItem>(TemperatureRegulated::class.java.classLoader)!!)
                }
                return TemperatureRegulated(
                    shelfQuantity = shelfQuantity,
                    fridgeQuantity = fridgeQuantity,
                    freezerQuantity = freezerQuantity,
                    hotBoxQuantity = hotBoxQuantity,
                    shelfItems = shelfItemsIS,
                    fridgeItems = fridgeItemsIS,
                    freezerItems = freezerItemsIS,
                    hotBoxItems = hotBoxItemsIS
                )
            }

            public override fun newArray(size: Int): Array<TemperatureRegulated?> {
                return arrayOfNulls<TemperatureRegulated>(size)
            }
        }

        /**
         * Returns a copy with quantity added only to the count matching type; the item lists are
         * passed through unchanged. A negative quantity lowers the count, for example a shelf
         * count of 2 with add(Shelf, -1) gives 1.
         */
        public fun add(type: Types, quantity: Int): TemperatureRegulated {
            return TemperatureRegulated(
                shelfQuantity = if (type == Types.Shelf) shelfQuantity + quantity else shelfQuantity,
                fridgeQuantity = if (type == Types.Fridge) fridgeQuantity + quantity else fridgeQuantity,
                freezerQuantity = if (type == Types.Freezer) freezerQuantity + quantity else freezerQuantity,
                hotBoxQuantity = if (type == Types.HotBox) hotBoxQuantity + quantity else hotBoxQuantity,
                shelfItems = shelfItems,
                fridgeItems = fridgeItems,
                freezerItems = freezerItems,
                hotBoxItems = hotBoxItems
            )
        }

        public fun rows(
            isHeli: Boolean,
        ): List<TemperatureLabelRowSpec> {
            // Keeps enum order (Shelf, Fridge, Freezer, HotBox) and drops the hot box row unless
            // isHeli. Without isHeli only shelf, fridge and freezer rows appear, even if the hot
            // box has a count or items.
            val types: List<Types> = Types.entries.filter { isHeli || it.bagLocationType() != ISBagLocation.BagLocationType.HOT_BOX }
            return types.map { type: Types ->
                val quantity: Int
                val items: List<ISOrderItem>
                when (type) {
                    Types.Shelf -> {
                        quantity = shelfQuantity
                        items = shelfItems
                    }

                    Types.Fridge -> {
                        quantity = fridgeQuantity
                        items = fridgeItems
                    }

                    Types.Freezer -> {
                        quantity = freezerQuantity
                        items = freezerItems
                    }

                    Types.HotBox -> {
                        quantity = hotBoxQuantity
                        items = hotBoxItems
                    }
                }
                // One row per kept type, with one image badge per item stored at that temperature.
                TemperatureLabelRowSpec(
                    type = type,
                    quantity = quantity,
                    imageBadgeSpecs = items.map { i: ISOrderItem ->
                        i.toImageBadgeSpec()
                    }
                )
            }
        }

        /**
         * True when every temperature that has at least one item also has a count above zero; a
         * temperature with no items passes whatever its count. For example, 3 fridge items with
         * fridgeQuantity 0 gives false.
         */
        public fun tempRegulatedQuantitySatisfied(): Boolean {
            return (shelfItems.isEmpty() || shelfQuantity > 0) &&
                    (fridgeItems.isEmpty() || fridgeQuantity > 0) &&
                    (freezerItems.isEmpty() || freezerQuantity > 0) &&
                    (hotBoxItems.isEmpty() || hotBoxQuantity > 0)
        }

        /**
         * Compares only the four counts and ignores the item lists; a null other always counts as
         * different.
         */
        public fun notTheSameAs(other: TemperatureRegulated?): Boolean {
            if (other == null) {
                return true
            }

            if (shelfQuantity != other.shelfQuantity) {
                return true
            }
            if (fridgeQuantity != other.fridgeQuantity) {
                return true
            }
            if (freezerQuantity != other.freezerQuantity) {
                return true
            }
            if (hotBoxQuantity != other.hotBoxQuantity) {
                return true
            }
            return false
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<TemperatureRegulated> = Creator()

            /**
             * Builds the item lists from orderItems and the counts from locations, so the two
             * sides come from separate inputs.
             */
            public fun toBagLabelQuantity(
                locations: List<ISBagLocation>,
                orderItems: List<ISOrderItem>,
                uiVersion: UIVersion,
                isHeli: Boolean
            ): TemperatureRegulated {
                val articleRoute: Route.HelpCenter.Article = printerHelpCenterRoute

                // Items are grouped by storage temperature only for UI versions V1 and V2; any
                // other version leaves all four item lists empty. Hot items go to the hot box only
                // when isHeli and to the shelf otherwise, and every other temperature falls to the
                // shelf.
                val byBagLocationType: Map<ISBagLocation.BagLocationType, List<ISOrderItem>> = if (uiVersion == UIVersion.V2 || uiVersion == UIVersion.V1) {
                    orderItems.groupBy { i: ISOrderItem ->
                        when (i.item.storageTemp) {
                            StorageTemp.FROZEN -> ISBagLocation.BagLocationType.FREEZER
                            StorageTemp.REFRIGERATED -> ISBagLocation.BagLocationType.FRIDGE
                            StorageTemp.HOT -> if (isHeli) ISBagLocation.BagLocationType.HOT_BOX else ISBagLocation.BagLocationType.SHELF
                            else -> ISBagLocation.BagLocationType.SHELF
                        }
                    }
                } else {
                    emptyMap()
                }

                val shelfItems: List<ISOrderItem> = byBagLocationType.getOrDefault(ISBagLocation.BagLocationType.SHELF, emptyList())
                val fridgeItems: List<ISOrderItem> = byBagLocationType.getOrDefault(ISBagLocation.BagLocationType.FRIDGE, emptyList())
                val freezerItems: List<ISOrderItem> = byBagLocationType.getOrDefault(ISBagLocation.BagLocationType.FREEZER, emptyList())
                val hotBoxItems: List<ISOrderItem> = byBagLocationType.getOrDefault(ISBagLocation.BagLocationType.HOT_BOX, emptyList())

                // Counts bag locations per location type, with a null type kept as its own key.
                val locationQuantities: Map<ISBagLocation.BagLocationType?, Int> = locations.groupingBy { it.locationType }.eachCount()
                // Location types without a matching row are counted as shelf.
                val quantities: Map<Types, Int> = locationQuantities.entries.groupingBy { (locationType: ISBagLocation.BagLocationType?, _) ->
                    Types.entries.firstOrNull { it.bagLocationType() == locationType } ?: Types.Shelf
                }.fold(0) { acc: Int, entry: Map.Entry<ISBagLocation.BagLocationType?, Int> -> acc + entry.value }
                // For example, locations [SHELF, FRIDGE, FRIDGE, null] give counts {SHELF:1,
                // FRIDGE:2, null:1}. The null entry matches no row and so folds into Shelf, giving
                // shelf 2 and fridge 2.
                return TemperatureRegulated(
                    shelfQuantity = quantities.getOrDefault(Types.Shelf, 0),
                    fridgeQuantity = quantities.getOrDefault(Types.Fridge, 0),
                    freezerQuantity = quantities.getOrDefault(Types.Freezer, 0),
                    hotBoxQuantity = quantities.getOrDefault(Types.HotBox, 0),
                    shelfItems = shelfItems,
                    fridgeItems = fridgeItems,
                    freezerItems = freezerItems,
                    hotBoxItems = hotBoxItems
                )
            }
        }

        /**
         * Each type carries a string resource for its label, and declaration order sets the row
         * order produced by rows.
         */
        public enum class Types(@StringRes public val label: Int) {

            Shelf(R.string.bag_staging_shelf_label),

            Fridge(R.string.bag_staging_fridge_label),

            Freezer(R.string.bag_staging_freezer_label),

            HotBox(R.string.bag_staging_hot_box_label);

            /**
             * Maps each row type to its bag location type. The factory uses this mapping to sort
             * location counts into rows, and rows uses it to filter out the hot box.
             */
            public fun bagLocationType(): ISBagLocation.BagLocationType {
                return when (this) {
                    Shelf -> ISBagLocation.BagLocationType.SHELF
                    Fridge -> ISBagLocation.BagLocationType.FRIDGE
                    Freezer -> ISBagLocation.BagLocationType.FREEZER
                    HotBox -> ISBagLocation.BagLocationType.HOT_BOX
                }
            }
        }
    }

    /**
     * Total labels for either variant.
     */
    public val quantity: Int
}
