/*
 * Binds the views of the item_chat_message layout to typed fields, so callers can read them
 * without their own findViewById calls. inflate builds the view tree from that layout, optionally
 * adds it to a parent, then hands its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each child id in a fixed order, stops at the first one that is
 * absent and throws naming it. Otherwise it passes every view to the private constructor, so each
 * instance holds a complete set of non-null views.
 */
package com.ixmenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmenia.R;

public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the View given to bind. getRoot hands it back, and the public
   * fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioReceivedLayout;

  @NonNull
  public final ImageView audioReceivedPlay;

  @NonNull
  public final ImageView audioReceivedStop;

  @NonNull
  public final LinearLayout audioSentLayout;

  @NonNull
  public final ImageView audioSentPlay;

  @NonNull
  public final ImageView audioSentStop;

  @NonNull
  public final ImageView imgReceived;

  @NonNull
  public final ImageView imgSent;

  @NonNull
  public final LinearLayout layoutReceived;

  @NonNull
  public final LinearLayout layoutSent;

  @NonNull
  public final TextView tvReceivedMessage;

  @NonNull
  public final TextView tvReceivedTime;

  @NonNull
  public final TextView tvSentMessage;

  @NonNull
  public final TextView tvSentTime;

  @NonNull
  public final VideoView videoReceived;

  @NonNull
  public final VideoView videoSent;

  /**
   * Private, so bind is the only way to build an instance, which is what lets every field be
   * marked non-null.
   */
  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioReceivedLayout, @NonNull ImageView audioReceivedPlay,
      @NonNull ImageView audioReceivedStop, @NonNull LinearLayout audioSentLayout,
      @NonNull ImageView audioSentPlay, @NonNull ImageView audioSentStop,
      @NonNull ImageView imgReceived, @NonNull ImageView imgSent,
      @NonNull LinearLayout layoutReceived, @NonNull LinearLayout layoutSent,
      @NonNull TextView tvReceivedMessage, @NonNull TextView tvReceivedTime,
      @NonNull TextView tvSentMessage, @NonNull TextView tvSentTime,
      @NonNull VideoView videoReceived, @NonNull VideoView videoSent) {
    this.rootView = rootView;
    this.audioReceivedLayout = audioReceivedLayout;
    this.audioReceivedPlay = audioReceivedPlay;
    this.audioReceivedStop = audioReceivedStop;
    this.audioSentLayout = audioSentLayout;
    this.audioSentPlay = audioSentPlay;
    this.audioSentStop = audioSentStop;
    this.imgReceived = imgReceived;
    this.imgSent = imgSent;
    this.layoutReceived = layoutReceived;
    this.layoutSent = layoutSent;
    this.tvReceivedMessage = tvReceivedMessage;
    this.tvReceivedTime = tvReceivedTime;
    this.tvSentMessage = tvSentMessage;
    this.tvSentTime = tvSentTime;
    this.videoReceived = videoReceived;
    this.videoSent = videoSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root gets no LayoutParams from a parent
   * until some caller adds it to one.
   */
  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater because inflate with true returns the parent,
    // not the layout root. Passing parent with false still lets LayoutParams be built from the
    // root's layout_ attributes, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds exactly the id that failed. Every
    // break follows an assignment, which lets the compiler accept the read after the block.
    int id;
    // break missingId skips the return below and falls through to the throw. The lookups run in
    // this order, so if both tvSentTime and videoSent are absent, the message names tvSentTime.
    missingId: {
      id = R.id.audioReceivedLayout;
      LinearLayout audioReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioReceivedLayout == null) {
        break missingId;
      }

      id = R.id.audioReceivedPlay;
      ImageView audioReceivedPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioReceivedPlay == null) {
        break missingId;
      }

      id = R.id.audioReceivedStop;
      ImageView audioReceivedStop = ViewBindings.findChildViewById(rootView, id);
      if (audioReceivedStop == null) {
        break missingId;
      }

      id = R.id.audioSentLayout;
      LinearLayout audioSentLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioSentLayout == null) {
        break missingId;
      }

      id = R.id.audioSentPlay;
      ImageView audioSentPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioSentPlay == null) {
        break missingId;
      }

      id = R.id.audioSentStop;
      ImageView audioSentStop = ViewBindings.findChildViewById(rootView, id);
      if (audioSentStop == null) {
        break missingId;
      }

      id = R.id.imgReceived;
      ImageView imgReceived = ViewBindings.findChildViewById(rootView, id);
      if (imgReceived == null) {
        break missingId;
      }

      id = R.id.imgSent;
      ImageView imgSent = ViewBindings.findChildViewById(rootView, id);
      if (imgSent == null) {
        break missingId;
      }

      id = R.id.layoutReceived;
      LinearLayout layoutReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceived == null) {
        break missingId;
      }

      id = R.id.layoutSent;
      LinearLayout layoutSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSent == null) {
        break missingId;
      }

      id = R.id.tvReceivedMessage;
      TextView tvReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMessage == null) {
        break missingId;
      }

      id = R.id.tvReceivedTime;
      TextView tvReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTime == null) {
        break missingId;
      }

      id = R.id.tvSentMessage;
      TextView tvSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessage == null) {
        break missingId;
      }

      id = R.id.tvSentTime;
      TextView tvSentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTime == null) {
        break missingId;
      }

      id = R.id.videoReceived;
      VideoView videoReceived = ViewBindings.findChildViewById(rootView, id);
      if (videoReceived == null) {
        break missingId;
      }

      id = R.id.videoSent;
      VideoView videoSent = ViewBindings.findChildViewById(rootView, id);
      if (videoSent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, and
      // this happens only after all lookups have passed.
      return new ItemChatMessageBinding((LinearLayout) rootView, audioReceivedLayout,
          audioReceivedPlay, audioReceivedStop, audioSentLayout, audioSentPlay, audioSentStop,
          imgReceived, imgSent, layoutReceived, layoutSent, tvReceivedMessage, tvReceivedTime,
          tvSentMessage, tvSentTime, videoReceived, videoSent);
    }
    // getResourceName gives the full name, for example "com.ixmenia:id/videoSent" when only the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets the exception instead of a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
