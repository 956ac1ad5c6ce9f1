/*
 * Checks that ExerciseRepository, a singleton fetched with the Robolectric application, yields the
 * same exercises as the plain JSON sources, and that the four programs seeded at start only name
 * exercises it can find. The first test compares each gender's exercise map with its JSON array,
 * field by field, through assertSameExercises. The second runs SplashActivity first and settles
 * its pending work. It then reloads the programs into the repository before walking every day of
 * every program.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.DetailWorkoutEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The encrypted data assets read through the app's own ExerciseRepository (CryptoManager with the
 * key of the native stand-in) hold what their plain sources in stubs/data hold.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest extends AppTestCase {

    @Test
    public void repositoryHoldsTheExercisesOfBothGenders() throws IOException {
        // getMaleExercises and getFemaleExercises give maps keyed by exercise id, and
        // assertSameExercises looks entries up by each JSON item's id.
        ExerciseRepository repository = ExerciseRepository.getInstance(RuntimeEnvironment.getApplication());
        assertSameExercises("stubs/data/exercises/exerciser_men.json", repository.getMaleExercises());
        assertSameExercises("stubs/data/exercises/exerciser_women.json", repository.getFemaleExercises());
    }

    @Test
    public void programsSeededAtStartUseTheRepositorysExercises() {
        Context context = RuntimeEnvironment.getApplication();
        // The splash must run before the repository is read so the seeded programs exist; settle
        // lets its posted work finish first.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        ExerciseRepository repository = ExerciseRepository.getInstance(context);
        // Reloading makes the repository read the programs the splash just stored rather than what
        // it held before.
        repository.reloadPrograms(context);
        ArrayList<ProgramEntity> programs = repository.getPrograms();
        assertEquals(4, programs.size());
        for (int id = 0; id < 4; id++) {
            ProgramEntity program = repository.findProgram(id);
            // Each program spans 84 days, twelve weeks of seven.
            assertEquals(84, program.getDetailWorkout().size());
            for (DetailWorkoutEntity day : program.getDetailWorkout()) {
                // Every 7th day but the last is a rest day; the others name exercises of the program's gender.
                assertEquals(day.getId() % 7 == 0 && day.getId() < 84, day.getExerciseList().isEmpty());
                // Each exercise id pairs with one duration. For example, day 7 is a rest day with
                // both lists empty, while day 84, though a multiple of 7, is a workout day with
                // both lists filled.
                assertEquals(day.getExerciseList().size(), day.getDurationList().size());
                // Programs 0 and 1 are checked against the female exercises and 2 and 3 against
                // the male ones; any null entry fails, naming the program and day.
                for (ExerciseEntity exercise : repository.getExercisesByIds(id < 2 ? "female" : "male", day.getExerciseList())) {
                    assertNotNull("program " + id + " day " + day.getId(), exercise);
                }
            }
        }
    }

    /**
     * Reads the JSON array from a path relative to the test run's working directory. It requires
     * the map to be the same size and to hold each item's id with the same name, duration, image
     * URL and video URL.
     */
    private static void assertSameExercises(String plainSource, Map<String, ExerciseEntity> exercises) throws IOException {
        JsonArray expected;
        try (FileReader reader = new FileReader(plainSource)) {
            expected = JsonParser.parseReader(reader).getAsJsonArray();
        }
        // The non-empty check keeps an empty source from passing against an empty map.
        assertTrue(expected.size() > 0);
        assertEquals(expected.size(), exercises.size());
        for (JsonElement element : expected) {
            JsonObject item = element.getAsJsonObject();
            ExerciseEntity exercise = exercises.get(item.get("id").getAsString());
            assertNotNull(item.toString(), exercise);
            assertEquals(item.get("name").getAsString(), exercise.getName());
            assertEquals(item.get("duration").getAsInt(), exercise.getDuration());
            assertEquals(item.get("image_url").getAsString(), exercise.getImageUrl());
            assertEquals(item.get("video_url").getAsString(), exercise.getVideoUrl());
        }
    }
}
