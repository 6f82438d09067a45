// Stand-in for the scanning SDK's native date (a record of its native bridge): a day, month and year.
package com.belritra.datacapture.core.internal.module.common.date;

public final class NativeDate {
    private final int day;
    private final int month;
    private final int year;

    private NativeDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public static NativeDate create(int day, int month, int year) {
        return new NativeDate(day, month, year);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
