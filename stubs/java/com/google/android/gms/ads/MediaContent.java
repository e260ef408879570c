// Stand-in for Google Mobile Ads (not served here): ads never fill.
package com.google.android.gms.ads;

public interface MediaContent {}
