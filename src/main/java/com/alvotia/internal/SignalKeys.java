/*
 * Holds the key strings used to look up signals, all resolved from ConstantsHolder lazies the
 * first time the class is initialized. There are three sensor keys, an ordered list of ten primary
 * keys and an ordered list of seven secondary keys. Instances only carry the RemoteConfig passed
 * in.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SignalKeys {
    public final RemoteConfig source;
    public static final String sensorKeyA = (String) ConstantsHolder.firstSensorKey.getValue();
    public static final String sensorKeyB = (String) ConstantsHolder.secondSensorKey.getValue();
    public static final String sensorKeyC = (String) ConstantsHolder.thirdSensorKey.getValue();
    /**
     * Ten entries in a fixed order from the first to the tenth ConstantsHolder primary key, held
     * in a mutable ArrayList.
     */
    public static final ArrayList<String> primaryKeys = CollectionsKt.arrayListOf(new String[]{
            (String) ConstantsHolder.firstPrimaryKey.getValue(),
            (String) ConstantsHolder.secondPrimaryKey.getValue(),
            (String) ConstantsHolder.thirdPrimaryKey.getValue(),
            (String) ConstantsHolder.fourthPrimaryKey.getValue(),
            (String) ConstantsHolder.fifthPrimaryKey.getValue(),
            (String) ConstantsHolder.sixthPrimaryKey.getValue(),
            (String) ConstantsHolder.seventhPrimaryKey.getValue(),
            (String) ConstantsHolder.eighthPrimaryKey.getValue(),
            (String) ConstantsHolder.ninthPrimaryKey.getValue(),
            (String) ConstantsHolder.tenthPrimaryKey.getValue()
    });
    /**
     * Seven entries in a fixed order from the first to the seventh ConstantsHolder secondary key.
     */
    public static final ArrayList<String> secondaryKeys = CollectionsKt.arrayListOf(new String[]{
            (String) ConstantsHolder.firstSecondaryKey.getValue(),
            (String) ConstantsHolder.secondSecondaryKey.getValue(),
            (String) ConstantsHolder.thirdSecondaryKey.getValue(),
            (String) ConstantsHolder.fourthSecondaryKey.getValue(),
            (String) ConstantsHolder.fifthSecondaryKey.getValue(),
            (String) ConstantsHolder.sixthSecondaryKey.getValue(),
            (String) ConstantsHolder.seventhSecondaryKey.getValue()
    });

    public SignalKeys(RemoteConfig source) {
        this.source = source;
    }
}
