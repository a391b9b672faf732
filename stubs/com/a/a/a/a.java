package com.a.a.a;

/**
 * Replaces the path-rule XML library's rule (com.a.a.a.a), which no registry serves. The path
 * reads "/rss/channel/item" with "[namespace URI]" before a namespaced local name, as do the
 * attribute names.
 */
public abstract class a {
  final c kind;
  final String path;
  final String[] names;

  public a(c kind, String path, String... names) {
    this.kind = kind;
    this.path = path;
    this.names = names;
  }

  /**
   * Gets each named attribute that is present with its index in the names, or a text rule's
   * text with index 0, for the parser's user object.
   */
  public abstract void a(int index, String value, Object userObject);
}
