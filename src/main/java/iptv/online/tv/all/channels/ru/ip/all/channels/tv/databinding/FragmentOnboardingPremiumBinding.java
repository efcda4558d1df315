/*
 * Holds the four required views of fragment_onboarding_premium, an offer screen with close icon,
 * image, price text and next button, as typed fields. inflate builds the tree and delegates to
 * bind, and bind can wrap an existing tree. bind checks each id in a fixed order and throws at the
 * first absent one, so every field of a returned binding is set.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds fragment_onboarding_premium: a FrameLayout root with the offer image, the price text,
 * the next button and the close icon.
 */
public final class FragmentOnboardingPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView textView14;

  /**
   * Private; in this class only bind calls it, once all four views are found; the two ImageView
   * parameters must keep this order.
   */
  private FragmentOnboardingPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView img, @NonNull Button next,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.img = img;
    this.next = next;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attach.
   */
  @NonNull
  public static FragmentOnboardingPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static FragmentOnboardingPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Same constant as the dialog_found binding uses, since R ids are app-wide, but this lookup
      // searches only this root's tree.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic result is cast to ImageView at this assignment, so a different view type under
      // img fails with ClassCastException.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new FragmentOnboardingPremiumBinding((FrameLayout) rootView, btnClose, img, next,
          textView14);
    }
    // Reached only by a break, with id set to the failed step's constant, for example img when the
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
