/*
 * Wraps the dialog_found layout as two typed view references, the close icon and the URL list,
 * built from a root view in one checked step. inflate creates the tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. Either way, construction stops
 * with an exception naming the first absent view, so a returned binding has both fields non-null.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds dialog_found: a LinearLayout root with the close icon and the list of found playlist
 * links.
 */
public final class DialogFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerUrls;

  /**
   * In this class only bind calls this, and only after both lookups succeed.
   */
  private DialogFoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerUrls) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerUrls = recyclerUrls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even when not attaching lets the inflater give the root layout params that suit
   * that parent's type.
   */
  @NonNull
  public static DialogFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.dialog_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // so an id set on the root view would count as missing.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_urls;
      RecyclerView recyclerUrls = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUrls == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogFoundBinding((LinearLayout) rootView, btnClose, recyclerUrls);
    }
    // If btn_close is found but recycler_urls is absent, id still holds R.id.recycler_urls, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
