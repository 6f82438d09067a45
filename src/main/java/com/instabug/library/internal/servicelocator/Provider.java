package com.instabug.library.internal.servicelocator;

import com.instabug.library.visualusersteps.manual.configuration.ManualStepsRemoteConfig;

/**
 * Represents a factory used by the service locator
 */
public interface Provider<T> {
    /**
     * Returns the manual-steps remote configuration this factory supplies.
     */
    ManualStepsRemoteConfig invoked();
}
