/*
 * Gson type token for ArrayList<MyPlanEntity>, used when reading the stored plan list.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;

import java.util.ArrayList;

final class MyPlanListType extends TypeToken<ArrayList<MyPlanEntity>> {
}
