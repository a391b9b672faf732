/*
 * Sets media_link to a media content url only when the format attribute that follows it equals
 * "5"; index 0 is the url and index 1 the format.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaFormatRule extends a {
  final FeedRules owner;
  private String url = "";
  private String format = "";

  MediaFormatRule(FeedRules owner, c kind, String path, String... names) {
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
    this.format = value;
    if ((this.format != null) && (this.format.equals("5")))
      entry.setField("media_link", this.url);
  }
}
