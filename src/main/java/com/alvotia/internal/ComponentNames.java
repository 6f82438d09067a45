package com.alvotia.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ComponentNames {

    public static final String suffixOne = (String) LazyRegistry.suffixOne.getValue();
    public static final String suffixTwo = (String) LazyRegistry.suffixTwo.getValue();
    public static final String packagePrefix = (String) LazyRegistry.packagePrefix.getValue();

    /**
     * For "x" this gives packagePrefix + ".x." + suffixOne, then the same with suffixTwo, in that
     * order.
     */
    public static final List<String> buildPatterns(String str) {
        return CollectionsKt.listOf(new String[]{packagePrefix + "." + str + "." + suffixOne,
                packagePrefix + "." + str + "." + suffixTwo});
    }

    // The suffix ComponentRegistrar gives each name is one of the SDK's hidden names: a placeholder.
    public static final String suffix = "suffix";
}
