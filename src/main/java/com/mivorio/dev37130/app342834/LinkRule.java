/*
 * Handles a link element's rel, type and href attributes in that index order and sets link,
 * media_link or thumb on the entry when href arrives.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class LinkRule extends a {
  final FeedParser owner;
  private String href = "";
  private String rel = "";
  private String type = "";

  LinkRule(FeedParser owner, c kind, String path, String... names) {
    super(kind, path, names);
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object userObject)
  {
    FeedEntry entry = (FeedEntry)userObject;
    switch (index)
    {
    default:
      return;
    case 0:
      rel = value;
      return;
    case 1:
      type = value;
      return;
    case 2:
    }
    href = value;
    // A null type or rel counts as a match here, and both checks run, so one href can set link as
    // well as media_link.
    if (((type == null) || (type.equals("text/html"))) && ((rel == null) || (rel.equals("self")) || (rel.equals("alternate"))))
    {
      entry.setField("link", value);
    }
    if ((type != null) && (type.indexOf("image") != -1) && (rel != null) && (rel.equals("enclosure")))
    {
      entry.setField("media_link", value);
      entry.setField("thumb", value);
    }
  }
}
