package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

import java.util.ArrayList;

/**
 * Adds rules that hand a path's value straight to FeedEntry.setField under a key.
 */
final class RuleHelper {
  /**
   * Adds a text rule for the path; the key string is handed through unchanged, since setField
   * compares keys by reference.
   */
  static void addRule(ArrayList paramArrayList, String paramString1, String paramString2) {
    paramArrayList.add(new FieldRule(c.TEXT, paramString1, paramString2));
  }

  /**
   * Calls setField(key, value) with each value it receives.
   */
  static final class FieldRule extends a {
    private final String key;

    FieldRule(c paramc, String paramString1, String paramString2, String... paramArrayOfString) {
      super(paramc, paramString2, paramArrayOfString);
      key = paramString1;
    }

    @Override
    public final void a(int paramInt, String paramString, Object paramObject) {
      ((FeedEntry)paramObject).setField(key, paramString);
    }
  }
}
