/*
 * Binds the nav_header_test2 layout, a LinearLayout holding two TextViews, deviceEmail and
 * deviceName. Both inflate overloads inflate the layout and pass the view to bind. bind resolves
 * the two text views by id and returns them with the root, or throws if either is absent.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public final class NavHeaderTest2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceEmail;

  @NonNull
  public final TextView deviceName;

  private NavHeaderTest2Binding(@NonNull LinearLayout rootView, @NonNull TextView deviceEmail,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceEmail = deviceEmail;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderTest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderTest2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // device_email is checked before device_name, so when both are absent the error names
    // device_email.
    missingId: {
      id = R.id.device_email;
      TextView deviceEmail = ViewBindings.findChildViewById(rootView, id);
      if (deviceEmail == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      return new NavHeaderTest2Binding((LinearLayout) rootView, deviceEmail, deviceName);
    }
    // This is reached only after a break; id then holds the id whose lookup returned null, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
