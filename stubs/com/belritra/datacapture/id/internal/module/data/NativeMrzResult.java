// Stand-in for the scanning SDK's native machine-readable-zone result (a class of its native bridge;
// only the native engine makes one).
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;

public abstract class NativeMrzResult {
    public abstract String getDocumentCode();

    public abstract boolean getNamesAreTruncated();

    public abstract String getOptional();

    public abstract String getOptional1();

    public abstract String getCapturedMrz();

    public abstract String getPassportIssuerIso();

    public abstract String getPassportNumber();

    public abstract NativeDate getPassportDateOfExpiry();

    public abstract String getPersonalIdNumber();

    public abstract Integer getRenewalTimes();

    public abstract String getFullNameSimplifiedChinese();

    public abstract Integer getOmittedCharacterCountInGbkName();

    public abstract Integer getOmittedNameCount();

    public abstract String getIssuingAuthorityCode();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getFullName();

    public abstract String getSex();

    public abstract NativeDate getDateOfBirth();

    public abstract String getNationality();

    public abstract String getAddress();

    public abstract String getDocumentNumber();

    public abstract NativeDate getDateOfExpiry();

    public abstract NativeDate getDateOfIssue();
}
