/*
 * Gson type token for ArrayList<HeightTrackEntity>, so stored height history decodes into typed
 * entries.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.HeightTrackEntity;

import java.util.ArrayList;

final class HeightTrackListType extends TypeToken<ArrayList<HeightTrackEntity>> {
}
