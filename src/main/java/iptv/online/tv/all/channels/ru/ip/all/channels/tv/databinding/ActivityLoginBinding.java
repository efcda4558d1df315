/*
 * Holds typed references to the login screen's views: two text inputs, two texts, a progress bar
 * and two buttons. inflate hands the new root to bind, which looks up the seven children in
 * alphabetical id order and builds the instance only when all are found. The first absent one
 * stops the search, and its resource name goes into the thrown exception. The private constructor
 * leaves bind as the only way to get an instance, and all fields are final.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_login: a ScrollView root with the e-mail and code inputs, the code status text,
 * the progress bar, the submit and QR login buttons and the contact link.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView, so callers get the concrete type without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeStatus;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button loginWithQr;

  @NonNull
  public final ProgressBar prgress;

  @NonNull
  public final Button submitBtn;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText codeInput,
      @NonNull TextView codeStatus, @NonNull TextView contactUs, @NonNull EditText emailInput,
      @NonNull Button loginWithQr, @NonNull ProgressBar prgress, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeStatus = codeStatus;
    this.contactUs = contactUs;
    this.emailInput = emailInput;
    this.loginWithQr = loginWithQr;
    this.prgress = prgress;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params from the file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. With code_input present but code_status absent, the block breaks
    // with id equal to R.id.code_status and the five later views are not searched.
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_status;
      TextView codeStatus = ViewBindings.findChildViewById(rootView, id);
      if (codeStatus == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.login_with_qr;
      Button loginWithQr = ViewBindings.findChildViewById(rootView, id);
      if (loginWithQr == null) {
        break missingId;
      }

      id = R.id.prgress;
      ProgressBar prgress = ViewBindings.findChildViewById(rootView, id);
      if (prgress == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, codeInput, codeStatus, contactUs,
          emailInput, loginWithQr, prgress, submitBtn);
    }
    // Only reached after a break, so id is one of the seven ids and resolves to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
