/*
 * Empty base for retention settings, with an empty nested Builder.
 */
package com.instabug.library.internal.dataretention;

public abstract class RetentionSettings {
    public static final class Builder {
    }
}
