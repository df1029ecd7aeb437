/*
 * Binds R.layout.activity_player to typed fields for the player screen. Both inflate overloads end
 * in bind. bind looks up the ten required views in a fixed order and constructs the binding only
 * after every lookup succeeds. The field names differ from the ids (menuContainer is
 * player_ll_menu, videoSurface is player_sv_video), so layout edits must keep the ids, not the
 * field names. An absent view throws NullPointerException naming the first id not found. A root
 * that is not a ConstraintLayout fails the cast when the binding is built.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Holds the views of R.layout.activity_player (PlayerActivity): the video surface, the containers of the
 * virtual gamepad, mouse and keyboard fragments, and the menu with its toggles.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final Button toggleExit;

  @NonNull
  public final Button toggleGamepad;

  @NonNull
  public final Button toggleHideMenu;

  @NonNull
  public final Button toggleKeyboard;

  @NonNull
  public final Button toggleMouse;

  @NonNull
  public final FrameLayout keyboardContainer;

  @NonNull
  public final FrameLayout mouseContainer;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final FrameLayout virtualGamepadContainer;

  /**
   * bind passes the views positionally. Five of these parameters are Buttons in a row, so swapping
   * two arguments would still compile but wire the wrong toggle to the wrong field.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout menuContainer,
      @NonNull Button toggleExit,
      @NonNull Button toggleGamepad,
      @NonNull Button toggleHideMenu,
      @NonNull Button toggleKeyboard,
      @NonNull Button toggleMouse,
      @NonNull FrameLayout keyboardContainer,
      @NonNull FrameLayout mouseContainer,
      @NonNull SurfaceView videoSurface,
      @NonNull FrameLayout virtualGamepadContainer) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.toggleExit = toggleExit;
    this.toggleGamepad = toggleGamepad;
    this.toggleHideMenu = toggleHideMenu;
    this.toggleKeyboard = toggleKeyboard;
    this.toggleMouse = toggleMouse;
    this.keyboardContainer = keyboardContainer;
    this.mouseContainer = mouseContainer;
    this.videoSurface = videoSurface;
    this.virtualGamepadContainer = virtualGamepadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are ignored until something attaches it.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the add happens on the next lines,
    // which need a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labelled block with id holding the view that was not found. Views
    // checked after it are not looked up at all.
    missingId: {
      id = R.id.player_ll_menu;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The menu toggles are checked one after another; each has its own player_bt_ id, so two
      // toggles cannot share an id without one of them binding to the other's view.
      id = R.id.player_bt_toggle_exit;
      Button toggleExit = ViewBindings.findChildViewById(rootView, id);
      if (toggleExit == null) {
        break missingId;
      }

      id = R.id.player_bt_toggle_gamepad;
      Button toggleGamepad = ViewBindings.findChildViewById(rootView, id);
      if (toggleGamepad == null) {
        break missingId;
      }

      id = R.id.player_bt_toggle_hide_menu;
      Button toggleHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (toggleHideMenu == null) {
        break missingId;
      }

      id = R.id.player_bt_toggle_keyboard;
      Button toggleKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (toggleKeyboard == null) {
        break missingId;
      }

      id = R.id.player_bt_toggle_mouse;
      Button toggleMouse = ViewBindings.findChildViewById(rootView, id);
      if (toggleMouse == null) {
        break missingId;
      }

      id = R.id.player_fl_keyboard;
      FrameLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.player_fl_mouse;
      FrameLayout mouseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mouseContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so if this id exists but belongs to a view that is not a
      // SurfaceView, the assignment throws ClassCastException rather than returning null.
      id = R.id.player_sv_video;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The only id in this layout without the player_ prefix; the field name keeps the id's
      // meaning but not its spelling.
      id = R.id.virtual_gamepad_container;
      FrameLayout virtualGamepadContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualGamepadContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, which is also the lookup order
      // above.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, menuContainer, toggleExit, toggleGamepad, toggleHideMenu, toggleKeyboard, toggleMouse, keyboardContainer, mouseContainer, videoSurface, virtualGamepadContainer);
    }
    // getResourceName returns the package:type/entry form, so the message names the view as the
    // layout declares it. For example, an absent player_sv_video reads "Missing required view with
    // ID: <package>:id/player_sv_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
