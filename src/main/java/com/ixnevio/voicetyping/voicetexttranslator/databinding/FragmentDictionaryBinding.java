/*
 * Inflates the fragment_dictionary layout and holds typed references to eight of its views, so
 * callers need no findViewById calls. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by ID, stops at the first one it cannot find, and
 * otherwise calls the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Every reference is final and set once, so a binding describes one inflated tree for
 * its whole life.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevio.voicetyping.voicetexttranslator.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be one; otherwise bind throws ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final ImageView icMicDictionary;

  @NonNull
  public final ImageView icSearchDictionary;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ViewPager2 vpResult;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull EditText etWord,
      @NonNull ImageView icMicDictionary, @NonNull ImageView icSearchDictionary,
      @NonNull ImageView ivClear, @NonNull ProgressBar progressBar, @NonNull TextView tvPlaceholder,
      @NonNull ViewPager2 vpResult) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.etWord = etWord;
    this.icMicDictionary = icMicDictionary;
    this.icSearchDictionary = icSearchDictionary;
    this.ivClear = ivClear;
    this.progressBar = progressBar;
    this.tvPlaceholder = tvPlaceholder;
    this.vpResult = vpResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes have no container LayoutParams to
   * resolve against.
   */
  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attaching is
    // always left to addView below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first required view
    // not found under rootView.
    int id;
    // The lookups run in field order, and the first null result breaks out of this block. Only
    // that ID is reported, even if several views are absent.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.etWord;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.icMicDictionary;
      ImageView icMicDictionary = ViewBindings.findChildViewById(rootView, id);
      if (icMicDictionary == null) {
        break missingId;
      }

      id = R.id.icSearchDictionary;
      ImageView icSearchDictionary = ViewBindings.findChildViewById(rootView, id);
      if (icSearchDictionary == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.vpResult;
      ViewPager2 vpResult = ViewBindings.findChildViewById(rootView, id);
      if (vpResult == null) {
        break missingId;
      }

      return new FragmentDictionaryBinding((LinearLayout) rootView, dotsIndicator, etWord,
          icMicDictionary, icSearchDictionary, ivClear, progressBar, tvPlaceholder, vpResult);
    }
    // Turns the numeric ID into its resource name. For example, an absent etWord yields a message
    // ending in a name of the form package:id/etWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
