// Stand-in for the Google Mobile Ads SDK (com.google.ads), which no registry serves: ad events.
package com.google.ads;

public interface AdListener {}
