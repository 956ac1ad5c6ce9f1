/*
 * One height measurement, dated by separate day, month and year ints. All values are stored as
 * given, without any range or calendar check.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

public class HeightTrackEntity {

    /**
     * Whether the month is 0-based or 1-based is not fixed here, so writers and readers must agree
     * on it.
     */
    private int mDay, mMonth, mYear;
    private float mheight;

    public HeightTrackEntity(int day, int month, int year, float height) {
        mDay = day;
        mMonth = month;
        mYear = year;
        mheight = height;
    }

    public int getDay() {
        return mDay;
    }

    public float getHeight() {
        return mheight;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getYear() {
        return mYear;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void setHeight(float height) {
        mheight = height;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public void setYear(int year) {
        mYear = year;
    }
}
