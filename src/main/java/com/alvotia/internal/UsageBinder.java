/*
 * A named PayloadField. applyTo overwrites the payload's usage with the held value, and getName
 * returns the constructor's name.
 */
package com.alvotia.internal;

public final class UsageBinder implements PayloadField {
    public final String name;
    public final UsageValue value;

    public UsageBinder(String name, UsageValue value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void applyTo(RequestPayload requestPayload) {
        requestPayload.usage = this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
