/*
 * Holds typed references to the user type screen's three buttons in a LinearLayout root. inflate
 * passes the new root to bind, which finds existing, new_device and new_user in that order. It
 * builds the instance only when all three are present; otherwise it throws with the resource name
 * of the first absent id. The private constructor leaves bind as the only way in.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_user_type: a LinearLayout root with the three user type buttons.
 */
public final class ActivityUserTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button existing;

  @NonNull
  public final Button newDevice;

  @NonNull
  public final Button newUser;

  private ActivityUserTypeBinding(@NonNull LinearLayout rootView, @NonNull Button existing,
      @NonNull Button newDevice, @NonNull Button newUser) {
    this.rootView = rootView;
    this.existing = existing;
    this.newDevice = newDevice;
    this.newUser = newUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_user_type, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If existing is present but new_device is absent, id is R.id.new_device at the break and
    // new_user is never searched.
    missingId: {
      id = R.id.existing;
      Button existing = ViewBindings.findChildViewById(rootView, id);
      if (existing == null) {
        break missingId;
      }

      id = R.id.new_device;
      Button newDevice = ViewBindings.findChildViewById(rootView, id);
      if (newDevice == null) {
        break missingId;
      }

      id = R.id.new_user;
      Button newUser = ViewBindings.findChildViewById(rootView, id);
      if (newUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ActivityUserTypeBinding((LinearLayout) rootView, existing, newDevice, newUser);
    }
    // Reached only after a break, so id names one of the three buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
