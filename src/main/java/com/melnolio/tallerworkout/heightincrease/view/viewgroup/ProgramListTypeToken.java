/*
 * Gson type token that carries the full ArrayList<ProgramEntity> type, so a JSON array is parsed
 * into a typed program list.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;

import java.util.ArrayList;

class ProgramListTypeToken extends TypeToken<ArrayList<ProgramEntity>> {
    final ResetProgramListener listener;

    ProgramListTypeToken(ResetProgramListener listener) {
        this.listener = listener;
    }
}
