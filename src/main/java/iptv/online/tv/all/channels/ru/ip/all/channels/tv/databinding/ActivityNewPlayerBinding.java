/*
 * Holds a typed reference to the player screen's PlayerView inside its RelativeLayout root.
 * inflate passes the new root to bind, which finds local_player_view below the root and builds the
 * instance. If that view is absent, bind throws with the id's resource name. The private
 * constructor leaves bind as the only entry point.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_new_player: a RelativeLayout root holding the local PlayerView.
 */
public final class ActivityNewPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView localPlayerView;

  private ActivityNewPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView localPlayerView) {
    this.rootView = rootView;
    this.localPlayerView = localPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_new_player, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A root that is not a RelativeLayout passes the lookup and then fails the cast below with
    // ClassCastException.
    missingId: {
      id = R.id.local_player_view;
      PlayerView localPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (localPlayerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout.
      return new ActivityNewPlayerBinding((RelativeLayout) rootView, localPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
