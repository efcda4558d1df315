/*
 * Binds the item_playlist layout: a ConstraintLayout root with a MaterialCardView, three
 * ImageViews and a TextView found by id. The inflate overloads inflate the layout and defer to
 * bind. bind looks up each child in a fixed order and either builds the binding with all five or
 * throws. The public fields are final, so one binding keeps the same views for its lifetime.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView title;

  private ItemPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView2, @NonNull ImageView icAdd, @NonNull ImageView icPlay,
      @NonNull ImageView preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.icAdd = icAdd;
    this.icPlay = icPlay;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root parent's layout params; attaching is
    // done separately, only when asked.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break id holds the failing lookup: with ic_add and
    // preview both missing, the block stops at ic_add and the message names it, never reaching
    // preview.
    missingId: {
      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all five lookups found a view; the root is cast without a check,
      // so a root that is not a ConstraintLayout throws here.
      return new ItemPlaylistBinding((ConstraintLayout) rootView, cardView2, icAdd, icPlay, preview,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
