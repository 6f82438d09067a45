/*
 * Concrete retention settings with no fields, returned by UserDataPolicy.createConfig.
 */
package com.instabug.library.internal.dataretention;

public final class DefaultRetentionSettings extends RetentionSettings {
}
