/*
 * Passes the first attribute value, index 0, to FeedEntry as the feed base; other indexes and null
 * values are ignored.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class FeedXmlBaseRule extends a {
  final FeedParser owner;

  FeedXmlBaseRule(FeedParser owner, c kind, String path, String... names)
  {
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
    }
    if (value != null)
      entry.setField("feed_xmlbase", value);
  }
}
