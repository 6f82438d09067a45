package com.alvotia.internal;

public final class ReportSectionPayloadEntry implements PayloadField {
    public final String name;
    public final ReportSection sectionValue;

    public ReportSectionPayloadEntry(String name, ReportSection sectionValue) {
        this.name = name;
        this.sectionValue = sectionValue;
    }

    /**
     * Overwrites any section already on the payload, so the last entry applied wins.
     */
    @Override
    public final void applyTo(RequestPayload scope) {
        scope.reportSection = this.sectionValue;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
