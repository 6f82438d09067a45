// Stand-in for the scanning SDK's native label date (a record of its native bridge): the parts of a date
// read from a label, as numbers and as read.
package com.belritra.datacapture.label.internal.module.data;

public final class NativeLabelDateResult {
    private final Integer day;
    private final Integer month;
    private final Integer year;
    private final String dayStr;
    private final String monthStr;
    private final String yearStr;

    public NativeLabelDateResult(Integer day, Integer month, Integer year, String dayStr, String monthStr, String yearStr) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.dayStr = dayStr;
        this.monthStr = monthStr;
        this.yearStr = yearStr;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getYear() {
        return year;
    }

    public String getDayStr() {
        return dayStr;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public String getYearStr() {
        return yearStr;
    }
}
