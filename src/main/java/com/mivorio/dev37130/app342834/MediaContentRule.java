/*
 * For RSS media content, stores the url at index 0 and, when the type at index 1 contains "image",
 * sets it as the entry's media_link; thumb is left alone.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaContentRule extends a {
  final Rss20Rules owner;
  private String type = "";
  private String url = "";

  MediaContentRule(Rss20Rules owner, c kind, String path, String... names) {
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
      this.url = value;
      return;
    case 1:
    }
    type = value;
    if ((type != null) && (type.indexOf("image") != -1))
      entry.setField("media_link", this.url);
  }
}
