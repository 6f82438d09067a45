package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Shared constants read from LazyRegistry. All static fields are filled in source order when the
 * class first initializes. That first use therefore forces every lazy listed here, over a hundred
 * of them. If any lazy throws or yields a non-String, class initialization fails, and every later
 * access to the class fails too.
 */
public final class StringConstants {
    /**
     * The casts to String are checked at initialization, and a wrong type throws
     * ClassCastException there, not at the point of use.
     */
    public static final String string1 = (String) LazyRegistry.constantString1.getValue();
    public static final String string2 = (String) LazyRegistry.constantString2.getValue();
    public static final String string3 = (String) LazyRegistry.constantString3.getValue();
    public static final String string4 = (String) LazyRegistry.constantString4.getValue();
    public static final String string5 = (String) LazyRegistry.constantString5.getValue();
    public static final String string6 = (String) LazyRegistry.constantString6.getValue();
    public static final String string7 = (String) LazyRegistry.constantString7.getValue();
    public static final String string8 = (String) LazyRegistry.constantString8.getValue();
    public static final String string9 = (String) LazyRegistry.constantString9.getValue();
    public static final String string10 = (String) LazyRegistry.constantString10.getValue();
    public static final String string11 = (String) LazyRegistry.constantString11.getValue();
    public static final String string12 = (String) LazyRegistry.constantString12.getValue();
    /**
     * Thirty entries, kept in the order listed. The field is final but the ArrayList is mutable.
     * Any change to its contents is seen by every user of the class for the life of the process.
     */
    public static final ArrayList list1 = CollectionsKt.arrayListOf(
            (String) LazyRegistry.constantList1Item1.getValue(),
            (String) LazyRegistry.constantList1Item2.getValue(),
            (String) LazyRegistry.constantList1Item3.getValue(),
            (String) LazyRegistry.constantList1Item4.getValue(),
            (String) LazyRegistry.constantList1Item5.getValue(),
            (String) LazyRegistry.constantList1Item6.getValue(),
            (String) LazyRegistry.constantList1Item7.getValue(),
            (String) LazyRegistry.constantList1Item8.getValue(),
            (String) LazyRegistry.constantList1Item9.getValue(),
            (String) LazyRegistry.constantList1Item10.getValue(),
            (String) LazyRegistry.constantList1Item11.getValue(),
            (String) LazyRegistry.constantList1Item12.getValue(),
            (String) LazyRegistry.constantList1Item13.getValue(),
            (String) LazyRegistry.constantList1Item14.getValue(),
            (String) LazyRegistry.constantList1Item15.getValue(),
            (String) LazyRegistry.constantList1Item16.getValue(),
            (String) LazyRegistry.constantList1Item17.getValue(),
            (String) LazyRegistry.constantList1Item18.getValue(),
            (String) LazyRegistry.constantList1Item19.getValue(),
            (String) LazyRegistry.constantList1Item20.getValue(),
            (String) LazyRegistry.constantList1Item21.getValue(),
            (String) LazyRegistry.constantList1Item22.getValue(),
            (String) LazyRegistry.constantList1Item23.getValue(),
            (String) LazyRegistry.constantList1Item24.getValue(),
            (String) LazyRegistry.constantList1Item25.getValue(),
            (String) LazyRegistry.constantList1Item26.getValue(),
            (String) LazyRegistry.constantList1Item27.getValue(),
            (String) LazyRegistry.constantList1Item28.getValue(),
            (String) LazyRegistry.constantList1Item29.getValue(),
            (String) LazyRegistry.constantList1Item30.getValue()
    );
    /**
     * Twenty-eight entries, kept in the order listed. It is as mutable and shared as list1.
     */
    public static final ArrayList list2 = CollectionsKt.arrayListOf(
            (String) LazyRegistry.constantList2Item1.getValue(),
            (String) LazyRegistry.constantList2Item2.getValue(),
            (String) LazyRegistry.constantList2Item3.getValue(),
            (String) LazyRegistry.constantList2Item4.getValue(),
            (String) LazyRegistry.constantList2Item5.getValue(),
            (String) LazyRegistry.constantList2Item6.getValue(),
            (String) LazyRegistry.constantList2Item7.getValue(),
            (String) LazyRegistry.constantList2Item8.getValue(),
            (String) LazyRegistry.constantList2Item9.getValue(),
            (String) LazyRegistry.constantList2Item10.getValue(),
            (String) LazyRegistry.constantList2Item11.getValue(),
            (String) LazyRegistry.constantList2Item12.getValue(),
            (String) LazyRegistry.constantList2Item13.getValue(),
            (String) LazyRegistry.constantList2Item14.getValue(),
            (String) LazyRegistry.constantList2Item15.getValue(),
            (String) LazyRegistry.constantList2Item16.getValue(),
            (String) LazyRegistry.constantList2Item17.getValue(),
            (String) LazyRegistry.constantList2Item18.getValue(),
            (String) LazyRegistry.constantList2Item19.getValue(),
            (String) LazyRegistry.constantList2Item20.getValue(),
            (String) LazyRegistry.constantList2Item21.getValue(),
            (String) LazyRegistry.constantList2Item22.getValue(),
            (String) LazyRegistry.constantList2Item23.getValue(),
            (String) LazyRegistry.constantList2Item24.getValue(),
            (String) LazyRegistry.constantList2Item25.getValue(),
            (String) LazyRegistry.constantList2Item26.getValue(),
            (String) LazyRegistry.constantList2Item27.getValue(),
            (String) LazyRegistry.constantList2Item28.getValue()
    );
    /**
     * Twenty entries, kept in the order listed. It is as mutable and shared as list1.
     */
    public static final ArrayList list3 = CollectionsKt.arrayListOf(
            (String) LazyRegistry.constantList3Item1.getValue(),
            (String) LazyRegistry.constantList3Item2.getValue(),
            (String) LazyRegistry.constantList3Item3.getValue(),
            (String) LazyRegistry.constantList3Item4.getValue(),
            (String) LazyRegistry.constantList3Item5.getValue(),
            (String) LazyRegistry.constantList3Item6.getValue(),
            (String) LazyRegistry.constantList3Item7.getValue(),
            (String) LazyRegistry.constantList3Item8.getValue(),
            (String) LazyRegistry.constantList3Item9.getValue(),
            (String) LazyRegistry.constantList3Item10.getValue(),
            (String) LazyRegistry.constantList3Item11.getValue(),
            (String) LazyRegistry.constantList3Item12.getValue(),
            (String) LazyRegistry.constantList3Item13.getValue(),
            (String) LazyRegistry.constantList3Item14.getValue(),
            (String) LazyRegistry.constantList3Item15.getValue(),
            (String) LazyRegistry.constantList3Item16.getValue(),
            (String) LazyRegistry.constantList3Item17.getValue(),
            (String) LazyRegistry.constantList3Item18.getValue(),
            (String) LazyRegistry.constantList3Item19.getValue(),
            (String) LazyRegistry.constantList3Item20.getValue()
    );
    /**
     * Twenty-two entries, kept in the order listed. It is as mutable and shared as list1.
     */
    public static final ArrayList list4 = CollectionsKt.arrayListOf(
            (String) LazyRegistry.constantList4Item1.getValue(),
            (String) LazyRegistry.constantList4Item2.getValue(),
            (String) LazyRegistry.constantList4Item3.getValue(),
            (String) LazyRegistry.constantList4Item4.getValue(),
            (String) LazyRegistry.constantList4Item5.getValue(),
            (String) LazyRegistry.constantList4Item6.getValue(),
            (String) LazyRegistry.constantList4Item7.getValue(),
            (String) LazyRegistry.constantList4Item8.getValue(),
            (String) LazyRegistry.constantList4Item9.getValue(),
            (String) LazyRegistry.constantList4Item10.getValue(),
            (String) LazyRegistry.constantList4Item11.getValue(),
            (String) LazyRegistry.constantList4Item12.getValue(),
            (String) LazyRegistry.constantList4Item13.getValue(),
            (String) LazyRegistry.constantList4Item14.getValue(),
            (String) LazyRegistry.constantList4Item15.getValue(),
            (String) LazyRegistry.constantList4Item16.getValue(),
            (String) LazyRegistry.constantList4Item17.getValue(),
            (String) LazyRegistry.constantList4Item18.getValue(),
            (String) LazyRegistry.constantList4Item19.getValue(),
            (String) LazyRegistry.constantList4Item20.getValue(),
            (String) LazyRegistry.constantList4Item21.getValue(),
            (String) LazyRegistry.constantList4Item22.getValue()
    );
    /**
     * Holds a single entry, but it is still a mutable list shared by every user.
     */
    public static final ArrayList list5 = CollectionsKt.arrayListOf(
            (String) LazyRegistry.constantList5Item1.getValue()
    );
    /**
     * Two entries, in the order listed.
     */
    public static final ArrayList list6 = CollectionsKt.arrayListOf(
            (String) LazyRegistry.constantList6Item1.getValue(),
            (String) LazyRegistry.constantList6Item2.getValue()
    );
    /**
     * These strings are declared after the lists, so they initialize after all list values have
     * been resolved.
     */
    public static final String string13 = (String) LazyRegistry.constantString13.getValue();
    public static final String string14 = (String) LazyRegistry.constantString14.getValue();
    public static final String string15 = (String) LazyRegistry.constantString15.getValue();
    public static final String string16 = (String) LazyRegistry.constantString16.getValue();
    /**
     * The only per-instance state. Every constant above is static and the same for all instances.
     */
    public final RemoteConfig config;

    public StringConstants(RemoteConfig config) {
        this.config = config;
    }
}
