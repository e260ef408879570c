// Stand-in for the willy rating bar library (not served here): five tappable stars.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fixed five text stars, attributes ignored, whole ratings by tap only; the library makes star
 * count and step size configurable and also rates by drag.
 */
public class BaseRatingBar extends LinearLayout {
  private static final int NUM_STARS = 5;
  private float rating;
  private OnRatingChangeListener listener;

  public BaseRatingBar(Context context) {
    this(context, null);
  }

  public BaseRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    for (int i = 1; i <= NUM_STARS; i++) {
      TextView star = new TextView(context);
      star.setText("\u2605");
      star.setTextSize(32);
      int value = i;
      star.setOnClickListener(v -> setRating(value, true));
      addView(star);
    }
    fill();
  }

  public float getRating() {
    return rating;
  }

  public void setRating(float rating) {
    setRating(rating, false);
  }

  private void setRating(float rating, boolean fromUser) {
    rating = Math.max(0, Math.min(NUM_STARS, rating));
    if (this.rating == rating) return;
    this.rating = rating;
    fill();
    if (listener != null) listener.onRatingChange(this, rating, fromUser);
  }

  public void setOnRatingChangeListener(OnRatingChangeListener listener) {
    this.listener = listener;
  }

  private void fill() {
    for (int i = 0; i < NUM_STARS; i++) {
      ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFC107 : 0xFFBDBDBD);
    }
  }

  public interface OnRatingChangeListener {
    void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
  }
}
