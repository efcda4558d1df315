/*
 * Binds the add-playlist row: inflate creates the layout and hands its root to bind, which looks
 * up the add button and the two text views by id and keeps them in public fields for a view holder
 * to fill. bind either returns a binding with every field set or throws, so callers never see a
 * null field.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds item_add_playlist: a LinearLayout root with the site name, the link and the add button.
 */
public final class ItemAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView websiteName;

  @NonNull
  public final TextView websiteUrl;

  private ItemAddPlaylistBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView websiteName, @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.websiteName = websiteName;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.item_add_playlist, parent, false);
    // The parent still lends its layout parameters during inflation; attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so after a break the id left there names the view
    // that was not found; for example, if website_name is absent, id equals R.id.website_name and
    // the button lookup has already succeeded.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.website_name;
      TextView websiteName = ViewBindings.findChildViewById(rootView, id);
      if (websiteName == null) {
        break missingId;
      }

      id = R.id.website_url;
      TextView websiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (websiteUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ItemAddPlaylistBinding((LinearLayout) rootView, btnAdd, websiteName, websiteUrl);
    }
    // getResourceName turns the numeric id into its resource name, such as package:id/btn_add, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
