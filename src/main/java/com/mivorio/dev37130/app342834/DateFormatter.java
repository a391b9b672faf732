package com.mivorio.dev37130.app342834;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Converts feed dates into the stored form, sortable text in UTC, and back.
 */
final class DateFormatter {
  private static final String STORED = "yyyy-MM-dd HH:mm:ss";
  /** RSS 2.0 (RFC 822) and Atom (ISO 8601, with or without fractions of a second) dates. */
  private static final String[] FEED_FORMATS = { "EEE, dd MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" };

  static String now() {
    return DateFormats.getFormat(STORED, false).format(new Date());
  }

  /**
   * A feed date in the stored form, or "" when no feed format reads it. Fraction digits past
   * milliseconds are dropped, since the pattern's SSS would read them all as milliseconds.
   */
  static String formatDate(String feedDate) {
    String date = feedDate.trim().replaceFirst("(\\.\\d{3})\\d+", "$1");
    for (String format : FEED_FORMATS) {
      try {
        return DateFormats.getFormat(STORED, false).format(DateFormats.getFormat(format, false).parse(date));
      } catch (ParseException e) {
        // Tries the next format.
      }
    }
    return "";
  }

  static Date parseDate(String stored) {
    try {
      return DateFormats.getFormat(STORED, false).parse(stored);
    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * How long before now the date was, e.g. "5 minutes ago".
   */
  static String formatDate(Date then, Date now) {
    return DateUtils.getRelativeTimeSpanString(then.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
  }
}
