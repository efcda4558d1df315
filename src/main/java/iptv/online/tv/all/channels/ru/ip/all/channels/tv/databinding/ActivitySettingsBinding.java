/*
 * Holds typed references to the settings screen's close icon, device type row and its image, and
 * three text rows. inflate passes the new root to bind, which looks up the six children in a fixed
 * order and builds the instance only once all are present. The first absent one ends the search,
 * and its resource name goes into the thrown exception. The private constructor means every
 * instance comes from bind.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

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

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_settings: a LinearLayout root with the close icon and the settings rows.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout deviceTypeBtn;

  @NonNull
  public final ImageView deviceTypeImg;

  @NonNull
  public final TextView devicesList;

  @NonNull
  public final TextView loginViaQr;

  @NonNull
  public final TextView logout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout deviceTypeBtn, @NonNull ImageView deviceTypeImg,
      @NonNull TextView devicesList, @NonNull TextView loginViaQr, @NonNull TextView logout) {
    this.rootView = rootView;
    this.close = close;
    this.deviceTypeBtn = deviceTypeBtn;
    this.deviceTypeImg = deviceTypeImg;
    this.devicesList = devicesList;
    this.loginViaQr = loginViaQr;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned unattached and its layout params from
    // the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With close present but device_type_btn absent, the block breaks with id equal to
    // R.id.device_type_btn and the four later views are not searched. findChildViewById searches
    // below the root, not the root itself, so a root carrying one of these ids would still count
    // as absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.device_type_btn;
      LinearLayout deviceTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeBtn == null) {
        break missingId;
      }

      id = R.id.device_type_img;
      ImageView deviceTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImg == null) {
        break missingId;
      }

      id = R.id.devices_list;
      TextView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.login_via_qr;
      TextView loginViaQr = ViewBindings.findChildViewById(rootView, id);
      if (loginViaQr == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, close, deviceTypeBtn,
          deviceTypeImg, devicesList, loginViaQr, logout);
    }
    // getResourceName gives the package:type/name form of whichever id stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
