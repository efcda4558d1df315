/*
 * Binds the item_native_da layout, whose root FrameLayout is also exposed as nativeAdHolder, so
 * both fields refer to the same view. bind performs no child lookups, so it can only fail on a
 * null root or one that is not a FrameLayout.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public final class ItemNativeDaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nativeAdHolder;

  private ItemNativeDaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nativeAdHolder) {
    this.rootView = rootView;
    this.nativeAdHolder = nativeAdHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeDaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeDaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeDaBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but this explicit check still turns a null argument into
    // an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder is the root itself, cast once here and again below, so any content added to
    // nativeAdHolder goes directly into the root.
    FrameLayout nativeAdHolder = (FrameLayout) rootView;

    return new ItemNativeDaBinding((FrameLayout) rootView, nativeAdHolder);
  }
}
