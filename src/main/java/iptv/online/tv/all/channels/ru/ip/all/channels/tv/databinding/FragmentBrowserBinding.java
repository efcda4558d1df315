/*
 * Connects the fragment_browser layout to code through seven typed view fields: the back, forward
 * and reload icons, the address field, the found-playlists bar with its text, and the WebView.
 * inflate creates the tree and hands its root to bind, and bind can also be given an existing
 * tree. bind finds each view in a fixed order and throws at the first gap, so every field of a
 * returned binding is non-null.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds fragment_browser: a LinearLayout root with the navigation icons, the address field, the
 * WebView and the found playlists bar.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final LinearLayout btnFoundPlaylists;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView foundLinks;

  /**
   * Only found and stored here; nothing in this class sets up the WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private and reached only through bind; ImageView parameters appear three times in a row, so
   * their order must match the call in bind exactly.
   */
  private FragmentBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnForward, @NonNull LinearLayout btnFoundPlaylists,
      @NonNull ImageView btnReload, @NonNull EditText etUrl, @NonNull TextView foundLinks,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnFoundPlaylists = btnFoundPlaylists;
    this.btnReload = btnReload;
    this.etUrl = etUrl;
    this.foundLinks = foundLinks;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater give the root layout params for that container, and
   * attaching needs that parent to be non-null.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids here mix camelCase (btnBack, etUrl, webView) with snake_case (btn_found_playlists,
      // found_links), and each constant must match the android:id spelling in the layout.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_found_playlists;
      LinearLayout btnFoundPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (btnFoundPlaylists == null) {
        break missingId;
      }

      id = R.id.btnReload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.found_links;
      TextView foundLinks = ViewBindings.findChildViewById(rootView, id);
      if (foundLinks == null) {
        break missingId;
      }

      id = R.id.webView;
      // Cast to WebView at this assignment, so a different view type under this id fails with
      // ClassCastException rather than a missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new FragmentBrowserBinding((LinearLayout) rootView, btnBack, btnForward,
          btnFoundPlaylists, btnReload, etUrl, foundLinks, webView);
    }
    // id names the lookup that broke out, for example the resource name of found_links if the
    // bar's text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
