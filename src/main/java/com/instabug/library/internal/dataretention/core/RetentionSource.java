/*
 * Base for a source of files to dispose of; the constructor argument is accepted but not stored.
 */
package com.instabug.library.internal.dataretention.core;

import io.sentry.util.IntegrationUtils;

import java.util.LinkedList;

public abstract class RetentionSource {

    public RetentionSource(final IntegrationUtils utils) {
    }

    public abstract LinkedList getFiles();
}
