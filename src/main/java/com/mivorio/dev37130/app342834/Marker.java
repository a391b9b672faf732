package com.mivorio.dev37130.app342834;

// Empty marker interface
public interface Marker
{
}
