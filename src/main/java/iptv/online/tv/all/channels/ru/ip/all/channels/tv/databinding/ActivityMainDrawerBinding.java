/*
 * Holds typed references to the channel list screen: a drawer root containing the menu icon, the
 * country picker with its flag and name, the search field, the list, a progress bar and the
 * navigation view. inflate hands the new root to bind, which looks up eight children and treats
 * the root itself as the drawer, building the instance only when all are present. A missing child
 * stops the search, and its resource name goes into the thrown exception.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

/**
 * Binds activity_main_drawer: the DrawerLayout root (drawer_layout) with the channel list screen
 * (menu icon, country picker, search, list, progress) and the navigation view.
 */
public final class ActivityMainDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout countrySelectBtn;

  /**
   * Same object as rootView, exposed under the layout's id for the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityMainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull TextView countryName,
      @NonNull LinearLayout countrySelectBtn, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView flag, @NonNull ImageView menu, @NonNull NavigationView navView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler, @NonNull EditText search) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.countrySelectBtn = countrySelectBtn;
    this.drawerLayout = drawerLayout;
    this.flag = flag;
    this.menu = menu;
    this.navView = navView;
    this.progress = progress;
    this.recycler = recycler;
    this.search = search;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_main_drawer, parent, false);
    // attachToParent set to true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_select_btn;
      LinearLayout countrySelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectBtn == null) {
        break missingId;
      }

      // The drawer is the root, and findChildViewById only searches below the root, so it is cast
      // here instead of looked up. The cast sits after the first two lookups. If country_name or
      // country_select_btn is absent, the missing-view exception comes first; otherwise a root of
      // another type throws ClassCastException before flag is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a DrawerLayout.
      return new ActivityMainDrawerBinding((DrawerLayout) rootView, countryName, countrySelectBtn,
          drawerLayout, flag, menu, navView, progress, recycler, search);
    }
    // id holds the last id tried, which is the absent one, for example R.id.flag when the flag
    // icon is not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
