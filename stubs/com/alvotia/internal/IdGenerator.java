// Stand-in for the device-signal SDK's IdGenerator: a new random id.
package com.alvotia.internal;

import java.util.UUID;

public final class IdGenerator {
    private IdGenerator() {
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
