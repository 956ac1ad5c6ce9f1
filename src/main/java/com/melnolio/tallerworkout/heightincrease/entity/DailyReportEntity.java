/*
 * Holds one day's workout totals (a float calorie count and an int minute count), dated by
 * separate day, month and year ints, plus a list of WorkoutTrackEntity records. The constructor
 * starts that list empty, so it is non-null until the setter replaces it. The getter returns the
 * live list itself, so callers add entries to it directly.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

import java.util.ArrayList;

public class DailyReportEntity {
    private int mDay, mMonth, mYear, mMinutes;
    private float mCalories;

    private ArrayList<WorkoutTrackEntity> mWorkoutTrackEntities;

    /**
     * Calories and minutes are stored as given and are not computed from the entries later added
     * to the list.
     */
    public DailyReportEntity(int day, int month, int year, float calories, int minutes) {
        mDay = day;
        mMonth = month;
        mYear = year;
        mCalories = calories;
        mMinutes = minutes;
        mWorkoutTrackEntities = new ArrayList<>();
    }

    public float getCalories() {
        return mCalories;
    }

    public int getDay() {
        return mDay;
    }

    public int getMinutes() {
        return mMinutes;
    }

    public int getMonth() {
        return mMonth;
    }

    public ArrayList<WorkoutTrackEntity> getWorkoutTrackEntities() {
        return mWorkoutTrackEntities;
    }

    public int getYear() {
        return mYear;
    }

    public void setCalories(float calories) {
        mCalories = calories;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void setMinutes(int minutes) {
        mMinutes = minutes;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public void setWorkoutTrackEntities(ArrayList<WorkoutTrackEntity> workoutTrackEntities) {
        mWorkoutTrackEntities = workoutTrackEntities;
    }

    public void setYear(int year) {
        mYear = year;
    }
}
