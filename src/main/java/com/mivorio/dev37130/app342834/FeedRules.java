/*
 * Builds the list of attribute and element rules that map feed markup into FeedEntry fields. A
 * subclass supplies the item path and a map of element paths; the base adds media rules under the
 * item path and under its media group child. A bracketed prefix in a path names the XML namespace
 * of the element after it.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.Map;

abstract class FeedRules {
  /**
   * Adds nothing by default; a subclass appends feed-specific rules here.
   */
  public void addExtraRules(ArrayList rules)
  {
  }

  public void addGroupRules(ArrayList rules)
  {
    // Within the media group, thumbnail urls go to thumb, content urls go to media_link by format,
    // uploaded goes to updated, and description text goes to description.
    rules.add(new ItemGroupThumbnailRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
    rules.add(new MediaFormatRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", new String[] { "url", "[http://gdata.youtube.com/schemas/2007]format" }));
    RuleHelper.addRule(rules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
    RuleHelper.addRule(rules, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
  }

  public void addMediaRules(ArrayList rules, boolean addGroupThumbnail, boolean addMediaContentThumb)
  {
    // Each rule gets its attribute names in the order its handler reads them by index.
    rules.add(new ThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
    // This path uses the namespace written without a trailing slash, a different namespace string
    // from the one on the line above.
    rules.add(new ThumbnailPathRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", new String[] { "url" }));
    rules.add(new NestedThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
    rules.add(new EnclosureRule(this, c.ATTRIBUTE, getItemPath() + "/enclosure", new String[] { "type", "url", "length" }));
    // The optional content rule sets media_link for image types and fills thumb only when it is
    // empty.
    if (addMediaContentThumb)
      rules.add(new MediaContentThumbRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
    rules.add(new AtomLinkRule(this, c.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", new String[] { "type", "rel", "href" }));
    RuleHelper.addRule(rules, "thumb", getItemPath() + "/image/url");
    RuleHelper.addRule(rules, "thumb", getItemPath() + "/image");
    // Adds a second thumbnail rule on the same group path that addGroupRules also registers.
    if (addGroupThumbnail)
    {
      String groupThumbnailPath = getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail";
      rules.add(new GroupThumbnailRule(this, c.ATTRIBUTE, groupThumbnailPath, new String[] { "url" }));
    }
  }

  public abstract Map getElementPaths();

  public String getGroupPath()
  {
    // Appends the media group element to the item path, so for Rss20Rules the group sits directly
    // under "/rss/channel/item".
    return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
  }

  public abstract String getItemPath();
}
