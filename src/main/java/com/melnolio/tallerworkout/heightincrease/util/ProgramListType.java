/*
 * Gson type token for ArrayList<ProgramEntity>, used when reading the stored program list.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;

import java.util.ArrayList;

final class ProgramListType extends TypeToken<ArrayList<ProgramEntity>> {
}
