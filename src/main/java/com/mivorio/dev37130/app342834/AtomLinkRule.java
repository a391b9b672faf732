/*
 * Reads an Atom link's type, rel and href attributes for each item and sets link, or media_link
 * and thumb, on the FeedEntry.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class AtomLinkRule extends a {
  final FeedRules owner;
  private String type = "";
  private String rel = "";
  private String href = "";

  AtomLinkRule(FeedRules owner, c kind, String path, String... names) {
    super(kind, path, names);
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object userObject)
  {
    FeedEntry entry = (FeedEntry)userObject;
    // Indexes follow the names order type, rel, href; index 2 falls out of the switch into the
    // href handling, and type and rel stay in fields until overwritten.
    switch (index)
    {
    default:
      return;
    case 0:
      this.type = value;
      return;
    case 1:
      this.rel = value;
      return;
    case 2:
    }
    this.href = value;
    // Type "image/png" with rel "enclosure" sets media_link and thumb; link is then skipped
    // because the type is not text/html.
    if ((this.type != null) && (this.type.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
    {
      entry.setField("media_link", this.href);
      entry.setField("thumb", this.href);
    }
    if ((this.type != null) && (!this.type.equals("text/html")))
      return;
    if ((this.rel != null) && (!this.rel.equals("self")) && (!this.rel.equals("alternate")))
      return;
    entry.setField("link", value);
  }
}
