/*
 * Converts between Date, epoch milliseconds and date strings. It keeps one yyyy-MM-dd HH:mm:ss and
 * one yyyy-MM-dd formatter per thread, because SimpleDateFormat is not thread-safe and the
 * ThreadLocal keeps each instance to one thread. parseDateTime and isToday share the datetime
 * pattern, while parseDate builds a fresh formatter for any pattern the caller passes.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 关于时间、日期转换的工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    static {
        new SimpleDateFormat();
    }

    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static String formatTime(long tickInMilliseconds) {
        Date date = new Date(tickInMilliseconds);
        // Formats as 24-hour hours and minutes in the default time zone, so 9:05 pm shows as
        // 21:05; a new formatter per call keeps it off shared state.
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static boolean isToday(String date) {
        Date compareDate = parseDateTime(date);
        Date today = new Date();
        // Both dates become yyyy-MM-dd text in the default zone, so any time on the same calendar
        // day matches; unparseable input gives null and thus false.
        if (compareDate != null && dateFormat.get().format(today).equals(dateFormat.get().format(compareDate))) {
            return true;
        } else {
            return false;
        }
    }

    public static Date parseDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;

        try {
            date = sdf.parse(str);
        } catch (final ParseException ex) {
            // Parse failures give null, which parseDateMillis turns into 0.
            date = null;
        }
        return date;
    }


    public static long parseDateMillis(String str, String format) {
        Date date = parseDate(str, format);
        if (date == null) {
            return 0;
        } else {
            return toMillis(date);
        }
    }

    public static Date parseDateTime(String datetime) {
        try {
            // The formatter is lenient by default and parses from the start of the string, so
            // out-of-range fields roll over and trailing text is ignored.
            return dateTimeFormat.get().parse(datetime);
        } catch (ParseException e) {
            return null;
        }
    }

}
