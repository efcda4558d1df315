/*
 * Maps the ten required views of fragment_home onto typed final fields for the screen's code.
 * inflate builds the tree and calls bind, and bind can also wrap an already inflated tree. bind
 * looks up the ids in a fixed order, and the first one that is missing ends the method with a
 * NullPointerException naming it. Views inside the NestedScrollView are found too, because each
 * lookup searches every child's full subtree. A returned binding therefore holds all ten views.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds fragment_home: a LinearLayout root with the menu icon, the premium button, the search
 * field and, in a NestedScrollView, the playlists row, the message and the channel list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, so the layout element with this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnPrem;

  @NonNull
  public final RecyclerView channelsRecycler;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputSearch;

  /**
   * The two ProgressBar fields come from separate ids, loader_channels and loader_playlist, so the
   * code can show or hide each one on its own.
   */
  @NonNull
  public final ProgressBar loaderChannels;

  @NonNull
  public final ProgressBar loaderPlaylist;

  @NonNull
  public final TextView msg;

  /**
   * The NestedScrollView is itself a required view, so removing the wrapper breaks bind even if
   * the views inside it remain.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView recyclerPlaylists;

  @NonNull
  public final TextView textView12;

  /**
   * Private and fed only by bind; the two RecyclerView, two ProgressBar and two TextView
   * parameters share types, so the argument order in bind must match this list.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPrem,
      @NonNull RecyclerView channelsRecycler, @NonNull ImageView imageView,
      @NonNull EditText inputSearch, @NonNull ProgressBar loaderChannels,
      @NonNull ProgressBar loaderPlaylist, @NonNull TextView msg,
      @NonNull NestedScrollView nested, @NonNull RecyclerView recyclerPlaylists,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.btnPrem = btnPrem;
    this.channelsRecycler = channelsRecycler;
    this.imageView = imageView;
    this.inputSearch = inputSearch;
    this.loaderChannels = loaderChannels;
    this.loaderPlaylist = loaderPlaylist;
    this.msg = msg;
    this.nested = nested;
    this.recyclerPlaylists = recyclerPlaylists;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach; the root's layout params then come only from its own layout
   * attributes.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent while passing false still sizes the root for that container; attachToParent
   * true needs that parent to be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ten lookups in this order; only the first missing id is reported, so a layout lacking both
      // msg and recycler_playlists names msg.
      id = R.id.btn_prem;
      LinearLayout btnPrem = ViewBindings.findChildViewById(rootView, id);
      if (btnPrem == null) {
        break missingId;
      }

      id = R.id.channels_recycler;
      RecyclerView channelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecycler == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.loader_channels;
      ProgressBar loaderChannels = ViewBindings.findChildViewById(rootView, id);
      if (loaderChannels == null) {
        break missingId;
      }

      id = R.id.loader_playlist;
      ProgressBar loaderPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (loaderPlaylist == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The views inside nested were already found by earlier steps; the lookup order changes only
      // which id a failure reports, not what bind returns.
      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.recycler_playlists;
      // findChildViewById returns the first match in child order, so with a duplicate
      // recycler_playlists id the earlier one in the tree is bound.
      RecyclerView recyclerPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaylists == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnPrem, channelsRecycler,
          imageView, inputSearch, loaderChannels, loaderPlaylist, msg, nested, recyclerPlaylists,
          textView12);
    }
    // id still holds the constant from the failed step, and getResourceName turns it into the
    // package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
