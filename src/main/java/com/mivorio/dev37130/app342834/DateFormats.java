/*
 * Caches SimpleDateFormat instances per thread and pattern, so no formatter is ever shared between
 * threads. The map sits behind a soft reference, so the collector may clear it; it is then rebuilt
 * empty and stored back. The key is only the pattern, so the locale chosen on the first call for a
 * pattern on a thread stays in use for later calls with the other localized flag.
 */
package com.mivorio.dev37130.app342834;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormats {
    private static final ThreadLocal formatsCache =
            new DateFormatThreadLocal();

    public static SimpleDateFormat getFormat(String format, boolean localized) {
        SoftReference<Map<String, SimpleDateFormat>> formatsRef =
                (SoftReference<Map<String, SimpleDateFormat>>)formatsCache.get();
        Map<String, SimpleDateFormat> formats = formatsRef.get();
        if (formats == null) {
            formats = new HashMap<String, SimpleDateFormat>();
            formatsRef = new SoftReference<Map<String, SimpleDateFormat>>(formats);
            formatsCache.set(formatsRef);
        }

        SimpleDateFormat formatter = formats.get(format);
        if (formatter == null) {
            if (localized) {
                formatter = new SimpleDateFormat(format, Locale.getDefault());
            } else {
                formatter = new SimpleDateFormat(format, Locale.US);
            }
            // Every formatter uses UTC, whichever locale it was built with.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            formats.put(format, formatter);
        }
        return formatter;
    }
}
