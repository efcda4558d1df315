/*
 * Binds the popup_playlists_select layout, a ConstraintLayout holding one RecyclerView exposed as
 * countries. The inflate overloads inflate the layout and call bind. bind finds the RecyclerView
 * by id and returns it with the root, or throws naming the id if it is absent.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public final class PopupPlaylistsSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countries;

  private PopupPlaylistsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countries) {
    this.rootView = rootView;
    this.countries = countries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlaylistsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a parent-less inflation: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlaylistsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_playlists_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlaylistsSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break here can only mean countries was not found, so the message
    // always names that id.
    missingId: {
      id = R.id.countries;
      RecyclerView countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout.
      return new PopupPlaylistsSelectBinding((ConstraintLayout) rootView, countries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
