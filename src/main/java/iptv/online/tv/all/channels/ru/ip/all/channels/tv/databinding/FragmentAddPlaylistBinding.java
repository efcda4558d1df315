/*
 * Binds the nine required views of fragment_add_playlist to typed final fields, so code working
 * with the screen reads and writes its inputs and buttons directly. The static inflate methods
 * build the tree and delegate to bind. bind can also wrap a tree that was already inflated. bind
 * walks the ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, and a wrong view type surfaces as ClassCastException at the matching step. A returned
 * binding therefore has every field non-null and of the declared type.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds fragment_add_playlist: a ScrollView root with the title and URL inputs, the web/file
 * switch, the file and image pickers, the next button and the native ad holder.
 */
public final class FragmentAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as LinearLayout, so the layout element with this id must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout btnAddPreview;

  @NonNull
  public final Button btnPickFile;

  @NonNull
  public final EditText inputPlaylist;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final FrameLayout nativeAdHolder;

  @NonNull
  public final Button next;

  /**
   * Declared as the appcompat SwitchCompat, so the layout must use that class or a subclass; a
   * platform Switch under this id fails the assignment in bind.
   */
  @NonNull
  public final SwitchCompat playlistFromWeb;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final TextView textView16;

  /**
   * Parameter order must match the argument order in bind, because several parameters share a
   * type, for example the two EditText and the two Button inputs, and a swap would still compile.
   */
  private FragmentAddPlaylistBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAddPreview, @NonNull Button btnPickFile,
      @NonNull EditText inputPlaylist, @NonNull EditText inputTitle,
      @NonNull FrameLayout nativeAdHolder, @NonNull Button next,
      @NonNull SwitchCompat playlistFromWeb, @NonNull ImageView previewImg,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.btnAddPreview = btnAddPreview;
    this.btnPickFile = btnPickFile;
    this.inputPlaylist = inputPlaylist;
    this.inputTitle = inputTitle;
    this.nativeAdHolder = nativeAdHolder;
    this.next = next;
    this.playlistFromWeb = playlistFromWeb;
    this.previewImg = previewImg;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent with attachToParent false still lets the inflater size the root for that parent;
   * a true value needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The nine lookups run in the order written here, and bind reports only the first failure; a
      // layout missing both next and preview_img reports next.
      id = R.id.btn_add_preview;
      LinearLayout btnAddPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPreview == null) {
        break missingId;
      }

      id = R.id.btn_pick_file;
      Button btnPickFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFile == null) {
        break missingId;
      }

      id = R.id.input_playlist;
      EditText inputPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (inputPlaylist == null) {
        break missingId;
      }

      id = R.id.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // R ids are shared across layouts, so this is the same constant the onboarding binding looks
      // up, but each lookup searches only this root's tree.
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

      id = R.id.playlist_from_web;
      // The generic return is cast to SwitchCompat at this assignment, which is where a type
      // mismatch in the layout shows up.
      SwitchCompat playlistFromWeb = ViewBindings.findChildViewById(rootView, id);
      if (playlistFromWeb == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The root must be a ScrollView.
      return new FragmentAddPlaylistBinding((ScrollView) rootView, btnAddPreview, btnPickFile,
          inputPlaylist, inputTitle, nativeAdHolder, next, playlistFromWeb, previewImg,
          textView16);
    }
    // The message carries the full resource name of the failed id, for example
    // package:id/input_title when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
