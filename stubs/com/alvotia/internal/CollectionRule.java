// Stand-in for the device-signal SDK's file-collection rule: a name and the path lists it reads.
package com.alvotia.internal;

import java.util.List;

public final class CollectionRule {
    public final String name;
    public final List<String> firstPaths;
    public final List<String> secondPaths;
    public final List<String> thirdPaths;

    public CollectionRule(String name, List<String> firstPaths, List<String> secondPaths, List<String> thirdPaths) {
        this.name = name;
        this.firstPaths = firstPaths;
        this.secondPaths = secondPaths;
        this.thirdPaths = thirdPaths;
    }
}
