/*
 * Turns millisecond durations, timestamps, second counts and month numbers into short display
 * strings; padTwoDigits supplies the zero padding for the clock-style formats.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import java.util.Calendar;

public class TimeFormatter {

    /**
     * Truncates to whole seconds, then splits them into hours, minutes and seconds. For example,
     * 3725000 ms is 3725 s and gives 01:02:05, while 125000 ms gives 02:05 with the hour part
     * dropped.
     */
    public static String formatTimer(long millis) {
        long totalSeconds = millis / 1000;

        long hours = totalSeconds / 3600;
        long remainingSeconds = totalSeconds - (hours * 3600);
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds - (minutes * 60);

        // If hours is 0, don't show hours
        if (hours == 0) {
            return String.format("%s:%s", padTwoDigits((int) minutes), padTwoDigits((int) seconds));
        }

        return String.format("%s:%s:%s",
                padTwoDigits((int) hours),
                padTwoDigits((int) minutes),
                padTwoDigits((int) seconds));
    }

    /**
     * Adds a leading zero only below 10, so 7 gives 07, and 10 or more is returned as is.
     */
    public static String padTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Calendar.getInstance uses the device's default time zone, and the result is a 24-hour HH:mm
     * string.
     */
    public static String formatClockTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String hourStr = padTwoDigits(hour);
        String minuteStr = padTwoDigits(minute);
        return hourStr + ":" + minuteStr;
    }

    /**
     * Zero parts are dropped only under an hour: 65000 ms gives 1m5s, 60000 gives 1m, and both
     * 5000 and 0 give a seconds-only string. With hours, all three parts appear, so 3600000 gives
     * 1h0m0s.
     */
    public static String formatDurationCompact(long millis) {
        long totalSeconds = millis / 1000;

        long hours = totalSeconds / 3600;
        long remainingSeconds = totalSeconds - (hours * 3600);
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds - (minutes * 60);

        if (hours == 0) {
            // Case: only minutes and seconds
            if (minutes == 0) {
                return seconds + "s";
            } else if (seconds == 0) {
                return minutes + "m";
            } else {
                return minutes + "m" + seconds + "s";
            }
        }

        // Case: hours available -> hours + minutes + seconds
        return hours + "h" + minutes + "m" + seconds + "s";
    }

    /**
     * Only the seconds are padded, so 65 gives 1:05 and 600 gives 10:00.
     */
    public static String formatMinutesSeconds(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return remainingSeconds < 10 ? minutes + ":0" + remainingSeconds : minutes + ":" + remainingSeconds;
    }

    /**
     * Takes a 1-based month number; any value outside 1 to 12 returns an empty string.
     */
    public static String getMonthAbbreviation(int month) {
        String monthAbbreviations = "";
        switch (month) {
            case 1:
                monthAbbreviations = "Jan";
                break;
            case 2:
                monthAbbreviations = "Feb";
                break;
            case 3:
                monthAbbreviations = "Mar";
                break;
            case 4:
                monthAbbreviations = "Apr";
                break;
            case 5:
                monthAbbreviations = "May";
                break;
            case 6:
                monthAbbreviations = "Jun";
                break;
            case 7:
                monthAbbreviations = "Jul";
                break;
            case 8:
                monthAbbreviations = "Aug";
                break;
            case 9:
                monthAbbreviations = "Sep";
                break;
            case 10:
                monthAbbreviations = "Oct";
                break;
            case 11:
                monthAbbreviations = "Nov";
                break;
            case 12:
                monthAbbreviations = "Dec";
                break;
        }
        return monthAbbreviations;
    }

}
