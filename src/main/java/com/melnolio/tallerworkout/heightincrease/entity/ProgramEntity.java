/*
 * Gson model of a program: an id, a list of DetailWorkoutEntity days and a current progress value
 * read from JSON, plus exerciseLastDone and timeLastDone, which carry no Gson annotations.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProgramEntity {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Starts null and stays null if "detail_workout" is absent, so callers must check before
     * indexing.
     */
    @SerializedName("detail_workout")
    @Expose
    private ArrayList<DetailWorkoutEntity> detailWorkout = null;

    /**
     * This is an Integer, so an absent key gives null, and auto-unboxing that null throws.
     */
    @SerializedName("current_progress")
    @Expose
    private Integer currentProgress;

    private int exerciseLastDone;
    private long timeLastDone;

    public Integer getCurrentProgress() {
        return currentProgress;
    }

    public ArrayList<DetailWorkoutEntity> getDetailWorkout() {
        return detailWorkout;
    }

    public int getExerciseLastDone() {
        return exerciseLastDone;
    }

    public int getId() {
        return id;
    }

    public long getTimeLastDone() {
        return timeLastDone;
    }

    public void setCurrentProgress(Integer currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setDetailWorkout(ArrayList<DetailWorkoutEntity> detailWorkout) {
        this.detailWorkout = detailWorkout;
    }

    public void setExerciseLastDone(int exerciseLastDone) {
        this.exerciseLastDone = exerciseLastDone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimeLastDone(long timeLastDone) {
        this.timeLastDone = timeLastDone;
    }
}
