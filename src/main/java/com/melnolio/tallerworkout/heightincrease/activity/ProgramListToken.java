/*
 * Gson TypeToken subclass whose superclass fixes the type ArrayList<ProgramEntity>, so Gson can
 * rebuild that list from JSON despite generic erasure.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;

import java.util.ArrayList;

class ProgramListToken extends TypeToken<ArrayList<ProgramEntity>> {
    final SplashActivity activity;
    ProgramListToken(SplashActivity activity) {
        this.activity = activity;
    }
}
