package com.alvotia.internal;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Registry of file path collection rules.
 *
 * <p>All path strings are resolved at runtime from {@link LazyRegistry}.
 */
public final class CollectionRules {

    // --- Rule names ---

    public static final String ruleNameA = (String) LazyRegistry.ruleNameA.getValue();

    public static final String ruleNameB = (String) LazyRegistry.ruleNameB.getValue();

    public static final String ruleNameC = (String) LazyRegistry.ruleNameC.getValue();

    public static final String ruleNameD = (String) LazyRegistry.ruleNameD.getValue();

    public static final String ruleNameE = (String) LazyRegistry.ruleNameE.getValue();

    // --- Default path list ---

    public static final List<String> defaultPathList = CollectionsKt.listOf(new String[]{(String) LazyRegistry.defaultPathA.getValue(),
            (String) LazyRegistry.defaultPathB.getValue()});

    // --- Path lists ---

    public static final List<String> pathsA = CollectionsKt.listOf(new String[]{(String) LazyRegistry.firstPath.getValue(),
            (String) LazyRegistry.secondPath.getValue(),
            (String) LazyRegistry.thirdPathA.getValue()});

    public static final List<String> pathsB = CollectionsKt.listOf((String) LazyRegistry.pathB1.getValue());

    /**
     * pathsA, pathsC, pathsE and pathsG share the first two entries and differ only in the third.
     */
    public static final List<String> pathsC = CollectionsKt.listOf(new String[]{(String) LazyRegistry.firstPath.getValue(),
            (String) LazyRegistry.secondPath.getValue(),
            (String) LazyRegistry.thirdPathB.getValue()});

    public static final List<String> pathsD = CollectionsKt.listOf((String) LazyRegistry.pathD1.getValue());

    public static final List<String> pathsE = CollectionsKt.listOf(new String[]{(String) LazyRegistry.firstPath.getValue(),
            (String) LazyRegistry.secondPath.getValue(),
            (String) LazyRegistry.thirdPathC.getValue()});

    public static final List<String> pathsF = CollectionsKt.listOf((String) LazyRegistry.pathF1.getValue());

    public static final List<String> pathsG = CollectionsKt.listOf(new String[]{(String) LazyRegistry.firstPath.getValue(),
            (String) LazyRegistry.secondPath.getValue(),
            (String) LazyRegistry.thirdPathD.getValue()});

    public static final List<String> pathsH = CollectionsKt.listOf((String) LazyRegistry.pathH1.getValue());

    // --- Path parts and per-process formats ---

    public static final String firstPath = (String) LazyRegistry.firstPath.getValue();

    /**
     * These fields are declared after the lists above, so the lists read LazyRegistry directly. A
     * qualified reference to firstPath or secondPath from an earlier initializer would see null.
     */
    public static final String secondPath = (String) LazyRegistry.secondPath.getValue();

    public static final String pidPathA = (String) LazyRegistry.pidPathA.getValue();

    public static final String pidProcessA = (String) LazyRegistry.pidProcessA.getValue();

    public static final String formatA = (String) LazyRegistry.formatA.getValue();

    public static final String formatB = (String) LazyRegistry.formatB.getValue();

    /**
     * Builds and returns the list of collection rules.
     *
     * @return A mutable {@link List} of {@link CollectionRule} instances.
     */
    public static List<CollectionRule> buildRules() {
        // Rules A to D come first and E is appended last. The returned list is mutable, so callers
        // may add further rules.
        List<CollectionRule> rules = CollectionsKt.mutableListOf(new CollectionRule[]{
                new CollectionRule(ruleNameA, defaultPathList, pathsA, null),
                new CollectionRule(ruleNameB, pathsA, pathsC, pathsB),
                new CollectionRule(ruleNameC, pathsD, pathsE, null),
                new CollectionRule(ruleNameD, pathsD, pathsG, pathsF)});

        // Paths that contain the current process id
        String entryX = String.format(formatA, Arrays.copyOf(new Object[]{ Integer.valueOf(android.os.Process.myPid())}, 1));
        // formatA takes the current pid as its single argument, so pid 1234 puts 1234 in place of
        // its placeholder.
        String key_entryX = pidPathA;
        List<String> pathsI = CollectionsKt.listOf(new String[]{pidProcessA, key_entryX, entryX});

        // formatB takes the same single pid argument. These two pid lists are rebuilt on every
        // call, while the other lists are fixed at class load.
        String fileNameY = String.format(formatB, Arrays.copyOf(new Object[]{ Integer.valueOf(android.os.Process.myPid())}, 1));
        List<String> pathsJ = CollectionsKt.listOf(new String[]{firstPath, secondPath, fileNameY});

        rules.add(new CollectionRule(ruleNameE, pathsI, pathsJ, pathsH));

        return rules;
    }
}
