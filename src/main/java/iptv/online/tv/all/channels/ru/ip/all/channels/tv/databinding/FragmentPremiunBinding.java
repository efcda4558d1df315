/*
 * Binds the thirteen required views of fragment_premiun to typed final fields, including a card, a
 * check box and a price text for each of three plans. inflate builds the tree and delegates to
 * bind, and bind can also take a tree inflated elsewhere. bind resolves the ids in a fixed order,
 * and the first missing one ends the method with a NullPointerException naming that id. A view of
 * the wrong type fails as ClassCastException at its own step. A returned binding therefore has all
 * thirteen fields set to views of the declared types.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds fragment_premiun: a FrameLayout root with the three plan cards (check box and price text
 * each), the discount label, the buy button, the restore text and the close icon.
 */
public final class FragmentPremiunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView discountText;

  /**
   * Typed as MaterialCardView from Material Components, so the layout element under plan1 must be
   * that class or a subclass.
   */
  @NonNull
  public final MaterialCardView plan1;

  /**
   * The plan ids use three spellings, plan1, plan_1_cb and plan1_text, and each constant in bind
   * must match its android:id in the layout exactly.
   */
  @NonNull
  public final CheckBox plan1Cb;

  @NonNull
  public final TextView plan1Text;

  @NonNull
  public final MaterialCardView plan2;

  @NonNull
  public final CheckBox plan2Cb;

  @NonNull
  public final TextView plan2Text;

  @NonNull
  public final MaterialCardView plan3;

  @NonNull
  public final CheckBox plan3Cb;

  @NonNull
  public final TextView plan3Text;

  @NonNull
  public final TextView textView10;

  /**
   * Fourteen parameters, many of the same type, for example three MaterialCardView, three CheckBox
   * and five TextView; bind passes them in this exact order, and a swap would still compile but
   * bind the wrong views.
   */
  private FragmentPremiunBinding(@NonNull FrameLayout rootView, @NonNull Button buyBtn,
      @NonNull ImageView close, @NonNull TextView discountText, @NonNull MaterialCardView plan1,
      @NonNull CheckBox plan1Cb, @NonNull TextView plan1Text, @NonNull MaterialCardView plan2,
      @NonNull CheckBox plan2Cb, @NonNull TextView plan2Text, @NonNull MaterialCardView plan3,
      @NonNull CheckBox plan3Cb, @NonNull TextView plan3Text, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.close = close;
    this.discountText = discountText;
    this.plan1 = plan1;
    this.plan1Cb = plan1Cb;
    this.plan1Text = plan1Text;
    this.plan2 = plan2;
    this.plan2Cb = plan2Cb;
    this.plan2Text = plan2Text;
    this.plan3 = plan3;
    this.plan3Cb = plan3Cb;
    this.plan3Text = plan3Text;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPremiunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A supplied parent gives the root layout params for that container even without attaching;
   * attachToParent true requires that parent to be non-null.
   */
  @NonNull
  public static FragmentPremiunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_premiun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiunBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Thirteen lookups run in the order written here, and only the first missing id is reported.
      id = R.id.buy_btn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.plan1;
      MaterialCardView plan1 = ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      // The check box lookups use the underscored ids, so renaming plan_1_cb in the layout without
      // this constant makes bind throw here.
      id = R.id.plan_1_cb;
      CheckBox plan1Cb = ViewBindings.findChildViewById(rootView, id);
      if (plan1Cb == null) {
        break missingId;
      }

      id = R.id.plan1_text;
      TextView plan1Text = ViewBindings.findChildViewById(rootView, id);
      if (plan1Text == null) {
        break missingId;
      }

      id = R.id.plan2;
      MaterialCardView plan2 = ViewBindings.findChildViewById(rootView, id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.plan_2_cb;
      CheckBox plan2Cb = ViewBindings.findChildViewById(rootView, id);
      if (plan2Cb == null) {
        break missingId;
      }

      id = R.id.plan2_text;
      TextView plan2Text = ViewBindings.findChildViewById(rootView, id);
      if (plan2Text == null) {
        break missingId;
      }

      id = R.id.plan3;
      // findChildViewById returns the first match in child order, so a repeated plan3 id binds the
      // earlier card in the tree.
      MaterialCardView plan3 = ViewBindings.findChildViewById(rootView, id);
      if (plan3 == null) {
        break missingId;
      }

      id = R.id.plan_3_cb;
      CheckBox plan3Cb = ViewBindings.findChildViewById(rootView, id);
      if (plan3Cb == null) {
        break missingId;
      }

      id = R.id.plan3_text;
      TextView plan3Text = ViewBindings.findChildViewById(rootView, id);
      if (plan3Text == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new FragmentPremiunBinding((FrameLayout) rootView, buyBtn, close, discountText,
          plan1, plan1Cb, plan1Text, plan2, plan2Cb, plan2Text, plan3, plan3Cb, plan3Text,
          textView10);
    }
    // With plan_2_cb and plan3 both absent, bind breaks at plan_2_cb first, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
