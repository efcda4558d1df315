/*
 * Gives typed access to the cancel button, QR image and timer text of the dialog_qr_login layout.
 * Use inflate to build the tree, or bind on a tree that already exists. Both paths end in bind,
 * which looks up the three views in turn and throws at the first one missing. An instance
 * therefore never holds a null view.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds dialog_qr_login: a LinearLayout root with the QR image, the timer text and the cancel
 * button.
 */
public final class DialogQrLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView timer;

  /**
   * Private, and called only from bind once cancel, qr and timer have all been found.
   */
  private DialogQrLoginBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull ImageView qr, @NonNull TextView timer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.qr = qr;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; the caller adds
   * getRoot() to a window or container itself.
   */
  @NonNull
  public static DialogQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.dialog_qr_login, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cancel, then qr, then timer, and only the first missing one is reported, so a
      // layout lacking both qr and timer names qr alone.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogQrLoginBinding((LinearLayout) rootView, cancel, qr, timer);
    }
    // id holds the constant from the failed step; getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
