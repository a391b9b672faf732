/*
 * On each action asks its Rss52611 target to refresh, passing true.
 */
package com.mivorio.dev37130.app342834;

final class FirstFeedRefreshListener implements ActionListener {
  final Rss52611 target;

  FirstFeedRefreshListener(Rss52611 refreshTarget) {
    target = refreshTarget;
  }

  @Override
  public final void onAction() {
    this.target.refresh(true);
  }
}
