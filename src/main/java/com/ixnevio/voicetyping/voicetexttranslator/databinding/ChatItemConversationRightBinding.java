/*
 * Binds chat_item_conversation_right into typed references to its LinearLayout root, an ImageView
 * under ivSpeak, and TextViews under tvInputText and tvOutputText. Apart from the layout it
 * inflates, its structure matches ChatItemConversationLeftBinding field for field. Its bind
 * accepts a tree of either layout as long as the root is a LinearLayout and all three ids are
 * present.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ChatItemConversationRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvOutputText;

  private ChatItemConversationRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpeak, @NonNull TextView tvInputText, @NonNull TextView tvOutputText) {
    this.rootView = rootView;
    this.ivSpeak = ivSpeak;
    this.tvInputText = tvInputText;
    this.tvOutputText = tvOutputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemConversationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemConversationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource reference differs from ChatItemConversationLeftBinding.
    View root = inflater.inflate(R.layout.chat_item_conversation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation applies the same missing-view check to freshly inflated trees.
    return bind(root);
  }

  @NonNull
  public static ChatItemConversationRightBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id unchanged, and the statements
    // after it turn that id into the error message.
    missingId: {
      id = R.id.ivSpeak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.tvInputText;
      TextView tvInputText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputText == null) {
        break missingId;
      }

      id = R.id.tvOutputText;
      TextView tvOutputText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputText == null) {
        break missingId;
      }

      // Not reached if any of the three lookups returned null; the root is cast to LinearLayout
      // here.
      return new ChatItemConversationRightBinding((LinearLayout) rootView, ivSpeak, tvInputText,
          tvOutputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
