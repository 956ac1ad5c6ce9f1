/*
 * Schedules a daily repeating broadcast to AlarmReceiver at the time saved in AppPreferences.
 * scheduleDailyAlarm parses the saved HH:mm text through parseTime, picks today or tomorrow at
 * that time for the first trigger, and registers an inexact wake-up alarm that repeats once a day.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melnolio.tallerworkout.heightincrease.receiver.AlarmReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReminderScheduler {

    /**
     * Keeps only the hour and minute of the parsed text, copying them onto today's Calendar with
     * the seconds set to 0.
     */
    private static Calendar parseTime(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();

        Date date = null;
        try {
            date = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
        calendar.set(Calendar.MINUTE, date.getMinutes());
        calendar.set(Calendar.SECOND, 0);

        return calendar;
    }

    public static void scheduleDailyAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar alarmTime = parseTime(AppPreferences.getTimeAlarm(context));


        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 4 with an equal intent yields the same PendingIntent, so scheduling again
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 4, intent, 0);

        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(System.currentTimeMillis());
        Calendar currentCalendar = Calendar.getInstance();
        // A saved time that has already passed today starts tomorrow. At 17:05 with 16:00 saved,
        // the first alarm is tomorrow; at 16:00 exactly, the minutes tie and today is kept.
        if ((currentCalendar.get(Calendar.HOUR_OF_DAY) > alarmTime.get(Calendar.HOUR_OF_DAY)) ||
                (currentCalendar.get(Calendar.HOUR_OF_DAY) == alarmTime.get(Calendar.HOUR_OF_DAY) && currentCalendar.get(Calendar.MINUTE) > alarmTime.get(Calendar.MINUTE))) {
            startTime.add(Calendar.DAY_OF_YEAR, 1);
        }
        startTime.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY));
        startTime.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE));
        startTime.set(Calendar.SECOND, 0);

        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, startTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
