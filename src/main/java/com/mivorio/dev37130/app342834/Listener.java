/*
 * Marker interface that declares no methods and carries no state.
 */
package com.mivorio.dev37130.app342834;

public interface Listener
{       
}
