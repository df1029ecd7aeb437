/*
 * Binds R.layout.gamepad to typed fields for the on-screen gamepad. Both inflate overloads end in
 * bind. bind looks up every required view by id and builds the binding only when all are present.
 * Lookups run in alphabetical order of the ids, favg_bt_a through favg_bt_y and then the two
 * favg_js_ sticks, not in the order the fields are declared. So when several views are absent, the
 * error names the alphabetically first one. Several field names differ from their ids, so a
 * maintainer matching fields to the layout must go by the ids in bind.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;
import io.github.controlwear.virtual.joystick.android.JoystickView;

/**
 * Holds the views of R.layout.gamepad (AbyaVirtualGamepadFragment): the sixteen buttons and the two sticks.
 */
public final class GamepadBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; bind casts the inflated view to this type when it
   * constructs the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aButton;

  @NonNull
  public final Button bButton;

  /**
   * Found under favg_bt_down; the four dpad fields all drop the dpad part of their name in their
   * ids.
   */
  @NonNull
  public final Button dpadDownButton;

  @NonNull
  public final Button dpadLeftButton;

  @NonNull
  public final Button lbButton;

  @NonNull
  public final Button ltButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button rbButton;

  @NonNull
  public final Button dpadRightButton;

  @NonNull
  public final Button rtButton;

  /**
   * Found under favg_bt_stick_bt_left; the right one uses favg_bt_stick_bt_right.
   */
  @NonNull
  public final Button leftStickButton;

  @NonNull
  public final Button rightStickButton;

  @NonNull
  public final Button dpadUpButton;

  @NonNull
  public final Button viewButton;

  @NonNull
  public final Button xButton;

  @NonNull
  public final Button yButton;

  /**
   * Typed as the joystick library's view; a favg_js_left view of another class would make bind
   * throw ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final JoystickView leftThumbStick;

  @NonNull
  public final JoystickView rightThumbStick;

  /**
   * Eighteen views follow the root, sixteen of them Buttons in a row. bind must pass them in
   * exactly this order, since a swapped pair of Buttons would compile and silently bind the wrong
   * control.
   */
  private GamepadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button aButton,
      @NonNull Button bButton,
      @NonNull Button dpadDownButton,
      @NonNull Button dpadLeftButton,
      @NonNull Button lbButton,
      @NonNull Button ltButton,
      @NonNull Button menuButton,
      @NonNull Button rbButton,
      @NonNull Button dpadRightButton,
      @NonNull Button rtButton,
      @NonNull Button leftStickButton,
      @NonNull Button rightStickButton,
      @NonNull Button dpadUpButton,
      @NonNull Button viewButton,
      @NonNull Button xButton,
      @NonNull Button yButton,
      @NonNull JoystickView leftThumbStick,
      @NonNull JoystickView rightThumbStick) {
    this.rootView = rootView;
    this.aButton = aButton;
    this.bButton = bButton;
    this.dpadDownButton = dpadDownButton;
    this.dpadLeftButton = dpadLeftButton;
    this.lbButton = lbButton;
    this.ltButton = ltButton;
    this.menuButton = menuButton;
    this.rbButton = rbButton;
    this.dpadRightButton = dpadRightButton;
    this.rtButton = rtButton;
    this.leftStickButton = leftStickButton;
    this.rightStickButton = rightStickButton;
    this.dpadUpButton = dpadUpButton;
    this.viewButton = viewButton;
    this.xButton = xButton;
    this.yButton = yButton;
    this.leftThumbStick = leftThumbStick;
    this.rightThumbStick = rightThumbStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamepadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout_ attributes stay
    // unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the next lines add
    // the root themselves, which requires a non-null parent.
    View root = inflater.inflate(R.layout.gamepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamepadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the absent view's id. If favg_bt_a and
    // favg_bt_up are both absent, only favg_bt_a is reported, because it is checked first.
    missingId: {
      id = R.id.favg_bt_a;
      Button aButton = ViewBindings.findChildViewById(rootView, id);
      if (aButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_b;
      Button bButton = ViewBindings.findChildViewById(rootView, id);
      if (bButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_down;
      Button dpadDownButton = ViewBindings.findChildViewById(rootView, id);
      if (dpadDownButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_left;
      Button dpadLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (dpadLeftButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_lb;
      Button lbButton = ViewBindings.findChildViewById(rootView, id);
      if (lbButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_lt;
      Button ltButton = ViewBindings.findChildViewById(rootView, id);
      if (ltButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_menu;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_rb;
      Button rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_right;
      Button dpadRightButton = ViewBindings.findChildViewById(rootView, id);
      if (dpadRightButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_rt;
      Button rtButton = ViewBindings.findChildViewById(rootView, id);
      if (rtButton == null) {
        break missingId;
      }

      // The two stick-button ids sort after favg_bt_rt and before favg_bt_up, which is why they
      // are checked between the trigger and the dpad up button.
      id = R.id.favg_bt_stick_bt_left;
      Button leftStickButton = ViewBindings.findChildViewById(rootView, id);
      if (leftStickButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_stick_bt_right;
      Button rightStickButton = ViewBindings.findChildViewById(rootView, id);
      if (rightStickButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_up;
      Button dpadUpButton = ViewBindings.findChildViewById(rootView, id);
      if (dpadUpButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_view;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_x;
      Button xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      id = R.id.favg_bt_y;
      Button yButton = ViewBindings.findChildViewById(rootView, id);
      if (yButton == null) {
        break missingId;
      }

      // The sticks use the favg_js_ prefix, which sorts after every favg_bt_ id, so they are
      // checked last.
      id = R.id.favg_js_left;
      JoystickView leftThumbStick = ViewBindings.findChildViewById(rootView, id);
      if (leftThumbStick == null) {
        break missingId;
      }

      id = R.id.favg_js_right;
      JoystickView rightThumbStick = ViewBindings.findChildViewById(rootView, id);
      if (rightThumbStick == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list, which is also the lookup
      // order, not the field grouping.
      return new GamepadBinding((ConstraintLayout) rootView, aButton, bButton, dpadDownButton, dpadLeftButton, lbButton, ltButton, menuButton, rbButton, dpadRightButton, rtButton, leftStickButton, rightStickButton, dpadUpButton, viewButton, xButton, yButton, leftThumbStick, rightThumbStick);
    }
    // Reached only by a break from the block above. id then holds the last id assigned, which is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
