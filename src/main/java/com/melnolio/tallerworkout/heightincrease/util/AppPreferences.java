/*
 * Stores the app's user settings and progress in one private SharedPreferences file, and each
 * getter has a fixed default for when its key is absent. Scalar values go into typed entries.
 * Lists of entities are serialized to JSON with Gson and read back through the package's TypeToken
 * subclasses, which keep the element type. Every method opens the file again from the given
 * Context, so this class holds no state of its own. Writes use apply(): the new value is visible
 * to the next read at once, while the disk write finishes in the background.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.HeightTrackEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AppPreferences {

    /**
     * Replaces the stored report list with the JSON of the whole list. A null argument is stored
     * as the JSON text null, which getDailyReport then returns as null rather than as an empty
     * list.
     */
    public static void setDailyReports(Context context, ArrayList<DailyReportEntity> dailyReports) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(dailyReports);
        editor.putString("daily_report", json);
        // apply() updates memory at once, writes to disk asynchronously and reports no failure to
        // the caller.
        editor.apply();
    }

    /**
     * The id is stored as given, with no lookup; until this runs, getMainProgram returns 0.
     */
    public static void setMainProgram(Context context, int programId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("main_program", programId);
        editor.apply();
    }

    /**
     * Overrides the default of true that getEnableTts reports while the key is unset.
     */
    public static void setEnableTts(Context context, boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("enable_tts", enabled);
        editor.apply();
    }

    /**
     * getFirstLaunch returns true until this stores false.
     */
    public static void setFirstLaunch(Context context, boolean firstTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first_launch", firstTime);
        editor.apply();
    }

    /**
     * Read back by getPremiumUser, which reports false until true is stored here.
     */
    public static void setPremiumUser(Context context, boolean premium) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("premium_user", premium);
        editor.apply();
    }

    /**
     * Read back by getRated, which defaults to false.
     */
    public static void setRated(Context context, boolean rated) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rated", rated);
        editor.apply();
    }

    /**
     * Returns 0 while no main program has been saved.
     */
    public static int getMainProgram(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("main_program", 0);
    }

    /**
     * Decodes the stored JSON into a new list on every call, so changes to the returned list
     * persist only after setMyPlanList; when nothing is stored, an empty list is returned.
     */
    public static ArrayList<MyPlanEntity> getMyPlanList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("my_plan_list", null);

        if (json != null) {
            Gson gson = new Gson();
            // The TypeToken subclass keeps MyPlanEntity as the element type; a raw ArrayList.class
            // would make Gson decode each element as a generic map.
            return gson.fromJson(json, new MyPlanListType().getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Starts at 0 when unset; incrementOpenCount raises it by one per call.
     */
    public static int getNumOpenApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("num_open_app", 0);
    }

    /**
     * Same pattern as getMyPlanList: a fresh list decoded from program_list, or an empty list when
     * that key was never written.
     */
    public static ArrayList<ProgramEntity> getProgramList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("program_list", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, new ProgramListType().getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Defaults to 150 when unset, the same default getHeight uses.
     */
    public static float getStartHeight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat("start_height", 150);
    }

    /**
     * Defaults to 16:00. ReminderScheduler parses the value with the HH:mm pattern, so a stored
     * time must keep that form.
     */
    public static String getTimeAlarm(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getString("time_alarm", "16:00");
    }

    /**
     * Defaults to the string Cm, with that capitalization, when no unit has been saved.
     */
    public static String getUnitHeight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getString("unit_height", "Cm");
    }

    /**
     * False until setAcceptPrivacy stores true.
     */
    public static boolean getAcceptPrivacy(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("accept_privacy", false);
    }

    /**
     * Background music is on by default until setEnableBackgroundMusic stores false.
     */
    public static boolean getEnableBackgroundMusic(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("enable_background_music", true);
    }

    public static boolean getEnableTts(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("enable_tts", true);
    }

    /**
     * True with fresh preferences, and stays true until setFirstLaunch writes false.
     */
    public static boolean getFirstLaunch(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("first_launch", true);
    }

    public static boolean getPremiumUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("premium_user", false);
    }

    /**
     * The boxed Boolean never comes back null, because getBoolean returns a primitive that is then
     * autoboxed.
     */
    public static Boolean getRated(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("rated", false);
    }

    /**
     * Defaults to true while the reminder key is unset.
     */
    public static boolean getReminder(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("reminder", true);
    }

    /**
     * Reads the count through getNumOpenApp and stores one more, so the first call on fresh
     * preferences stores 1.
     */
    public static void incrementOpenCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int currentCount = getNumOpenApp(context);
        editor.putInt("num_open_app", currentCount + 1);
        editor.apply();
    }

    /**
     * With no saved history, builds a one-entry list for today from getHeight but does not save
     * it, so each call returns a newly seeded list until setHeightTrack runs.
     */
    public static ArrayList<HeightTrackEntity> getHeightTrack(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("height_track", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, new HeightTrackListType().getType());
        } else {
            ArrayList<HeightTrackEntity> tracks = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH is zero-based, hence the +1: in March, MONTH is 2 and the entry
            // stores 3.
            tracks.add(new HeightTrackEntity(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), AppPreferences.getHeight(context)));
            return tracks;
        }
    }

    public static void setEnableBackgroundMusic(Context context, boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("enable_background_music", enabled);
        editor.apply();
    }

    /**
     * Returns a new list decoded from daily_report, or an empty list when no report has been
     * saved.
     */
    public static ArrayList<DailyReportEntity> getDailyReport(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("daily_report", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, new DailyReportListType().getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Overwrites the whole stored program list with the JSON of the given list; nothing is merged
     * with the previous value.
     */
    public static void setProgramList(Context context, ArrayList<ProgramEntity> programs) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(programs);
        editor.putString("program_list", json);
        editor.apply();
    }

    /**
     * Current height, 150 when unset; getHeightTrack also uses it to seed a missing history.
     */
    public static float getHeight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat("height", 150);
    }

    /**
     * Only the current height changes; the start height and the saved track keep their values.
     */
    public static void setHeight(Context context, float height) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("height", height);
        editor.apply();
    }

    /**
     * The whole history is stored as one JSON string, replacing what was there.
     */
    public static void setHeightTrack(Context context, ArrayList<HeightTrackEntity> heightTrackEntities) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(heightTrackEntities);
        editor.putString("height_track", json);
        editor.apply();
    }

    /**
     * Defaults to 13 when no age has been saved.
     */
    public static int getYearOld(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("yearold", 13);
    }

    /**
     * Defaults to the string male when unset.
     */
    public static String getGender(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getString("gender", "male");
    }

    /**
     * Stored as given; getUnitHeight returns this exact text.
     */
    public static void setUnitHeight(Context context, String unit) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("unit_height", unit);
        editor.apply();
    }

    /**
     * Stored under the yearold key that getYearOld reads.
     */
    public static void setYearOld(Context context, int age) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("yearold", age);
        editor.apply();
    }

    /**
     * Kept under its own key, separate from height, so updating one leaves the other unchanged.
     */
    public static void setStartHeight(Context context, float startHeight) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("start_height", startHeight);
        editor.apply();
    }

    /**
     * Replaces the stored plan list with the JSON of the whole list.
     */
    public static void setMyPlanList(Context context, ArrayList<MyPlanEntity> myPlans) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(myPlans);
        editor.putString("my_plan_list", json);
        editor.apply();
    }

    /**
     * Once a code is saved, getLanguageCode stops following the device locale.
     */
    public static void setLanguageCode(Context context, String language) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language_code", language);
        editor.apply();
    }

    public static void setGender(Context context, String gender) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("gender", gender);
        editor.apply();
    }

    public static void setAcceptPrivacy(Context context, boolean accepted) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("accept_privacy", accepted);
        editor.apply();
    }

    /**
     * Falls back to the language of the device's default locale, so the result follows system
     * language changes until a code is saved.
     */
    public static String getLanguageCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.melnolio.tallerworkout.heightincrease", Context.MODE_PRIVATE);
        return sharedPreferences.getString("language_code", Locale.getDefault().getLanguage());
    }

}
