/*
 * Binds the player_playback_control layout, a LinearLayout with a btnClose ImageView, a
 * MediaRouteButton, a channelName TextView, an ImageButton and a second ImageView, fakeCastBtn.
 * The inflate overloads inflate the layout and hand the root to bind, which fetches the five
 * children by id in a fixed order. bind returns a binding only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id it could not find, so callers never
 * receive a binding with a null field.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public final class PlayerPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MediaRouteButton castBtn;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageButton exoFullscreenIcon;

  @NonNull
  public final ImageView fakeCastBtn;

  private PlayerPlaybackControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MediaRouteButton castBtn,
      @NonNull TextView channelName, @NonNull ImageButton exoFullscreenIcon,
      @NonNull ImageView fakeCastBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.castBtn = castBtn;
    this.channelName = channelName;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.fakeCastBtn = fakeCastBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params here; attachment follows from attachToParent and
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.player_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPlaybackControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is btn_close, cast_btn, channel_name, exo_fullscreen_icon, fake_cast_btn;
    // if cast_btn and fake_cast_btn are both missing, id still equals cast_btn at the break, so
    // cast_btn is the one reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cast_btn;
      MediaRouteButton castBtn = ViewBindings.findChildViewById(rootView, id);
      if (castBtn == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageButton exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.fake_cast_btn;
      ImageView fakeCastBtn = ViewBindings.findChildViewById(rootView, id);
      if (fakeCastBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a differently typed root throws
      // ClassCastException here.
      return new PlayerPlaybackControlBinding((LinearLayout) rootView, btnClose, castBtn,
          channelName, exoFullscreenIcon, fakeCastBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
