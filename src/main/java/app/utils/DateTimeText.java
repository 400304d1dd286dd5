/*
 * Builds localized date and time strings for the current moment, plus a zone-free elapsed-time
 * formatter. The constructor loads month, short month and weekday names and a year suffix from
 * resources once. It also records the first locale's language, which decides whether dates use
 * day-month-year order. `formatTime` writes hour, minute and second into the shared `timeParts`
 * array. `getTimeParts` returns that same array, so its contents depend on the last `formatTime`
 * call and change with later ones.
 */
package app.utils;

import com.minolor.laclock.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.res.Resources;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DateTimeText {
  public static final Companion Companion = new Companion(null);
  private final String language;
  private final String[] months;
  private final String[] shortMonths;
  private final String[] weekdays;
  /**
   * Holds hour, minute and second from the last `formatTime` call; `getTimeParts` hands out this
   * very array, so callers see every later write.
   */
  private final int[] timeParts;
  private final String yearSuffix;

  public DateTimeText(Resources resources) {
    Intrinsics.checkNotNullParameter(resources, "resources");
    String[] months = resources.getStringArray(R.array.months);
    Intrinsics.checkNotNullExpressionValue(months, "getStringArray(...)");
    this.months = months;
    String[] shortMonths = resources.getStringArray(R.array.shortMonths);
    Intrinsics.checkNotNullExpressionValue(shortMonths, "getStringArray(...)");
    this.shortMonths = shortMonths;
    String[] weekdays = resources.getStringArray(R.array.weekdays);
    Intrinsics.checkNotNullExpressionValue(weekdays, "getStringArray(...)");
    this.weekdays = weekdays;
    String yearSuffix = resources.getString(R.string.yearSuffix);
    Intrinsics.checkNotNullExpressionValue(yearSuffix, "getString(...)");
    this.yearSuffix = yearSuffix;
    // Starts as all zeros, so `getTimeParts` before any `formatTime` yields {0, 0, 0}.
    this.timeParts = new int[]{0, 0, 0};
    String language;
    if (Build.VERSION.SDK_INT >= 24) {
      // Only the first locale in the configuration's list decides the language.
      language = resources.getConfiguration().getLocales().get(0).getLanguage();
    } else {
      //noinspection deprecation
      language = resources.getConfiguration().locale.getLanguage();
    }

    Intrinsics.checkNotNull(language);
    this.language = language;
  }

  private final String monthName(Calendar calendar, boolean shortName) {
    int month = calendar.get(Calendar.MONTH);
    // Calendar.MONTH is zero-based, so both arrays need twelve entries starting with January.
    return shortName ? this.shortMonths[month] : this.months[month];
  }

  private final String weekdayName(Calendar calendar) {
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used unshifted, so the array needs
    // at least eight entries with Sunday at index 1; index 0 is never read.
    return this.weekdays[calendar.get(Calendar.DAY_OF_WEEK)];
  }

  public final String formatDate(boolean shortMonth, boolean singleLine) {
    Calendar calendar = Calendar.getInstance();
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int year = calendar.get(Calendar.YEAR);
    Intrinsics.checkNotNull(calendar);
    String weekday = this.weekdayName(calendar);
    StringBuilder builder = new StringBuilder(weekday);
    if (singleLine) {
      builder.append(", ");
    } else {
      builder.append(",\n");
    }

    // Compared case-insensitively. With day 5 and year 2024, this branch gives "5 <month> 2024
    // <suffix>" and the other gives "<month> 5 2024", with no comma before the year in either.
    if (StringsKt.equals(this.language, "ru", true)) {
      builder.append(day + " " + this.monthName(calendar, shortMonth) + " " + year + " " + this.yearSuffix);
    } else {
      builder.append(this.monthName(calendar, shortMonth) + " " + day + " " + year);
    }

    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
    return result;
  }

  public final String formatTime(boolean use24Hour, boolean withoutSeconds) {
    StringBuilder builder = new StringBuilder();
    Calendar calendar = Calendar.getInstance();
    this.timeParts[0] = calendar.get(Calendar.HOUR_OF_DAY);
    int hour;
    // In 12-hour mode, hours 13 to 23 become 1 to 11 with "PM ", hour 12 stays 12 as PM, and hour
    // 0 becomes 12 with "AM ". The marker is prefixed, so 15:07:09 becomes "PM 03:07:09".
    if (!use24Hour) {
      hour = this.timeParts[0];
      if (hour >= 12) {
        if (hour > 12) {
          this.timeParts[0] = hour - 12;
        }

        builder.append("PM ");
      } else {
        if (hour == 0) {
          this.timeParts[0] = 12;
        }

        builder.append("AM ");
      }
    }

    this.timeParts[1] = calendar.get(Calendar.MINUTE);
    this.timeParts[2] = calendar.get(Calendar.SECOND);

    // Each part is zero-padded to two digits and followed by a colon, which leaves one trailing
    // colon to trim.
    for (int part : this.timeParts) {
      if (part < 10) {
        builder.append('0');
      }

      builder.append(part);
      builder.append(':');
    }

    String result;
    if (withoutSeconds) {
      // drops ":ss:" from the end
      result = builder.substring(0, builder.length() - 4);
      Intrinsics.checkNotNull(result);
    } else {
      // Only the trailing colon is removed, giving "PM 03:07:09".
      result = builder.substring(0, builder.length() - 1);
      Intrinsics.checkNotNull(result);
    }

    return result;
  }

  public final int[] getTimeParts() {
    int[] parts = this.timeParts;
    int hour = parts[0];
    // Rewrites the shared array in place so hours above 12 read as 12-hour values. Hour 0 stays 0
    // here, unlike in `formatTime`, and no AM/PM is reported.
    if (hour > 12) {
      parts[0] = hour - 12;
    }

    return parts;
  }

  public static final String formatDuration(long millis) {
    // The one-argument form always uses the full hours-minutes-seconds pattern.
    return Companion.formatDuration(millis, false);
  }

  public static final String formatDuration(long millis, boolean compact) {
    return Companion.formatDuration(millis, compact);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Kotlin default-argument bridge: bit 2 of the mask means "compact" was omitted
    public static String formatDuration$default(Companion companion, long millis, boolean compact, int mask, Object unused) {
      return companion.formatDuration(millis, (mask & 2) != 0 ? false : compact);
    }

    public final String formatDuration(long millis, boolean compact) {
      String pattern;
      // Hours are dropped only when compact mode is set and the value is under one hour: 3599999
      // ms gives "59:59", while 3600000 ms gives "01:00:00".
      if (compact && millis / 3600000L < 1L) {
        pattern = "mm:ss";
      } else {
        pattern = "HH:mm:ss";
      }

      SimpleDateFormat format = new SimpleDateFormat(pattern);
      // UTC keeps the millisecond count from being shifted by the device's zone. HH wraps at 24,
      // so 25 hours prints as "01:00:00".
      format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
      String result = format.format(millis);
      Intrinsics.checkNotNullExpressionValue(result, "format(...)");
      return result;
    }
  }
}
