/*
 * Record of one workout session: a date-time string, workout and day names, a long time value,
 * minutes, calories and a status flag. All are set by the constructor and replaceable through
 * setters. DailyReportEntity keeps a list of these.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

public class WorkoutTrackEntity {

    /**
     * mDateTime is a String and mTimeWorkout a long, and neither is derived from the other here.
     * If only one is updated, the two can disagree.
     */
    private String mDateTime, mWorkoutName, mWorkoutDayName;
    private long mTimeWorkout;
    private int mMinutes;
    private float mCalories;
    /**
     * getStatus returns this flag; what true means is decided by the code that builds the entity.
     */
    private boolean mStatus;

    public WorkoutTrackEntity(String dateTime, String workoutName, String workoutDayName, long timeWorkout, int minutes, float calories, boolean status) {
        mDateTime = dateTime;
        mWorkoutName = workoutName;
        mWorkoutDayName = workoutDayName;
        mTimeWorkout = timeWorkout;
        mMinutes = minutes;
        mCalories = calories;
        mStatus = status;
    }

    public float getCalories() {
        return mCalories;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public int getMinutes() {
        return mMinutes;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public long getTimeWorkout() {
        return mTimeWorkout;
    }

    public String getWorkoutDayName() {
        return mWorkoutDayName;
    }

    public String getWorkoutName() {
        return mWorkoutName;
    }

    public void setCalories(float calories) {
        mCalories = calories;
    }

    public void setDateTime(String dateTime) {
        mDateTime = dateTime;
    }

    public void setMinutes(int minutes) {
        mMinutes = minutes;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }

    public void setTimeWorkout(long timeWorkout) {
        mTimeWorkout = timeWorkout;
    }

    public void setWorkoutDayName(String workoutDayName) {
        mWorkoutDayName = workoutDayName;
    }

    public void setWorkoutName(String workoutName) {
        mWorkoutName = workoutName;
    }
}
