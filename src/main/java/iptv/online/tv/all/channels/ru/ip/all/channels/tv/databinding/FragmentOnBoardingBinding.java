/*
 * Binds the fragment_on_boarding layout's pager, title and sub-text, next button and ad holder to
 * typed fields. Instances come only from the static methods. inflate creates the tree and
 * delegates to bind, while bind alone wraps a tree inflated elsewhere. bind looks up the five ids
 * in order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding holds all five views.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds fragment_on_boarding: a LinearLayout root with the pager, the page texts, the next
 * button and the native ad holder.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nativeAdHolder;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView title;

  /**
   * The androidx ViewPager2 class, so the layout must declare ViewPager2 or a subclass under this
   * id for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * In this class only bind calls this, after every lookup succeeded; subText and title share a
   * type, so their order matters.
   */
  private FragmentOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nativeAdHolder, @NonNull Button next, @NonNull TextView subText,
      @NonNull TextView title, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.nativeAdHolder = nativeAdHolder;
    this.next = next;
    this.subText = subText;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false to the full overload.
   */
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with a null parent would fail at addView, so attachToParent true needs a real
   * container.
   */
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run nativeAdHolder, next, sub_text, title, viewPager2, and a failure reports only
      // the first missing one of these.
      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The result is cast to ViewPager2 here, so a different view type under this id surfaces as
      // ClassCastException, not as a missing view.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new FragmentOnBoardingBinding((LinearLayout) rootView, nativeAdHolder, next, subText,
          title, viewPager2);
    }
    // If every view except viewPager2 is present, the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
