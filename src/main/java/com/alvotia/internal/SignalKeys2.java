/*
 * Holds the key names and string lists used when collecting device signals. Every registry-backed
 * string and list is copied out of LazyRegistry once, when the class is first initialised, so a
 * throw from any registry value makes class initialisation fail and the class unusable. The
 * placeholder keys and default collections at the end are plain literals and need no registry. The
 * only instance state is the RemoteConfig passed to the constructor.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SignalKeys2 {
    /**
     * Copied from LazyRegistry at class load, so later reads of these constants never touch the
     * Lazy again.
     */
    public static final String BUILD_PROP = (String) LazyRegistry.BUILD_PROP.getValue();
    public static final String SETTING_KEY = (String) LazyRegistry.SETTING_KEY.getValue();
    public static final String PRODUCT_KEY = (String) LazyRegistry.PRODUCT_KEY.getValue();
    public static final String MODEL_KEY = (String) LazyRegistry.MODEL_KEY.getValue();
    public static final String MANUFACTURER_KEY = (String) LazyRegistry.MANUFACTURER_KEY.getValue();
    public static final String BRAND_KEY = (String) LazyRegistry.BRAND_KEY.getValue();
    public static final String DEVICE_KEY = (String) LazyRegistry.DEVICE_KEY.getValue();
    public static final String HARDWARE_KEY = (String) LazyRegistry.HARDWARE_KEY.getValue();
    public static final String BOARD_KEY = (String) LazyRegistry.BOARD_KEY.getValue();
    public static final String SDK_KEY = (String) LazyRegistry.SDK_KEY.getValue();
    public static final String VERSION_KEY = (String) LazyRegistry.VERSION_KEY.getValue();
    public static final String ABI_KEY = (String) LazyRegistry.ABI_KEY.getValue();

    /**
     * Six entries in declaration order; arrayListOf returns a mutable ArrayList, and this single
     * static instance is shared by every reader.
     */
    public static final ArrayList ROOT_PACKAGES = CollectionsKt.arrayListOf((String) LazyRegistry.ROOT_PACKAGE_1.getValue(), (String) LazyRegistry.ROOT_PACKAGE_2.getValue(), (String) LazyRegistry.ROOT_PACKAGE_3.getValue(), (String) LazyRegistry.ROOT_PACKAGE_4.getValue(), (String) LazyRegistry.ROOT_PACKAGE_5.getValue(), (String) LazyRegistry.ROOT_PACKAGE_6.getValue());

    /**
     * Two entries, also a shared mutable list.
     */
    public static final ArrayList EMULATOR_MARKERS = CollectionsKt.arrayListOf((String) LazyRegistry.EMULATOR_MARKER_1.getValue(), (String) LazyRegistry.EMULATOR_MARKER_2.getValue());

    /**
     * Forty-one entries, one per numbered registry value, in numeric order.
     */
    public static final ArrayList SUSPICIOUS_PROPS = CollectionsKt.arrayListOf((String) LazyRegistry.SUSPICIOUS_PROP_1.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_2.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_3.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_4.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_5.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_6.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_7.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_8.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_9.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_10.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_11.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_12.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_13.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_14.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_15.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_16.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_17.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_18.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_19.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_20.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_21.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_22.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_23.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_24.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_25.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_26.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_27.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_28.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_29.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_30.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_31.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_32.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_33.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_34.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_35.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_36.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_37.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_38.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_39.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_40.getValue(), (String) LazyRegistry.SUSPICIOUS_PROP_41.getValue());

    /**
     * Three entries.
     */
    public static final ArrayList ACCOUNT_TYPES = CollectionsKt.arrayListOf((String) LazyRegistry.ACCOUNT_TYPE_1.getValue(), (String) LazyRegistry.ACCOUNT_TYPE_2.getValue(), (String) LazyRegistry.ACCOUNT_TYPE_3.getValue());

    /**
     * A list with a single path, so callers can iterate it like the other lists.
     */
    public static final ArrayList SU_PATHS = CollectionsKt.arrayListOf((String) LazyRegistry.SU_PATH.getValue());

    /**
     * Seven entries.
     */
    public static final ArrayList HOOK_LIBRARIES = CollectionsKt.arrayListOf((String) LazyRegistry.HOOK_LIBRARY_1.getValue(), (String) LazyRegistry.HOOK_LIBRARY_2.getValue(), (String) LazyRegistry.HOOK_LIBRARY_3.getValue(), (String) LazyRegistry.HOOK_LIBRARY_4.getValue(), (String) LazyRegistry.HOOK_LIBRARY_5.getValue(), (String) LazyRegistry.HOOK_LIBRARY_6.getValue(), (String) LazyRegistry.HOOK_LIBRARY_7.getValue());

    /**
     * Stored by the constructor but not read within this class.
     */
    public final RemoteConfig remoteConfig;

    public SignalKeys2(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    // The process collector's hidden setting keys and default process names are not decoded: the
    // keys are placeholders made from their names, and no default names are known.
    public static final String NAMES_KEY = "NAMES_KEY";
    public static final String INCLUDE_DEFAULTS_KEY = "INCLUDE_DEFAULTS_KEY";
    /**
     * Collections.emptySet is immutable, so adding to it throws UnsupportedOperationException;
     * code that merges names into the defaults must copy it first.
     */
    public static final java.util.Set<String> DEFAULT_NAMES = java.util.Collections.emptySet();

    // The key names and default key lists SystemInfoCollector reads. The SDK's are hidden: the names
    // are placeholders and the default lists are empty.
    public static final String firstKeysKey = "firstKeysKey";
    public static final String includeAllFirstKeysKey = "includeAllFirstKeysKey";
    public static final String secondKeysKey = "secondKeysKey";
    public static final String includeAllSecondKeysKey = "includeAllSecondKeysKey";
    public static final String allowedKeysKey = "allowedKeysKey";
    public static final String includeAllAllowedKeysKey = "includeAllAllowedKeysKey";
    /**
     * Unlike DEFAULT_NAMES these are mutable shared ArrayLists, so anything added becomes a
     * default for every reader.
     */
    public static final ArrayList firstKeysDefaults = new ArrayList();
    public static final ArrayList secondKeysDefaults = new ArrayList();
    public static final ArrayList allowedKeysDefaults = new ArrayList();
}
