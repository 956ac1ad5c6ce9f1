/*
 * One workout day read by Gson: an id and lists of exercise names and durations, plus reminderDate
 * and passed, which the JSON mapping does not name.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetailWorkoutEntity {

    /**
     * Both lists start empty, so a JSON object lacking either key leaves an empty list, not null.
     */
    @SerializedName("exercise_list")
    @Expose
    private ArrayList<String> exerciseList = new ArrayList<>();
    @SerializedName("duration")
    @Expose
    private ArrayList<Integer> durationList = new ArrayList<>();
    @SerializedName("id")
    @Expose
    private Integer id;

    private long reminderDate;
    private boolean passed;

    public ArrayList<Integer> getDurationList() {
        return durationList;
    }

    public ArrayList<String> getExerciseList() {
        return exerciseList;
    }

    public Integer getId() {
        return id;
    }

    public long getReminderDate() {
        return reminderDate;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setDurationList(ArrayList<Integer> durationList) {
        this.durationList = durationList;
    }

    public void setExerciseList(ArrayList<String> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setReminderDate(long reminderDate) {
        this.reminderDate = reminderDate;
    }
}
