// Stand-in for the device-signal SDK's LabelSource: a named value source, by key and label.
package com.alvotia.internal;

public abstract class LabelSource {
    public abstract String getKey();

    public abstract String getLabel();
}
