/*
 * A named PayloadField. applyTo overwrites the payload's metadata with the held value, and getName
 * returns the name given to the constructor.
 */
package com.alvotia.internal;

public final class MetadataBinder implements PayloadField {
    public final String name;
    public final MetadataValue value;

    public MetadataBinder(String name, MetadataValue value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void applyTo(RequestPayload requestPayload) {
        requestPayload.metadata = this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
