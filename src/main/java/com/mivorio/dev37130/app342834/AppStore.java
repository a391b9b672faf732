/*
 * Lists the stores, each with an integer id. getDefaultStore returns the first store, in declared
 * order, whose id is 0, and falls back to GOOGLE_PLAY. With the ids as declared, the result is
 * GOOGLE_PLAY.
 */
package com.mivorio.dev37130.app342834;

public enum AppStore {
  GOOGLE_PLAY(0),
  AMAZON_APP_STORE(1),
  SAMSUNG_APP_STORE(2);

  private final int storeId;
  private AppStore(int value) { storeId = value; }
  
  public static AppStore getDefaultStore() {
	final boolean useGooglePlay = (GOOGLE_PLAY.storeId == 0);
	final boolean useAmazon = (AMAZON_APP_STORE.storeId == 0);
	final boolean useSamsung = (SAMSUNG_APP_STORE.storeId == 0);
	
	if (useGooglePlay) { return AppStore.GOOGLE_PLAY; }
	if (useAmazon) { return AppStore.AMAZON_APP_STORE; }
	if (useSamsung) { return AppStore.SAMSUNG_APP_STORE; }  
	
	return AppStore.GOOGLE_PLAY;
  }
}
