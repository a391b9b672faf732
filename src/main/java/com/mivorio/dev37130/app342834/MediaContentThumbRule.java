/*
 * When a media content type contains "image", sets its url as media_link, and as thumb only if no
 * thumb is set yet.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaContentThumbRule extends a {
  final FeedRules owner;
  private String url = "";
  private String type = "";

  MediaContentThumbRule(FeedRules owner, c kind, String path, String... names) {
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
    this.type = value;
    if ((this.type != null) && (this.type.indexOf("image") != -1))
    {
      // The empty check keeps a thumbnail set earlier for the item, while media_link is
      // overwritten each time.
      if ("".equals(entry.thumb))
        entry.setField("thumb", this.url);
      entry.setField("media_link", this.url);
    }
  }
}
