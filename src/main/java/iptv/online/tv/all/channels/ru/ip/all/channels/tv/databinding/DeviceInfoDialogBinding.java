/*
 * Holds typed references to the four required child views of the device_info_dialog layout, so
 * callers reach them without their own id lookups. An instance comes only from the static methods.
 * inflate builds the view tree and hands its root to bind, or bind takes a tree inflated
 * elsewhere. bind checks each view in a fixed order and throws at the first one it cannot find, so
 * a binding it returns has every field set.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds device_info_dialog: a ScrollView root with the close icon, the type image, the type name
 * and the explanation text.
 */
public final class DeviceInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final ImageView imageType;

  /**
   * Private, and in this class only bind calls it, after all four lookups succeed; the final
   * fields never change afterwards.
   */
  private DeviceInfoDialogBinding(@NonNull ScrollView rootView, @NonNull TextView aboutText,
      @NonNull ImageView close, @NonNull TextView deviceType, @NonNull ImageView imageType) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.close = close;
    this.deviceType = deviceType;
    this.imageType = imageType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach, so the inflater has no container to build the root's
   * layout params from.
   */
  @NonNull
  public static DeviceInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.device_info_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_text;
      // The generic result takes the type of the local, so a view with this id that is not a
      // TextView fails here with ClassCastException rather than giving null.
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // The root must be a ScrollView.
      return new DeviceInfoDialogBinding((ScrollView) rootView, aboutText, close, deviceType,
          imageType);
    }
    // Reached only through a break, with id still holding the lookup that failed. If about_text
    // exists but close does not, id is R.id.close and the message ends with its full resource name
    // in package:id/close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
