/*
 * Retention policy for one DataType given at construction. Each createConfig call returns a new
 * DefaultRetentionSettings, and getType returns the stored type.
 */
package com.instabug.library.internal.dataretention;

public final class UserDataPolicy extends RetentionPolicy2 {
    public final DataType type;

    public UserDataPolicy(DataType type) {
        this.type = type;
    }

    @Override
    public final DefaultRetentionSettings createConfig() {
        return new DefaultRetentionSettings();
    }

    @Override
    public final DataType getType() {
        return type;
    }
}
