package com.a.a.a;

/**
 * Replaces the path-rule XML library's rule kind (com.a.a.a.c), which no registry serves: an
 * attribute rule reads the attributes it names, a text rule the element's text.
 */
public enum c {
  ATTRIBUTE,
  TEXT
}
