package com.mivorio.dev37130.app342834;

import feedhost.SampleFeedServer;

import org.junit.rules.ExternalResource;

/** Runs the sample feed server, the feeds' host here, around each test. */
public final class SampleFeedServerRule extends ExternalResource {
  private SampleFeedServer server;

  @Override
  protected void before() throws Exception {
    server = SampleFeedServer.start(SampleFeedServer.PORT);
  }

  @Override
  protected void after() {
    server.stop();
  }
}
