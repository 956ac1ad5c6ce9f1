/*
 * Holds the exercise catalogs and saved programs in a lazily created singleton. The constructor
 * reads programs from AppPreferences, then decrypts two asset JSON files and indexes each exercise
 * list by id into a male and a female map. Lookups take a gender string, where "male" selects the
 * male map and any other value the female map. Callers receive the shared ExerciseEntity objects,
 * so selection flags they set persist until clearSelection, and programs stay as loaded until
 * reloadPrograms.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.EncryptedAssetReader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExerciseRepository {
    /**
     * Built with the Context of the first getInstance call; Contexts passed later are ignored.
     */
    private static ExerciseRepository instance;

    public static ExerciseRepository getInstance(Context context) {
        if(instance ==null){
            instance = new ExerciseRepository(context);
        }
        return instance;
    }

    public Map<String, ExerciseEntity> getFemaleExercises() {
        return femaleExercises;
    }

    private Map<String, ExerciseEntity> femaleExercises;

    public ArrayList<ProgramEntity> getPrograms() {
        return programs;
    }

    private ArrayList<ProgramEntity> programs;

    /**
     * Programs load first, then the male and female files. A Gson parse error on either file
     * propagates out of getInstance, and instance stays null.
     */
    private ExerciseRepository(Context context){
        programs = AppPreferences.getProgramList(context);
        Gson gson = new Gson();

        String maleStr = EncryptedAssetReader.readEncryptedAsset(context,"exercises/exerciser_men.json");
        parseMaleExercisers(gson, maleStr);

        String femaleStr = EncryptedAssetReader.readEncryptedAsset(context, "exercises/exerciser_women.json");
        parseFemaleExercisers(gson, femaleStr);
    }

    /**
     * Gson returns null for empty input, which leaves an empty map; when two entries share an id,
     * the later one replaces the earlier.
     */
    private void parseFemaleExercisers(Gson gson, String json) {
        Type type = new ExerciseListTypeToken(this).getType();
        femaleExercises = new HashMap<>();
        ArrayList<ExerciseEntity> list = gson.fromJson(json, type);
        if (list != null) {
            for (ExerciseEntity exerciseEntity: list) {
                femaleExercises.put(exerciseEntity.getId(), exerciseEntity);
            }
        }
    }

    private void parseMaleExercisers(Gson gson, String json) {
        Type type = new ExerciseListTypeToken(this).getType();
        maleExercises = new HashMap<>();
        ArrayList<ExerciseEntity> list = gson.fromJson(json, type);
        if (list != null) {
            for (ExerciseEntity exerciseEntity: list) {
                maleExercises.put(exerciseEntity.getId(), exerciseEntity);
            }

        }
    }

    /**
     * Filled only by parseMaleExercisers in the constructor.
     */
    private Map<String, ExerciseEntity> maleExercises;

    /**
     * Resets the flag on every entity in both maps, which also clears it for every caller holding
     * the same objects.
     */
    public void clearSelection() {
        if (femaleExercises != null) {
            for (ExerciseEntity item: femaleExercises.values()) {
                item.setSelected(false);
            }
        }
        if (maleExercises != null) {
            for (ExerciseEntity item: maleExercises.values()) {
                item.setSelected(false);
            }
        }
    }

    public void reloadPrograms(Context context) {
        this.programs = AppPreferences.getProgramList(context);
    }

    /**
     * Linear scan that returns the first program with a matching id, or null when none matches.
     */
    public ProgramEntity findProgram(int id) {
        for (ProgramEntity program: programs) {
            if (program.getId()==id) {
                return program;
            }
        }
        return null;
    }

    /**
     * Ids missing from the map add null entries, so the result always has as many elements as ids;
     * any gender other than "male" reads the female map.
     */
    public ArrayList<ExerciseEntity> getExercisesByIds(String gender, ArrayList<String> ids) {
        ArrayList<ExerciseEntity> result = new ArrayList<>();
        switch (gender) {
            case "male": {
                for (String id : ids) {
                    result.add(maleExercises.get(id));
                }
                break;
            }
            case "female":
            default: {

                for (String id: ids) {
                    result.add(femaleExercises.get(id));
                }
                break;
            }
        }
        return result;
    }

    public Map<String, ExerciseEntity> getMaleExercises() {
        return maleExercises;
    }

    /**
     * Any gender other than "male" falls through to the female map; an unknown id returns null.
     */
    public ExerciseEntity getExercise(String gender, String id) {
        switch (gender) {
            case "male": {
                return maleExercises.get(id);
            }
        }

        return femaleExercises.get(id);
    }
}
