/*
 * Declares the call a component uses to inject members into FavouriteActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface FavouriteActivity_GeneratedInjector {
  void injectFavouriteActivity(FavouriteActivity favouriteActivity);
}
