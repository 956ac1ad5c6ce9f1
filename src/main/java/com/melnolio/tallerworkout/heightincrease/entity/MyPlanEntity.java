/*
 * A plan with an id, name, gender, duration and list of ExerciseEntity items, set in full by the
 * constructor and changeable through setters.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

import java.util.ArrayList;

public class MyPlanEntity {
    private int id, mDuration;
    private String mName, mGender;
    private ArrayList<ExerciseEntity> mExerciseEntityArrayList;

    public MyPlanEntity(int id, String name, String gender, int duration, ArrayList<ExerciseEntity> exerciseEntityArrayList) {
        this.id = id;
        mName = name;
        mGender = gender;
        mDuration = duration;
        // The list is stored as passed, not copied, so caller and plan share it, and a null
        // argument makes getExerciseList return null.
        mExerciseEntityArrayList = exerciseEntityArrayList;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Despite the differing names, this returns the same field that setExerciseEntityArrayList
     * assigns.
     */
    public ArrayList<ExerciseEntity> getExerciseList() {
        return mExerciseEntityArrayList;
    }

    public String getGender() {
        return mGender;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return mName;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setExerciseEntityArrayList(ArrayList<ExerciseEntity> exerciseEntityArrayList) {
        mExerciseEntityArrayList = exerciseEntityArrayList;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        mName = name;
    }
}
