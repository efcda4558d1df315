/*
 * Holds typed references to the views of the device type step so a screen can use them as fields.
 * Callers either inflate the layout, which passes the new root straight to bind, or call bind on a
 * root they already hold. bind looks up nine required children in a fixed order and creates the
 * instance only when every one is found; otherwise it throws, naming the first absent id. The
 * constructor is private, so bind is the only way an instance is built.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_device_config_step1: a ScrollView root with the three device type rows, their
 * radio buttons, the two info icons and the next button.
 */
public final class ActivityDeviceConfigStep1Binding implements ViewBinding {
  /**
   * Private, and read through getRoot, which narrows the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bothBtn;

  @NonNull
  public final RadioButton bothRadio;

  @NonNull
  public final LinearLayout controlTvBtn;

  @NonNull
  public final RadioButton controllerRadio;

  @NonNull
  public final RadioButton currentRadio;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView info2;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout watchChannelsBtn;

  private ActivityDeviceConfigStep1Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bothBtn, @NonNull RadioButton bothRadio,
      @NonNull LinearLayout controlTvBtn, @NonNull RadioButton controllerRadio,
      @NonNull RadioButton currentRadio, @NonNull ImageView info, @NonNull ImageView info2,
      @NonNull Button next, @NonNull LinearLayout watchChannelsBtn) {
    this.rootView = rootView;
    this.bothBtn = bothBtn;
    this.bothRadio = bothRadio;
    this.controlTvBtn = controlTvBtn;
    this.controllerRadio = controllerRadio;
    this.currentRadio = currentRadio;
    this.info = info;
    this.info2 = info2;
    this.next = next;
    this.watchChannelsBtn = watchChannelsBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the file are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_device_config_step1, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores id before searching, so a break leaves id on the view that was not found.
    // For example, with both_btn present and both_radio absent, the block exits with id set to
    // R.id.both_radio and no later views are searched. findChildViewById searches the root's
    // children, not the root itself.
    missingId: {
      id = R.id.both_btn;
      LinearLayout bothBtn = ViewBindings.findChildViewById(rootView, id);
      if (bothBtn == null) {
        break missingId;
      }

      id = R.id.both_radio;
      RadioButton bothRadio = ViewBindings.findChildViewById(rootView, id);
      if (bothRadio == null) {
        break missingId;
      }

      id = R.id.control_tv_btn;
      LinearLayout controlTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlTvBtn == null) {
        break missingId;
      }

      id = R.id.controller_radio;
      RadioButton controllerRadio = ViewBindings.findChildViewById(rootView, id);
      if (controllerRadio == null) {
        break missingId;
      }

      id = R.id.current_radio;
      RadioButton currentRadio = ViewBindings.findChildViewById(rootView, id);
      if (currentRadio == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info2;
      ImageView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.watch_channels_btn;
      LinearLayout watchChannelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchChannelsBtn == null) {
        break missingId;
      }

      // The root must be a ScrollView.
      return new ActivityDeviceConfigStep1Binding((ScrollView) rootView, bothBtn, bothRadio,
          controlTvBtn, controllerRadio, currentRadio, info, info2, next, watchChannelsBtn);
    }
    // Turns the numeric id into its resource name, so the exception names the absent view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
