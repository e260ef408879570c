/*
 * Gives typed access to the dictionary_result_layout views, rooted in a ScrollView rather than a
 * ConstraintLayout. An inflate overload inflates the layout and passes the root to bind. bind
 * resolves eleven children by id, including two ConstraintLayout sections, a GridLayout and a
 * LinearLayout. It builds the binding only if every one is present, and reports the first missing
 * id in a NullPointerException.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class DictionaryResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView definition;

  /**
   * A nested container found by id inside the scroll root. definition and ivSpeakDefinition are
   * looked up separately from the root, not through this layout.
   */
  @NonNull
  public final ConstraintLayout definitionLayout;

  @NonNull
  public final TextView example;

  @NonNull
  public final ConstraintLayout exampleLayout;

  /**
   * Both gridSynonyms and llSynonyms must exist in the layout for bind to succeed. bind does not
   * check whether they have children.
   */
  @NonNull
  public final GridLayout gridSynonyms;

  @NonNull
  public final ImageView ivSpeakDefinition;

  @NonNull
  public final ImageView ivSpeakExample;

  @NonNull
  public final LinearLayout llSynonyms;

  @NonNull
  public final TextView tvDefinitionLabel;

  @NonNull
  public final TextView tvExampleLabel;

  /**
   * The last id bind checks, so it is reported missing only when all ten earlier views were found.
   */
  @NonNull
  public final TextView type;

  private DictionaryResultLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView definition, @NonNull ConstraintLayout definitionLayout,
      @NonNull TextView example, @NonNull ConstraintLayout exampleLayout,
      @NonNull GridLayout gridSynonyms, @NonNull ImageView ivSpeakDefinition,
      @NonNull ImageView ivSpeakExample, @NonNull LinearLayout llSynonyms,
      @NonNull TextView tvDefinitionLabel, @NonNull TextView tvExampleLabel, @NonNull TextView type) {
    this.rootView = rootView;
    this.definition = definition;
    this.definitionLayout = definitionLayout;
    this.example = example;
    this.exampleLayout = exampleLayout;
    this.gridSynonyms = gridSynonyms;
    this.ivSpeakDefinition = ivSpeakDefinition;
    this.ivSpeakExample = ivSpeakExample;
    this.llSynonyms = llSynonyms;
    this.tvDefinitionLabel = tvDefinitionLabel;
    this.tvExampleLabel = tvExampleLabel;
    this.type = type;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the ScrollView itself the returned view, with parent used only for
    // layout params. The manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dictionary_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break carries the failing id out. For example, if
    // exampleLayout is absent, definition through example succeed, id is R.id.exampleLayout at the
    // break, and gridSynonyms through type are skipped.
    missingId: {
      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.definitionLayout;
      ConstraintLayout definitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (definitionLayout == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.exampleLayout;
      ConstraintLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.gridSynonyms;
      GridLayout gridSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (gridSynonyms == null) {
        break missingId;
      }

      id = R.id.ivSpeakDefinition;
      ImageView ivSpeakDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakDefinition == null) {
        break missingId;
      }

      id = R.id.ivSpeakExample;
      ImageView ivSpeakExample = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakExample == null) {
        break missingId;
      }

      id = R.id.llSynonyms;
      LinearLayout llSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (llSynonyms == null) {
        break missingId;
      }

      id = R.id.tvDefinitionLabel;
      TextView tvDefinitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitionLabel == null) {
        break missingId;
      }

      id = R.id.tvExampleLabel;
      TextView tvExampleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleLabel == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven lookups succeed, so a wrong root type shows
      // up as ClassCastException, not a missing-view message.
      return new DictionaryResultLayoutBinding((ScrollView) rootView, definition, definitionLayout,
          example, exampleLayout, gridSynonyms, ivSpeakDefinition, ivSpeakExample, llSynonyms,
          tvDefinitionLabel, tvExampleLabel, type);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
