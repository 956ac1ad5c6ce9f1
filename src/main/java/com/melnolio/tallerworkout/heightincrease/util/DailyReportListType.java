/*
 * Captures the generic type ArrayList<DailyReportEntity> so Gson can rebuild each element as a
 * DailyReportEntity.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;

import java.util.ArrayList;

final class DailyReportListType extends TypeToken<ArrayList<DailyReportEntity>> {
}
