/*
 * Sets an item's thumb from an RSS enclosure url when the enclosure type mentions an image.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class EnclosureRule extends a {
  final FeedRules owner;
  private String type = "";
  private String url = "";

  EnclosureRule(FeedRules owner, c kind, String path, String... names) {
    super(kind, path, names);
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object userObject)
  {
    FeedEntry entry = (FeedEntry)userObject;
    // Index 0 is type and 1 is url; index 2, the length attribute, returns at default. With type
    // "image/jpeg", the url that follows is stored as thumb.
    switch (index)
    {
    default:
      return;
    case 0:
      this.type = value;
      return;
    case 1:
    }
    this.url = value;
    if ((this.type != null) && (this.type.indexOf("image") != -1))
      entry.setField("thumb", this.url);
  }
}
