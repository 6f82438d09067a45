/*
 * Holds a RemoteConfig reference plus class-wide constants: two tag strings and a list of
 * twenty-one key strings, all read from LazyRegistry when the class is first initialised.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class KeyRegistry2 {
   public final RemoteConfig settings;
   /**
    * Static initialisers run in declaration order, so both tags are resolved before the static
    * block below builds knownKeys.
    */
   public static final String primaryTag = (String) LazyRegistry.primaryTag.getValue();
   public static final String secondaryTag = (String) LazyRegistry.secondaryTag.getValue();
   /**
    * Mutable ArrayList shared by all instances; its entries keep the order listed in the static
    * block, with the first key at index 0.
    */
   public static final ArrayList knownKeys;

   static {
        // Each getValue forces its lazy entry, so loading this class triggers all twenty-one
        // suppliers at once.
        knownKeys = CollectionsKt.arrayListOf(new String[]{(String) LazyRegistry.firstKnownKey.getValue(),
                (String) LazyRegistry.secondKnownKey.getValue(), (String) LazyRegistry.thirdKnownKey.getValue(),
                (String) LazyRegistry.fourthKnownKey.getValue(), (String) LazyRegistry.fifthKnownKey.getValue(),
                (String) LazyRegistry.sixthKnownKey.getValue(), (String) LazyRegistry.seventhKnownKey.getValue(),
                (String) LazyRegistry.eighthKnownKey.getValue(), (String) LazyRegistry.ninthKnownKey.getValue(),
                (String) LazyRegistry.tenthKnownKey.getValue(), (String) LazyRegistry.eleventhKnownKey.getValue(),
                (String) LazyRegistry.twelfthKnownKey.getValue(), (String) LazyRegistry.thirteenthKnownKey.getValue(),
                (String) LazyRegistry.fourteenthKnownKey.getValue(), (String) LazyRegistry.fifteenthKnownKey.getValue(),
                (String) LazyRegistry.sixteenthKnownKey.getValue(), (String) LazyRegistry.seventeenthKnownKey.getValue(),
                (String) LazyRegistry.eighteenthKnownKey.getValue(), (String) LazyRegistry.nineteenthKnownKey.getValue(),
                (String) LazyRegistry.twentiethKnownKey.getValue(), (String) LazyRegistry.twentyFirstKnownKey.getValue()});
    }

    public KeyRegistry2(RemoteConfig settings) {
        this.settings = settings;
    }
}
