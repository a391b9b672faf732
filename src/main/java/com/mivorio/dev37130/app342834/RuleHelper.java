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
  static void addRule(ArrayList rules, String key, String path) {
    rules.add(new FieldRule(c.TEXT, key, path));
  }

  /**
   * Calls setField(key, value) with each value it receives.
   */
  static final class FieldRule extends a {
    private final String key;

    FieldRule(c kind, String key, String path, String... names) {
      super(kind, path, names);
      this.key = key;
    }

    @Override
    public final void a(int index, String value, Object userObject) {
      ((FeedEntry)userObject).setField(key, value);
    }
  }
}
