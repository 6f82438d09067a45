/*
 * Models a nested JSON payload of a destination, route fragments and map points, parsed through
 * Moshi-generated adapters whose keys come from the @Json names, and lets the whole tree be passed
 * through Android Parcels. Every property is nullable, so an absent or null JSON value leaves the
 * field null instead of failing the parse. Each type writes its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order. Outer types hand off to the nested types'
 * writeToParcel and CREATOR, so a single parcel holds the tree depth-first. Nullable objects,
 * numbers, booleans and the fragment list carry an int presence flag before their payload, while
 * strings rely on Parcel's own null encoding, so any change to a field's order or encoding must be
 * made in both the writer and the reader.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root of the tree, holding only the optional metadata; a parcel of it is one presence int
 * followed, when that int is 1, by the whole metadata block.
 */
@JsonClass(generateAdapter = true)
data class BeansApiData(
    @Json(name = "beans_api_metadata") val beansApiMetadata: BeansApiMetadata?,
) : Parcelable {
    /**
     * Reads the presence flag first and only then asks the nested CREATOR to consume the metadata
     * bytes. Reading the flag in any other position would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BeansApiMetadata.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present).
        if (beansApiMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beansApiMetadata.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written anywhere in this tree, so the content flags are 0 at every
     * level.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Top-level metadata: the destination, a list of route fragments and two plain points. Its
     * parcel layout is flag+destination, flag+size+fragments, flag+navigateTo, flag+origin, in
     * that order.
     */
    @JsonClass(generateAdapter = true)
    data class BeansApiMetadata(
        @Json(name = "destination") val destination: Destination?,
        @Json(name = "fragments") val fragments: List<Fragment>?,
        @Json(name = "navigateTo") val navigateTo: Location?,
        @Json(name = "origin") val origin: Location?,
    ) : Parcelable {
        /**
         * Kotlin evaluates these arguments left to right, which is what keeps the reads in the
         * same order as the writes in writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Destination.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Fragment>(size).apply {
                    // The reserved capacity comes straight from the parcel's size int; each
                    // iteration consumes exactly one Fragment's bytes.
                    repeat(size) { add(Fragment.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
        )

        /**
         * Must stay in step with the Parcel constructor above: same four fields, same order, same
         * flag-then-payload shape.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (destination == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                destination.writeToParcel(parcel, flags)
            }
            // The list gets its own flag so that a null list (flag 0) and an empty list (flag 1,
            // size 0) come back as different values.
            if (fragments == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count is written before the elements so the reader knows how many Fragment
                // blocks to read. For example, two fragments produce 1, 2, then the two Fragment
                // payloads.
                parcel.writeInt(fragments.size)
                for (fragment in fragments) {
                    fragment.writeToParcel(parcel, flags)
                }
            }
            if (navigateTo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                navigateTo.writeToParcel(parcel, flags)
            }
            if (origin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                origin.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android runtime and the outer classes can find the factory as
         * BeansApiMetadata.CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<BeansApiMetadata> {
            override fun createFromParcel(parcel: Parcel): BeansApiMetadata {
                return BeansApiMetadata(parcel)
            }

            override fun newArray(size: Int): Array<BeansApiMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The address with structured parts and a point. Strings go through writeString and
     * readString, which carry null themselves, so only the two object fields need presence flags.
     */
    @JsonClass(generateAdapter = true)
    data class Destination(
        @Json(name = "address") val address: String?,
        @Json(name = "components") val components: Components?,
        @Json(name = "countryIso3") val countryIso3: String?,
        @Json(name = "location") val location: Location?,
        @Json(name = "parentAddress") val parentAddress: String?,
        @Json(name = "unit") val unit: String?,
    ) : Parcelable {
        /**
         * Read order: address, flag+components, countryIso3, flag+location, parentAddress, unit;
         * this must match writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Components.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Writes the six fields in the order the Parcel constructor reads them. Moving a string
         * past a flagged object would make the reader take string bytes as a flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            if (components == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                components.writeToParcel(parcel, flags)
            }
            parcel.writeString(countryIso3)
            if (location == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            parcel.writeString(parentAddress)
            parcel.writeString(unit)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Destination> {
            override fun createFromParcel(parcel: Parcel): Destination {
                return Destination(parcel)
            }

            override fun newArray(size: Int): Array<Destination?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Address pieces held as eleven nullable strings, so the parcel form needs no presence flags.
     */
    @JsonClass(generateAdapter = true)
    data class Components(
        @Json(name = "addressZipNoCity") val addressZipNoCity: String?,
        @Json(name = "city") val city: String?,
        @Json(name = "country") val country: String?,
        @Json(name = "formattedAddress") val formattedAddress: String?,
        @Json(name = "houseNumber") val houseNumber: String?,
        @Json(name = "plus4") val plus4: String?,
        @Json(name = "state") val state: String?,
        @Json(name = "street") val street: String?,
        @Json(name = "street2") val street2: String?,
        @Json(name = "unit") val unit: String?,
        @Json(name = "zip") val zip: String?,
    ) : Parcelable {
        /**
         * Eleven readString calls, matched one to one with the writeString calls below. Adding a
         * field means inserting it at the same position in both places.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Order here fixes the parcel layout, from addressZipNoCity through zip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressZipNoCity)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeString(formattedAddress)
            parcel.writeString(houseNumber)
            parcel.writeString(plus4)
            parcel.writeString(state)
            parcel.writeString(street)
            parcel.writeString(street2)
            parcel.writeString(unit)
            parcel.writeString(zip)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Components> {
            override fun createFromParcel(parcel: Parcel): Components {
                return Components(parcel)
            }

            override fun newArray(size: Int): Array<Components?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One leg of a route, with a start marker, an end marker and a type string. Note that
     * destination comes before origin in both the JSON model and the parcel.
     */
    @JsonClass(generateAdapter = true)
    data class Fragment(
        @Json(name = "destination") val destination: Marker?,
        @Json(name = "origin") val origin: Marker?,
        @Json(name = "type") val type: String?,
    ) : Parcelable {
        /**
         * Reads flag+destination, flag+origin, then type, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Marker.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Marker.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (destination == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                destination.writeToParcel(parcel, flags)
            }
            if (origin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                origin.writeToParcel(parcel, flags)
            }
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Fragment> {
            override fun createFromParcel(parcel: Parcel): Fragment {
                return Fragment(parcel)
            }

            override fun newArray(size: Int): Array<Fragment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A point on a fragment with optional extra data. `data` is backquoted to match its JSON name;
     * the writer uses it unquoted as an ordinary identifier.
     */
    @JsonClass(generateAdapter = true)
    data class Marker(
        @Json(name = "data") val `data`: Data?,
        @Json(name = "location") val location: Location?,
        @Json(name = "type") val type: String?,
    ) : Parcelable {
        /**
         * Reads flag+data, flag+location, then the type string, in the order writeToParcel emits
         * them.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
            if (location == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Marker> {
            override fun createFromParcel(parcel: Parcel): Marker {
                return Marker(parcel)
            }

            override fun newArray(size: Int): Array<Marker?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Extra details attached to a marker. floor uses a presence flag so that a missing floor stays
     * null rather than becoming 0.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "entranceData") val entranceData: EntranceData?,
        @Json(name = "stopPointData") val stopPointData: StopPointData?,
        @Json(name = "floor") val floor: Int?,
        @Json(name = "text") val text: String?,
        @Json(name = "code")val code: String?,
        @Json(name = "unitData") val unitData: UnitData?
    ) : Parcelable {
        /**
         * Reads are ordered entranceData, stopPointData, floor, text, code, unitData. floor is
         * read as flag then int, so an absent floor comes back null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else EntranceData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StopPointData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else UnitData.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (entranceData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                entranceData.writeToParcel(parcel, flags)
            }
            // The type string is written directly instead of calling StopPointData.writeToParcel.
            // This yields the same single string that StopPointData's Parcel constructor reads, so
            // the layout matches.
            if (stopPointData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(stopPointData.type)
            }
            // For example, floor = 3 writes 1 then 3, and floor = null writes only 0, so the two
            // cases take different numbers of ints.
            if (floor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(floor)
            }
            parcel.writeString(text)
            parcel.writeString(code)
            if (unitData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                unitData.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entrance details made of a string list and a realm. The list uses Parcel's own string-list
     * encoding, which also carries null, so no separate flag is written.
     */
    @JsonClass(generateAdapter = true)
    data class EntranceData(
        @Json(name = "modalities") val modalities: List<String>?,
        @Json(name = "realm") val realm: String?
    ) : Parcelable {
        /**
         * createStringArrayList returns null when writeStringList was given null, so a null
         * modalities list survives the round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(modalities)
            parcel.writeString(realm)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EntranceData> {
            override fun createFromParcel(parcel: Parcel): EntranceData {
                return EntranceData(parcel)
            }

            override fun newArray(size: Int): Array<EntranceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single type string. Data writes this string inline, so this class's parcel form must
     * remain exactly one string.
     */
    @JsonClass(generateAdapter = true)
    data class StopPointData(
        @Json(name = "type") val type: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StopPointData> {
            override fun createFromParcel(parcel: Parcel): StopPointData {
                return StopPointData(parcel)
            }

            override fun newArray(size: Int): Array<StopPointData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unit details with two booleans, two counts, two strings and a nested status. Each nullable
     * boolean or int costs one flag int plus, when present, one value int.
     */
    @JsonClass(generateAdapter = true)
    data class UnitData(
        @Json(name = "hasParking") val hasParking: Boolean?,
        @Json(name = "isBeans") val isBeans: Boolean?,
        @Json(name = "numberOfBuildings") val numberOfBuildings: Int?,
        @Json(name = "numberOfUnits") val numberOfUnits: Int?,
        @Json(name = "society") val society: String?,
        @Json(name = "unit") val unit: String?,
        @Json(name = "unitInfo") val unitInfo: UnitInfo?
    ) : Parcelable {
        /**
         * A boolean is rebuilt as value != 0 once its flag reads non-zero. For example, the ints
         * 1,1 give true, 1,0 give false, and a lone 0 gives null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else UnitInfo.CREATOR.createFromParcel(parcel)
        )

        /**
         * Writes fields in the order the Parcel constructor reads them, with booleans stored as 1
         * or 0 after their presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (hasParking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasParking) 1 else 0)
            }
            if (isBeans == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isBeans) 1 else 0)
            }
            if (numberOfBuildings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(numberOfBuildings)
            }
            if (numberOfUnits == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(numberOfUnits)
            }
            parcel.writeString(society)
            parcel.writeString(unit)
            // Only the status string is written after the flag, which is the same single string
            // UnitInfo's Parcel constructor reads.
            if (unitInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(unitInfo.status)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UnitData> {
            override fun createFromParcel(parcel: Parcel): UnitData {
                return UnitData(parcel)
            }

            override fun newArray(size: Int): Array<UnitData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single status string. UnitData writes this string inline, so this class's parcel
     * form must remain exactly one string.
     */
    @JsonClass(generateAdapter = true)
    data class UnitInfo(
        @Json(name = "status") val status: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UnitInfo> {
            override fun createFromParcel(parcel: Parcel): UnitInfo {
                return UnitInfo(parcel)
            }

            override fun newArray(size: Int): Array<UnitInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A latitude and longitude pair in which each coordinate may be absent on its own. Both a
     * double and an int flag are needed because a null Double cannot be written as a plain double.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
    ) : Parcelable {
        /**
         * Reads a flag and then a double for each coordinate. For example, latitude only is read
         * from 1, lat, 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        /**
         * Writes latitude before longitude, each as a flag followed by the value when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (latitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude)
            }
            if (longitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The root's factory, used by Android when it unparcels the data and returning
     * BeansApiData(parcel), which in turn starts reading the nested layout.
     */
    companion object CREATOR : Parcelable.Creator<BeansApiData> {
        override fun createFromParcel(parcel: Parcel): BeansApiData {
            return BeansApiData(parcel)
        }

        override fun newArray(size: Int): Array<BeansApiData?> {
            return arrayOfNulls(size)
        }
    }
}
