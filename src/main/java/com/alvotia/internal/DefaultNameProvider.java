/*
 * A singleton SettingKey whose alias and key both come from Lazy entries in LazyRegistry. Each
 * value is resolved on first use and cached after that.
 */
package com.alvotia.internal;

public final class DefaultNameProvider extends SettingKey {
    public static final DefaultNameProvider INSTANCE = new DefaultNameProvider();

    @Override
    public final String getAlias() {
        return (String) LazyRegistry.ALIAS_KEY.getValue();
    }

    @Override
    public final String getKey() {
        return (String) LazyRegistry.KEY_NAME.getValue();
    }
}
