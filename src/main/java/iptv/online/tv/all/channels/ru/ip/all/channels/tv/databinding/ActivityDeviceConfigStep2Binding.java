/*
 * Holds typed references to the country step's next button and list. inflate passes the new root
 * to bind, and bind finds next, then recycler, under the root. It builds the instance only when
 * both exist and otherwise throws with the resource name of the first absent id. Construction goes
 * only through bind, since the constructor is private.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_device_config_step2: a LinearLayout root with the country list and the next
 * button.
 */
public final class ActivityDeviceConfigStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final RecyclerView recycler;

  private ActivityDeviceConfigStep2Binding(@NonNull LinearLayout rootView, @NonNull Button next,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.next = next;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_device_config_step2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If next is absent, id is still R.id.next at the break and recycler is never searched; if
    // only recycler is absent, id is R.id.recycler.
    missingId: {
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ActivityDeviceConfigStep2Binding((LinearLayout) rootView, next, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
