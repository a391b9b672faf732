/*
 * Copies every attribute value it is given into the entry's thumb, whatever the index; FeedRules
 * registers it for the media group thumbnail url.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

final class GroupThumbnailRule extends a {
  final FeedRules owner;

  GroupThumbnailRule(FeedRules owner, c kind, String path, String... names)
  {
    super(kind, path, names);
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object userObject)
  {
    ((FeedEntry)userObject).setField("thumb", value);
  }
}
