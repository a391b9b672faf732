/*
 * Gives each thread an initial value: a soft reference to an empty pattern-to-SimpleDateFormat
 * map, which DateFormats uses as that thread's cache.
 */
package com.mivorio.dev37130.app342834;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference<Map<String, SimpleDateFormat>>(
                new HashMap<String, SimpleDateFormat>());
    }
}
