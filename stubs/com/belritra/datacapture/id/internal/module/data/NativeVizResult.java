// Stand-in for the scanning SDK's native VIZ result (a record of its native bridge): the fields read from
// the visual inspection zone of an id document, with the location of each field on its side. The
// recognizers fill it; no scanner reads a document here.
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.CapturedSides;
import com.belritra.datacapture.id.data.IdCaptureDocumentType;
import com.belritra.datacapture.id.data.IdSide;
import com.belritra.datacapture.id.data.RegionSpecificSubtype;
import com.belritra.datacapture.id.data.UsRealIdStatus;

import java.util.HashMap;
import java.util.Map;

public final class NativeVizResult {
    private String firstName = "";
    private String lastName = "";
    private String fullName = "";
    private String additionalNameInformation = "";
    private String sex = "";
    private String nationality = "";
    private String address = "";
    private String documentNumber = "";
    private String additionalAddressInformation = "";
    private String placeOfBirth = "";
    private String race = "";
    private String religion = "";
    private String profession = "";
    private String maritalStatus = "";
    private String residentialStatus = "";
    private String employer = "";
    private String personalIdNumber = "";
    private String documentAdditionalNumber = "";
    private String issuingAuthority = "";
    private String bloodType = "";
    private String sponsor = "";
    private String mothersName = "";
    private String fathersName = "";
    private String vehicleOwner = "";
    private String issuingCountryIso = "";
    private String issuingJurisdiction = "";
    private NativeDate dateOfBirth;
    private NativeDate dateOfExpiry;
    private NativeDate dateOfIssue;
    private IdCaptureDocumentType documentType;
    private RegionSpecificSubtype documentSubtype;
    private UsRealIdStatus usRealIdStatus = UsRealIdStatus.NOT_AVAILABLE;
    private NativeDrivingLicenseDetails drivingLicenseDetails;
    private CapturedSides capturedSides;
    private boolean backSideCaptureSupported;
    private final Map<String, Quadrilateral> fieldLocations = new HashMap<>();
    private final Map<String, IdSide> fieldSides = new HashMap<>();

    public static NativeVizResult create() {
        return new NativeVizResult();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAdditionalNameInformation() {
        return additionalNameInformation;
    }

    public void setAdditionalNameInformation(String additionalNameInformation) {
        this.additionalNameInformation = additionalNameInformation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getAdditionalAddressInformation() {
        return additionalAddressInformation;
    }

    public void setAdditionalAddressInformation(String additionalAddressInformation) {
        this.additionalAddressInformation = additionalAddressInformation;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getResidentialStatus() {
        return residentialStatus;
    }

    public void setResidentialStatus(String residentialStatus) {
        this.residentialStatus = residentialStatus;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getPersonalIdNumber() {
        return personalIdNumber;
    }

    public void setPersonalIdNumber(String personalIdNumber) {
        this.personalIdNumber = personalIdNumber;
    }

    public String getDocumentAdditionalNumber() {
        return documentAdditionalNumber;
    }

    public void setDocumentAdditionalNumber(String documentAdditionalNumber) {
        this.documentAdditionalNumber = documentAdditionalNumber;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getMothersName() {
        return mothersName;
    }

    public void setMothersName(String mothersName) {
        this.mothersName = mothersName;
    }

    public String getFathersName() {
        return fathersName;
    }

    public void setFathersName(String fathersName) {
        this.fathersName = fathersName;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    public String getIssuingCountryIso() {
        return issuingCountryIso;
    }

    public void setIssuingCountryIso(String issuingCountryIso) {
        this.issuingCountryIso = issuingCountryIso;
    }

    public String getIssuingJurisdiction() {
        return issuingJurisdiction;
    }

    public void setIssuingJurisdiction(String issuingJurisdiction) {
        this.issuingJurisdiction = issuingJurisdiction;
    }

    public NativeDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(NativeDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public NativeDate getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(NativeDate dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public NativeDate getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(NativeDate dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public IdCaptureDocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(IdCaptureDocumentType documentType) {
        this.documentType = documentType;
    }

    public RegionSpecificSubtype getDocumentSubtype() {
        return documentSubtype;
    }

    public void setDocumentSubtype(RegionSpecificSubtype documentSubtype) {
        this.documentSubtype = documentSubtype;
    }

    public UsRealIdStatus getUsRealIdStatus() {
        return usRealIdStatus;
    }

    public void setUsRealIdStatus(UsRealIdStatus usRealIdStatus) {
        this.usRealIdStatus = usRealIdStatus;
    }

    public NativeDrivingLicenseDetails getDrivingLicenseDetails() {
        return drivingLicenseDetails;
    }

    public void setDrivingLicenseDetails(NativeDrivingLicenseDetails drivingLicenseDetails) {
        this.drivingLicenseDetails = drivingLicenseDetails;
    }

    public CapturedSides getCapturedSides() {
        return capturedSides;
    }

    public void setCapturedSides(CapturedSides capturedSides) {
        this.capturedSides = capturedSides;
    }

    public boolean isBackSideCaptureSupported() {
        return backSideCaptureSupported;
    }

    public void setBackSideCaptureSupported(boolean backSideCaptureSupported) {
        this.backSideCaptureSupported = backSideCaptureSupported;
    }

    public void setFieldLocation(String field, Quadrilateral location, IdSide side) {
        fieldLocations.put(field, location);
        fieldSides.put(field, side);
    }

    public Quadrilateral getFieldLocation(String field) {
        return fieldLocations.get(field);
    }

    public IdSide getFieldSide(String field) {
        return fieldSides.get(field);
    }
}
