/*
 * Binds the item_device_list layout, whose root is a CardView holding a Button, an ImageView and a
 * TextView. Both inflate overloads inflate the layout and pass the result to bind. bind looks up
 * the three children by id and either builds the binding with all of them or throws, naming the
 * first missing id.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final TextView title;

  private ItemDeviceListBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull ImageView deviceType, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.deviceType = deviceType;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order button, deviceType, title, and id is set before each one, so the
    // error names the first failure: if deviceType and title are both absent, the message names
    // deviceType's resource.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.deviceType;
      ImageView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((CardView) rootView, button, deviceType, title);
    }
    // The numeric id is turned into its resource name so the exception message shows the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
