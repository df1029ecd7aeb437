/*
 * Binds R.layout.mobile_gamepad to typed fields for the phone-side controller screen. Both inflate
 * overloads end in bind. bind looks up the ten required views in a fixed order and builds the
 * binding only if each is found. Several fields are named differently from their ids:
 * toggleKeyboard is mga_ib_toggle_keyboard_2, toggleVgpad is mga_ib_toggle_vgpad_2, menuContainer
 * is mga_ll_menu. Layout edits must therefore keep the ids. An absent view throws
 * NullPointerException naming the first id not found.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Holds the views of R.layout.mobile_gamepad (MobileGamepad): the menu toggles, the containers of
 * the gamepad, mouse and keyboard fragments, the menu and the text shown until a slot is taken.
 */
public final class MobileGamepadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button toggleKeyboard;

  @NonNull
  public final Button toggleVgpad;

  /**
   * This layout has a logout toggle where the player layout has toggleExit; the two bindings
   * otherwise share the keyboard, mouse and hide-menu toggles by field name.
   */
  @NonNull
  public final Button toggleLogout;

  @NonNull
  public final Button toggleHideMenu;

  @NonNull
  public final Button toggleMouse;

  @NonNull
  public final FrameLayout keyboardContainer;

  @NonNull
  public final FrameLayout gamepadContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final FrameLayout mouseContainer;

  /**
   * A TextView, so bind rejects a mga_tv_gamepad_placeholder of another view class with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView gamepadPlaceholder;

  /**
   * Private; bind is its only caller. Five Button parameters come first, so their order must match
   * bind's call exactly, or the toggles end up on the wrong fields without any compile error.
   */
  private MobileGamepadBinding(@NonNull ConstraintLayout rootView, @NonNull Button toggleKeyboard,
      @NonNull Button toggleVgpad, @NonNull Button toggleLogout, @NonNull Button toggleHideMenu,
      @NonNull Button toggleMouse, @NonNull FrameLayout keyboardContainer,
      @NonNull FrameLayout gamepadContainer, @NonNull LinearLayout menuContainer,
      @NonNull FrameLayout mouseContainer, @NonNull TextView gamepadPlaceholder) {
    this.rootView = rootView;
    this.toggleKeyboard = toggleKeyboard;
    this.toggleVgpad = toggleVgpad;
    this.toggleLogout = toggleLogout;
    this.toggleHideMenu = toggleHideMenu;
    this.toggleMouse = toggleMouse;
    this.keyboardContainer = keyboardContainer;
    this.gamepadContainer = gamepadContainer;
    this.menuContainer = menuContainer;
    this.mouseContainer = mouseContainer;
    this.gamepadPlaceholder = gamepadPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileGamepadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not applied until
    // it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileGamepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, when asked for, is done by the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mobile_gamepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileGamepadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toggles first, then the containers, the menu and finally the placeholder text. A
    // break leaves id at the view that was not found and skips the checks after it.
    missingId: {
      // The _2 suffix exists only in the id; the field drops it, as does toggleVgpad below.
      id = R.id.mga_ib_toggle_keyboard_2;
      Button toggleKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (toggleKeyboard == null) {
        break missingId;
      }

      id = R.id.mga_ib_toggle_vgpad_2;
      Button toggleVgpad = ViewBindings.findChildViewById(rootView, id);
      if (toggleVgpad == null) {
        break missingId;
      }

      id = R.id.mga_ib_toggle_logout;
      Button toggleLogout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLogout == null) {
        break missingId;
      }

      id = R.id.mga_ib_toggle_hide_menu;
      Button toggleHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (toggleHideMenu == null) {
        break missingId;
      }

      id = R.id.mga_ib_toggle_mouse;
      Button toggleMouse = ViewBindings.findChildViewById(rootView, id);
      if (toggleMouse == null) {
        break missingId;
      }

      id = R.id.mga_fl_keyboard;
      FrameLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.mga_fl_gamepad;
      FrameLayout gamepadContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamepadContainer == null) {
        break missingId;
      }

      id = R.id.mga_ll_menu;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.mga_fl_mouse;
      FrameLayout mouseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mouseContainer == null) {
        break missingId;
      }

      id = R.id.mga_tv_gamepad_placeholder;
      TextView gamepadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (gamepadPlaceholder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root element
      // has another class.
      return new MobileGamepadBinding((ConstraintLayout) rootView, toggleKeyboard, toggleVgpad,
          toggleLogout, toggleHideMenu, toggleMouse, keyboardContainer, gamepadContainer,
          menuContainer, mouseContainer, gamepadPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
