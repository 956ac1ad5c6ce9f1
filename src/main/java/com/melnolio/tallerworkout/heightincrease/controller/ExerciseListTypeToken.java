/*
 * Subclassing Gson's TypeToken keeps ArrayList<ExerciseEntity> available at runtime for
 * ExerciseRepository's Gson.fromJson parsing.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;

import java.util.ArrayList;

class ExerciseListTypeToken extends TypeToken<ArrayList<ExerciseEntity>> {
    final ExerciseRepository owner;
    ExerciseListTypeToken(ExerciseRepository owner) {
        this.owner = owner;
    }
}
