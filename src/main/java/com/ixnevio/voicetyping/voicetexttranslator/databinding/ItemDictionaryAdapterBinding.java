/*
 * Wraps one inflated item_dictionary_adapter layout, a CardView root with text and icon views, in
 * an object of typed references. inflate creates the tree and calls bind, bind checks each
 * required view and hands them to the private constructor, and getRoot returns the card. Unlike
 * the other lookups here, the cardView field is not found by id but is the root itself.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ItemDictionaryAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView definition;

  @NonNull
  public final TextView definitionHeading;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView exampleHeading;

  @NonNull
  public final ImageView ivShareText;

  @NonNull
  public final ImageView ivSpeakerExample;

  @NonNull
  public final ImageView ivSpeakerHeading;

  @NonNull
  public final ImageView ivSpeakerPartOfSpeech;

  @NonNull
  public final TextView leftSyno;

  @NonNull
  public final TextView partOfSpeech;

  @NonNull
  public final TextView rightSyno;

  @NonNull
  public final TextView synonymsHeading;

  /**
   * Declared as plain View, so the lookup for R.id.view accepts a view of any class.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView and cardView receive the same
   * object.
   */
  private ItemDictionaryAdapterBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView definition, @NonNull TextView definitionHeading, @NonNull TextView example,
      @NonNull TextView exampleHeading, @NonNull ImageView ivShareText,
      @NonNull ImageView ivSpeakerExample, @NonNull ImageView ivSpeakerHeading,
      @NonNull ImageView ivSpeakerPartOfSpeech, @NonNull TextView leftSyno,
      @NonNull TextView partOfSpeech, @NonNull TextView rightSyno, @NonNull TextView synonymsHeading,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.definition = definition;
    this.definitionHeading = definitionHeading;
    this.example = example;
    this.exampleHeading = exampleHeading;
    this.ivShareText = ivShareText;
    this.ivSpeakerExample = ivSpeakerExample;
    this.ivSpeakerHeading = ivSpeakerHeading;
    this.ivSpeakerPartOfSpeech = ivSpeakerPartOfSpeech;
    this.leftSyno = leftSyno;
    this.partOfSpeech = partOfSpeech;
    this.rightSyno = rightSyno;
    this.synonymsHeading = synonymsHeading;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added with
   * parent.addView after inflating without attaching.
   */
  @NonNull
  public static ItemDictionaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dictionary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast to CardView before any lookup, so a root of another type throws
      // ClassCastException at once, even if views are also missing; this variable becomes the
      // cardView field.
      CardView cardView = (CardView) rootView;

      id = R.id.definition;
      TextView definition = rootView.findViewById(id);
      if (definition == null) {
        break missingId;
      }

      // The XML id uses underscores while the field is camelCase, so if this view is missing the
      // message ends in id/definition_heading, not definitionHeading.
      id = R.id.definition_heading;
      TextView definitionHeading = rootView.findViewById(id);
      if (definitionHeading == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = rootView.findViewById(id);
      if (example == null) {
        break missingId;
      }

      id = R.id.example_heading;
      TextView exampleHeading = rootView.findViewById(id);
      if (exampleHeading == null) {
        break missingId;
      }

      id = R.id.ivShareText;
      ImageView ivShareText = rootView.findViewById(id);
      if (ivShareText == null) {
        break missingId;
      }

      id = R.id.ivSpeakerExample;
      ImageView ivSpeakerExample = rootView.findViewById(id);
      if (ivSpeakerExample == null) {
        break missingId;
      }

      id = R.id.ivSpeakerHeading;
      ImageView ivSpeakerHeading = rootView.findViewById(id);
      if (ivSpeakerHeading == null) {
        break missingId;
      }

      // The mixed-style id ivSpeakerPart_of_speech maps to the field ivSpeakerPartOfSpeech;
      // renaming it in the XML changes the R.id constant this line refers to.
      id = R.id.ivSpeakerPart_of_speech;
      ImageView ivSpeakerPartOfSpeech = rootView.findViewById(id);
      if (ivSpeakerPartOfSpeech == null) {
        break missingId;
      }

      id = R.id.left_syno;
      TextView leftSyno = rootView.findViewById(id);
      if (leftSyno == null) {
        break missingId;
      }

      id = R.id.part_of_speech;
      TextView partOfSpeech = rootView.findViewById(id);
      if (partOfSpeech == null) {
        break missingId;
      }

      id = R.id.right_syno;
      TextView rightSyno = rootView.findViewById(id);
      if (rightSyno == null) {
        break missingId;
      }

      id = R.id.synonyms_heading;
      TextView synonymsHeading = rootView.findViewById(id);
      if (synonymsHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casts rootView a second time for the root field; both casts act on the same object, so
      // this one cannot fail once the first has passed.
      return new ItemDictionaryAdapterBinding((CardView) rootView, cardView, definition,
          definitionHeading, example, exampleHeading, ivShareText, ivSpeakerExample,
          ivSpeakerHeading, ivSpeakerPartOfSpeech, leftSyno, partOfSpeech, rightSyno,
          synonymsHeading, view);
    }
    // id holds the last id tried, for example R.id.view when every lookup but the last passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
