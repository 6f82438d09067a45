/*
 * Exposes the fields read from a machine-readable zone as plain Kotlin properties backed by a
 * native result object. None of the getters stores a value: every read calls the native object
 * again. Date fields pass through toDateResult each time. Instances come only from forNativeImpl
 * because the constructor is private. equals and hashCode both cover every public property, so two
 * wrappers of different native objects are equal when all fields match.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.internal.module.toDateResult
import com.belritra.datacapture.id.internal.module.data.NativeMrzResult

@Mockable
public class MrzResult private constructor(private val nativeImpl: NativeMrzResult) {

    /**
     * documentCode, namesAreTruncated, capturedMrz and fullName are non-null. The remaining fields
     * may be null when the native result has no value for them.
     */
    public val documentCode: String
        get() = nativeImpl.getDocumentCode()

    public val namesAreTruncated: Boolean
        get() = nativeImpl.getNamesAreTruncated()

    public val optional: String?
        get() = nativeImpl.getOptional()

    public val optional1: String?
        get() = nativeImpl.getOptional1()

    public val capturedMrz: String
        get() = nativeImpl.getCapturedMrz()

    public val passportIssuerIso: String?
        get() = nativeImpl.getPassportIssuerIso()

    public val passportNumber: String?
        get() = nativeImpl.getPassportNumber()

    /**
     * A null date from the native side stays null. Otherwise it is converted again on each read,
     * so callers that use it repeatedly may want to keep the result.
     */
    public val passportDateOfExpiry: DateResult?
        get() = nativeImpl.getPassportDateOfExpiry()?.toDateResult()

    public val personalIdNumber: String?
        get() = nativeImpl.getPersonalIdNumber()

    public val renewalTimes: Int?
        get() = nativeImpl.getRenewalTimes()

    public val fullNameSimplifiedChinese: String?
        get() = nativeImpl.getFullNameSimplifiedChinese()

    public val omittedCharacterCountInGbkName: Int?
        get() = nativeImpl.getOmittedCharacterCountInGbkName()

    public val omittedNameCount: Int?
        get() = nativeImpl.getOmittedNameCount()

    public val issuingAuthorityCode: String?
        get() = nativeImpl.getIssuingAuthorityCode()

    public val firstName: String?
        get() = nativeImpl.getFirstName()

    public val lastName: String?
        get() = nativeImpl.getLastName()

    public val fullName: String
        get() = nativeImpl.getFullName()

    public val sex: String?
        get() = nativeImpl.getSex()

    public val dateOfBirth: DateResult?
        get() = nativeImpl.getDateOfBirth()?.toDateResult()

    public val nationality: String?
        get() = nativeImpl.getNationality()

    public val address: String?
        get() = nativeImpl.getAddress()

    public val documentNumber: String?
        get() = nativeImpl.getDocumentNumber()

    public val dateOfExpiry: DateResult?
        get() = nativeImpl.getDateOfExpiry()?.toDateResult()

    public val dateOfIssue: DateResult?
        get() = nativeImpl.getDateOfIssue()?.toDateResult()

    /**
     * This compares all 24 properties through their getters on both objects, which means up to 48
     * native calls and date conversions per comparison. The && chain stops at the first mismatch,
     * and a nullable field equals another only if both are null or both hold equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MrzResult) return false

        return documentCode == other.documentCode &&
                namesAreTruncated == other.namesAreTruncated &&
                optional == other.optional &&
                optional1 == other.optional1 &&
                capturedMrz == other.capturedMrz &&
                passportIssuerIso == other.passportIssuerIso &&
                passportNumber == other.passportNumber &&
                passportDateOfExpiry == other.passportDateOfExpiry &&
                personalIdNumber == other.personalIdNumber &&
                renewalTimes == other.renewalTimes &&
                fullNameSimplifiedChinese == other.fullNameSimplifiedChinese &&
                omittedCharacterCountInGbkName == other.omittedCharacterCountInGbkName &&
                omittedNameCount == other.omittedNameCount &&
                issuingAuthorityCode == other.issuingAuthorityCode &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                fullName == other.fullName &&
                sex == other.sex &&
                dateOfBirth == other.dateOfBirth &&
                nationality == other.nationality &&
                address == other.address &&
                documentNumber == other.documentNumber &&
                dateOfExpiry == other.dateOfExpiry &&
                dateOfIssue == other.dateOfIssue
    }

    /**
     * Starting from 17, each of the 24 fields is folded in as 31 * result + hash, with null fields
     * adding 0 and Int overflow simply wrapping. After the first step the result is 527 plus the
     * documentCode hash. The fields match those in equals, so equal objects always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + documentCode.hashCode()
        result = 31 * result + namesAreTruncated.hashCode()
        result = 31 * result + (optional?.hashCode() ?: 0)
        result = 31 * result + (optional1?.hashCode() ?: 0)
        result = 31 * result + capturedMrz.hashCode()
        result = 31 * result + (passportIssuerIso?.hashCode() ?: 0)
        result = 31 * result + (passportNumber?.hashCode() ?: 0)
        result = 31 * result + (passportDateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (personalIdNumber?.hashCode() ?: 0)
        result = 31 * result + (renewalTimes?.hashCode() ?: 0)
        result = 31 * result + (fullNameSimplifiedChinese?.hashCode() ?: 0)
        result = 31 * result + (omittedCharacterCountInGbkName?.hashCode() ?: 0)
        result = 31 * result + (omittedNameCount?.hashCode() ?: 0)
        result = 31 * result + (issuingAuthorityCode?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        return result
    }

    internal companion object {

        /**
         * This is the only way to construct the class, so every instance wraps exactly one native
         * result supplied by module code.
         */
        internal fun forNativeImpl(nativeImpl: NativeMrzResult): MrzResult {
            return MrzResult(nativeImpl)
        }
    }
}
