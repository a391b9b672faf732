/*
 * On each action asks its Rss52612 target to refresh, passing true.
 */
package com.mivorio.dev37130.app342834;

final class SecondFeedRefreshListener implements ActionListener {
  final Rss52612 target;

  SecondFeedRefreshListener(Rss52612 refreshTarget) {
    target = refreshTarget;
  }

  @Override
  public final void onAction() {
    this.target.refresh(true);
  }
}
