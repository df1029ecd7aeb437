/*
 * Gives typed, final access to the views of the soft keyboard layout
 * R.layout.fragment_abya_soft_keyboard, so callers can reach each key and row without doing their
 * own id lookups. inflate builds the view tree, adds its root to a parent if asked, and passes
 * that root to bind. bind looks up every id beneath the root in one fixed sequence. It stops at
 * the first id that yields no view and throws NullPointerException naming it; otherwise it hands
 * all the found views to the private constructor, which only stores them. getRoot then returns the
 * root bind was given, and the binding keeps no other state, sets no listeners and changes no
 * view.
 */
package com.zenrarix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrarix.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference to each view with an id in R.layout.fragment_abya_soft_keyboard: the
 * letter keyboard fields (abc*), the two num keyboard fields (numOne*, numTwo*), their row
 * layouts, and the root. Instances come only from inflate or bind. Because bind refuses to
 * construct one while any view is absent, every field is non-null from construction on. The fields
 * are never reassigned, so a binding stays tied to the one view tree it was built from, and a new
 * inflate needs a new binding.
 */
public final class FragmentAbyaSoftKeyboardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot(). It is the same instance as
   * keyboardRootLayout, so changes made through either field affect one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * abcContainer, numContainerOne and numContainerTwo are three separate views, each always
   * present once bound. The binding itself keeps no record of which one is visible.
   */
  @NonNull
  public final LinearLayout abcContainer;

  /**
   * The letter keys are bound from the ids abc_container_bt_a through abc_container_bt_z, one
   * field per letter. The binding only holds each Button. Text, click listeners, enabled state and
   * visibility are whatever the layout and the caller set, because nothing in this class reads or
   * writes them after binding.
   */
  @NonNull
  public final Button abcContainerBtA;

  /**
   * Alt, Ctrl, Shift and the other non-letter keys of the letter set are plain Button fields,
   * exactly like the letters. Nothing in this class marks a key as a modifier or records whether
   * one is pressed. Any latched or toggled state therefore has to be kept by the code that handles
   * their clicks, not by the binding.
   */
  @NonNull
  public final Button abcContainerBtAlt;

  @NonNull
  public final Button abcContainerBtB;

  @NonNull
  public final Button abcContainerBtBack;

  @NonNull
  public final Button abcContainerBtC;

  @NonNull
  public final Button abcContainerBtCtrl;

  @NonNull
  public final Button abcContainerBtD;

  @NonNull
  public final Button abcContainerBtDel;

  @NonNull
  public final Button abcContainerBtDown;

  @NonNull
  public final Button abcContainerBtE;

  @NonNull
  public final Button abcContainerBtEnter;

  @NonNull
  public final Button abcContainerBtEsc;

  @NonNull
  public final Button abcContainerBtF;

  @NonNull
  public final Button abcContainerBtG;

  @NonNull
  public final Button abcContainerBtH;

  /**
   * Keys such as Hide, Shift, Ctrl, Alt, Space, Tab and Enter exist as separate fields in each of
   * the letter, numOne and numTwo sets. Each is its own view with its own id. A listener, text
   * change or visibility change applied to this one does not reach the matching key in the other
   * two sets, so a change meant for all three must be made three times.
   */
  @NonNull
  public final Button abcContainerBtHide;

  @NonNull
  public final Button abcContainerBtI;

  @NonNull
  public final Button abcContainerBtJ;

  @NonNull
  public final Button abcContainerBtK;

  @NonNull
  public final Button abcContainerBtL;

  @NonNull
  public final Button abcContainerBtLeft;

  @NonNull
  public final Button abcContainerBtM;

  @NonNull
  public final Button abcContainerBtN;

  @NonNull
  public final Button abcContainerBtO;

  @NonNull
  public final Button abcContainerBtP;

  @NonNull
  public final Button abcContainerBtPgDn;

  @NonNull
  public final Button abcContainerBtPgUp;

  @NonNull
  public final Button abcContainerBtQ;

  @NonNull
  public final Button abcContainerBtR;

  @NonNull
  public final Button abcContainerBtRight;

  @NonNull
  public final Button abcContainerBtS;

  @NonNull
  public final Button abcContainerBtShift;

  @NonNull
  public final Button abcContainerBtSpace;

  @NonNull
  public final Button abcContainerBtT;

  @NonNull
  public final Button abcContainerBtTab;

  /**
   * Like every key, this one gets no listener from the binding. Whatever pressing it should do
   * must be wired up by the caller through this reference once inflate or bind has returned the
   * instance. Wiring it on a different binding instance would attach to a different view tree.
   */
  @NonNull
  public final Button abcContainerBtToNumKb;

  @NonNull
  public final Button abcContainerBtU;

  @NonNull
  public final Button abcContainerBtUp;

  @NonNull
  public final Button abcContainerBtV;

  @NonNull
  public final Button abcContainerBtW;

  @NonNull
  public final Button abcContainerBtX;

  @NonNull
  public final Button abcContainerBtY;

  @NonNull
  public final Button abcContainerBtZ;

  /**
   * The four abc row layouts are held alongside their keys, so a caller can act on a whole row at
   * once, for example by changing its visibility. bind finds each row from the root on its own and
   * never checks which keys sit inside it. The grouping of keys into rows rests on the layout
   * alone.
   */
  @NonNull
  public final LinearLayout abcRowFour;

  @NonNull
  public final LinearLayout abcRowOne;

  @NonNull
  public final LinearLayout abcRowThree;

  @NonNull
  public final LinearLayout abcRowTwo;

  /**
   * This LinearLayout is found from the root like the other fields. bind checks only that some
   * view carries fask_container_buttons and that it can be assigned as a LinearLayout. It does not
   * check which children that view holds.
   */
  @NonNull
  public final LinearLayout faskContainerButtons;

  /**
   * These two fields are held as ImageView, unlike the Button key fields, so only ImageView
   * members are reachable through them.
   */
  @NonNull
  public final ImageView favmBtB;

  /**
   * This field is bound from favm_bt_y. If the layout puts that id on a view outside the ImageView
   * hierarchy, the typed assignment in bind throws ClassCastException instead of reaching the
   * missing-view NullPointerException. A missing view and a wrongly typed view therefore fail in
   * different ways.
   */
  @NonNull
  public final ImageView favmBtY;

  /**
   * This is the same object as rootView, not a separate child view. bind fills it by casting the
   * root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout keyboardRootLayout;

  /**
   * numContainerOne and numContainerTwo are looked up independently of the key fields. bind never
   * checks that any num_one_ or num_two_ key is a child of either container, so which keys each
   * container shows depends on the layout alone.
   */
  @NonNull
  public final LinearLayout numContainerOne;

  @NonNull
  public final LinearLayout numContainerTwo;

  /**
   * Field names follow their ids: numOneContainerBt0 is bound from num_one_container_bt_0.
   */
  @NonNull
  public final Button numOneContainerBt0;

  /**
   * The ten digit keys, numOneContainerBt0 through numOneContainerBt9, are independent fields with
   * no array or list over them. Code that wants to loop over the digits, for example to set one
   * listener on all ten, has to gather these fields itself.
   */
  @NonNull
  public final Button numOneContainerBt1;

  @NonNull
  public final Button numOneContainerBt2;

  @NonNull
  public final Button numOneContainerBt3;

  @NonNull
  public final Button numOneContainerBt4;

  @NonNull
  public final Button numOneContainerBt5;

  @NonNull
  public final Button numOneContainerBt6;

  @NonNull
  public final Button numOneContainerBt7;

  @NonNull
  public final Button numOneContainerBt8;

  @NonNull
  public final Button numOneContainerBt9;

  /**
   * Field order follows the sorted ids, so numOneContainerBtAbc comes right after the digits.
   * num_one_container_bt_9 sorts before num_one_container_bt_abc because digit characters sort
   * before letters. The same rule places all ten digit lookups ahead of every named numOne key in
   * bind.
   */
  @NonNull
  public final Button numOneContainerBtAbc;

  @NonNull
  public final Button numOneContainerBtAlt;

  @NonNull
  public final Button numOneContainerBtAmp;

  @NonNull
  public final Button numOneContainerBtArroba;

  @NonNull
  public final Button numOneContainerBtAster;

  @NonNull
  public final Button numOneContainerBtBack;

  @NonNull
  public final Button numOneContainerBtBar;

  @NonNull
  public final Button numOneContainerBtClosePar;

  @NonNull
  public final Button numOneContainerBtComa;

  @NonNull
  public final Button numOneContainerBtCtrl;

  @NonNull
  public final Button numOneContainerBtDel;

  @NonNull
  public final Button numOneContainerBtDot;

  @NonNull
  public final Button numOneContainerBtDotAndComa;

  @NonNull
  public final Button numOneContainerBtDoubleDot;

  @NonNull
  public final Button numOneContainerBtDown;

  @NonNull
  public final Button numOneContainerBtEnter;

  @NonNull
  public final Button numOneContainerBtEqual;

  @NonNull
  public final Button numOneContainerBtEsc;

  @NonNull
  public final Button numOneContainerBtHash;

  @NonNull
  public final Button numOneContainerBtHide;

  @NonNull
  public final Button numOneContainerBtLeft;

  @NonNull
  public final Button numOneContainerBtMin;

  @NonNull
  public final Button numOneContainerBtMoney;

  @NonNull
  public final Button numOneContainerBtOpenPar;

  @NonNull
  public final Button numOneContainerBtPgDn;

  @NonNull
  public final Button numOneContainerBtPgUp;

  @NonNull
  public final Button numOneContainerBtPlus;

  @NonNull
  public final Button numOneContainerBtProc;

  @NonNull
  public final Button numOneContainerBtRight;

  @NonNull
  public final Button numOneContainerBtShift;

  @NonNull
  public final Button numOneContainerBtSpace;

  @NonNull
  public final Button numOneContainerBtTab;

  @NonNull
  public final Button numOneContainerBtToNumTwo;

  @NonNull
  public final Button numOneContainerBtUp;

  /**
   * numRowFour through numRowTwo are bound from num_row_ ids, which contain no "one". These fields
   * are distinct from the numTwoRow fields bound from num_two_row_ ids, and nothing in the binding
   * links one group of rows to the other.
   */
  @NonNull
  public final LinearLayout numRowFour;

  @NonNull
  public final LinearLayout numRowOne;

  @NonNull
  public final LinearLayout numRowThree;

  @NonNull
  public final LinearLayout numRowTwo;

  /**
   * As with numOne, these fields drop the "container" segment of their ids: numTwoContainerBtAbc comes from
   * num_two_container_bt_abc.
   */
  @NonNull
  public final Button numTwoContainerBtAbc;

  @NonNull
  public final Button numTwoContainerBtAlt;

  @NonNull
  public final Button numTwoContainerBtBack;

  /**
   * numTwoContainerBtCloseMagic, numTwoContainerBtOpenMagic and the Rect pair are separate,
   * unrelated fields. Nothing here pairs an opening key with its closing one, so any behaviour
   * that treats them as pairs must be set up by the caller.
   */
  @NonNull
  public final Button numTwoContainerBtCloseMagic;

  @NonNull
  public final Button numTwoContainerBtCloseRect;

  @NonNull
  public final Button numTwoContainerBtCtrl;

  @NonNull
  public final Button numTwoContainerBtDel;

  @NonNull
  public final Button numTwoContainerBtDown;

  @NonNull
  public final Button numTwoContainerBtEnter;

  @NonNull
  public final Button numTwoContainerBtExl;

  /**
   * The F-key fields, the constructor parameters and the lookups all use string order: F1, F10,
   * F11, F12, F2 through F9. Keep the three places in step when adding a key.
   */
  @NonNull
  public final Button numTwoContainerBtF1;

  /**
   * numTwoContainerBtF10 is declared right after F1, not after F9. Code that numbers the F keys
   * must map names to numbers itself rather than rely on declaration or lookup order. Walking
   * these fields in declaration order yields F1, F10, F11, F12, F2 and so on.
   */
  @NonNull
  public final Button numTwoContainerBtF10;

  @NonNull
  public final Button numTwoContainerBtF11;

  @NonNull
  public final Button numTwoContainerBtF12;

  @NonNull
  public final Button numTwoContainerBtF2;

  @NonNull
  public final Button numTwoContainerBtF3;

  @NonNull
  public final Button numTwoContainerBtF4;

  @NonNull
  public final Button numTwoContainerBtF5;

  @NonNull
  public final Button numTwoContainerBtF6;

  @NonNull
  public final Button numTwoContainerBtF7;

  @NonNull
  public final Button numTwoContainerBtF8;

  @NonNull
  public final Button numTwoContainerBtF9;

  /**
   * This field is bound from num_two_container_bt_got_to_num_one. Renaming only the field leaves
   * bind looking up the same id. Renaming the id in the layout also requires changing the matching
   * R.id reference in bind, or the lookup no longer names that view.
   */
  @NonNull
  public final Button numTwoContainerBtGotToNumOne;

  @NonNull
  public final Button numTwoContainerBtGreater;

  @NonNull
  public final Button numTwoContainerBtHide;

  @NonNull
  public final Button numTwoContainerBtInter;

  @NonNull
  public final Button numTwoContainerBtLeft;

  @NonNull
  public final Button numTwoContainerBtLesser;

  @NonNull
  public final Button numTwoContainerBtOpenMagic;

  @NonNull
  public final Button numTwoContainerBtOpenRect;

  @NonNull
  public final Button numTwoContainerBtPgDn;

  @NonNull
  public final Button numTwoContainerBtPgUp;

  @NonNull
  public final Button numTwoContainerBtPipe;

  @NonNull
  public final Button numTwoContainerBtQuote;

  @NonNull
  public final Button numTwoContainerBtReverseBar;

  @NonNull
  public final Button numTwoContainerBtRight;

  @NonNull
  public final Button numTwoContainerBtRoof;

  @NonNull
  public final Button numTwoContainerBtShift;

  @NonNull
  public final Button numTwoContainerBtSpace;

  @NonNull
  public final Button numTwoContainerBtTab;

  @NonNull
  public final Button numTwoContainerBtThinQuote;

  @NonNull
  public final Button numTwoContainerBtUnderScore;

  @NonNull
  public final Button numTwoContainerBtUp;

  @NonNull
  public final Button numTwoContainerBtWorm;

  /**
   * The numTwo row fields are the last fields declared and the last constructor parameters. A
   * field added after them has to be appended in the same position to the constructor's parameter
   * list and to the argument list in bind, so that the positional call still lines up.
   */
  @NonNull
  public final LinearLayout numTwoRowFour;

  @NonNull
  public final LinearLayout numTwoRowOne;

  @NonNull
  public final LinearLayout numTwoRowThree;

  @NonNull
  public final LinearLayout numTwoRowTwo;

  private FragmentAbyaSoftKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout abcContainer, @NonNull Button abcContainerBtA,
      @NonNull Button abcContainerBtAlt, @NonNull Button abcContainerBtB,
      @NonNull Button abcContainerBtBack, @NonNull Button abcContainerBtC,
      @NonNull Button abcContainerBtCtrl, @NonNull Button abcContainerBtD,
      @NonNull Button abcContainerBtDel, @NonNull Button abcContainerBtDown,
      @NonNull Button abcContainerBtE, @NonNull Button abcContainerBtEnter,
      @NonNull Button abcContainerBtEsc, @NonNull Button abcContainerBtF,
      @NonNull Button abcContainerBtG, @NonNull Button abcContainerBtH,
      @NonNull Button abcContainerBtHide, @NonNull Button abcContainerBtI,
      @NonNull Button abcContainerBtJ, @NonNull Button abcContainerBtK,
      @NonNull Button abcContainerBtL, @NonNull Button abcContainerBtLeft,
      @NonNull Button abcContainerBtM, @NonNull Button abcContainerBtN,
      @NonNull Button abcContainerBtO, @NonNull Button abcContainerBtP,
      @NonNull Button abcContainerBtPgDn, @NonNull Button abcContainerBtPgUp,
      @NonNull Button abcContainerBtQ, @NonNull Button abcContainerBtR,
      @NonNull Button abcContainerBtRight, @NonNull Button abcContainerBtS,
      @NonNull Button abcContainerBtShift, @NonNull Button abcContainerBtSpace,
      @NonNull Button abcContainerBtT, @NonNull Button abcContainerBtTab,
      @NonNull Button abcContainerBtToNumKb, @NonNull Button abcContainerBtU,
      @NonNull Button abcContainerBtUp, @NonNull Button abcContainerBtV,
      @NonNull Button abcContainerBtW, @NonNull Button abcContainerBtX,
      @NonNull Button abcContainerBtY, @NonNull Button abcContainerBtZ,
      @NonNull LinearLayout abcRowFour, @NonNull LinearLayout abcRowOne,
      @NonNull LinearLayout abcRowThree, @NonNull LinearLayout abcRowTwo,
      @NonNull LinearLayout faskContainerButtons, @NonNull ImageView favmBtB,
      @NonNull ImageView favmBtY, @NonNull ConstraintLayout keyboardRootLayout,
      @NonNull LinearLayout numContainerOne, @NonNull LinearLayout numContainerTwo,
      @NonNull Button numOneContainerBt0, @NonNull Button numOneContainerBt1, @NonNull Button numOneContainerBt2,
      @NonNull Button numOneContainerBt3, @NonNull Button numOneContainerBt4, @NonNull Button numOneContainerBt5,
      @NonNull Button numOneContainerBt6, @NonNull Button numOneContainerBt7, @NonNull Button numOneContainerBt8,
      @NonNull Button numOneContainerBt9, @NonNull Button numOneContainerBtAbc, @NonNull Button numOneContainerBtAlt,
      @NonNull Button numOneContainerBtAmp, @NonNull Button numOneContainerBtArroba, @NonNull Button numOneContainerBtAster,
      @NonNull Button numOneContainerBtBack, @NonNull Button numOneContainerBtBar, @NonNull Button numOneContainerBtClosePar,
      @NonNull Button numOneContainerBtComa, @NonNull Button numOneContainerBtCtrl, @NonNull Button numOneContainerBtDel,
      @NonNull Button numOneContainerBtDot, @NonNull Button numOneContainerBtDotAndComa,
      @NonNull Button numOneContainerBtDoubleDot, @NonNull Button numOneContainerBtDown, @NonNull Button numOneContainerBtEnter,
      @NonNull Button numOneContainerBtEqual, @NonNull Button numOneContainerBtEsc, @NonNull Button numOneContainerBtHash,
      @NonNull Button numOneContainerBtHide, @NonNull Button numOneContainerBtLeft, @NonNull Button numOneContainerBtMin,
      @NonNull Button numOneContainerBtMoney, @NonNull Button numOneContainerBtOpenPar, @NonNull Button numOneContainerBtPgDn,
      @NonNull Button numOneContainerBtPgUp, @NonNull Button numOneContainerBtPlus, @NonNull Button numOneContainerBtProc,
      @NonNull Button numOneContainerBtRight, @NonNull Button numOneContainerBtShift, @NonNull Button numOneContainerBtSpace,
      @NonNull Button numOneContainerBtTab, @NonNull Button numOneContainerBtToNumTwo, @NonNull Button numOneContainerBtUp,
      @NonNull LinearLayout numRowFour, @NonNull LinearLayout numRowOne,
      @NonNull LinearLayout numRowThree, @NonNull LinearLayout numRowTwo,
      @NonNull Button numTwoContainerBtAbc, @NonNull Button numTwoContainerBtAlt, @NonNull Button numTwoContainerBtBack,
      @NonNull Button numTwoContainerBtCloseMagic, @NonNull Button numTwoContainerBtCloseRect,
      @NonNull Button numTwoContainerBtCtrl, @NonNull Button numTwoContainerBtDel, @NonNull Button numTwoContainerBtDown,
      @NonNull Button numTwoContainerBtEnter, @NonNull Button numTwoContainerBtExl, @NonNull Button numTwoContainerBtF1,
      @NonNull Button numTwoContainerBtF10, @NonNull Button numTwoContainerBtF11, @NonNull Button numTwoContainerBtF12,
      @NonNull Button numTwoContainerBtF2, @NonNull Button numTwoContainerBtF3, @NonNull Button numTwoContainerBtF4,
      @NonNull Button numTwoContainerBtF5, @NonNull Button numTwoContainerBtF6, @NonNull Button numTwoContainerBtF7,
      @NonNull Button numTwoContainerBtF8, @NonNull Button numTwoContainerBtF9, @NonNull Button numTwoContainerBtGotToNumOne,
      @NonNull Button numTwoContainerBtGreater, @NonNull Button numTwoContainerBtHide, @NonNull Button numTwoContainerBtInter,
      @NonNull Button numTwoContainerBtLeft, @NonNull Button numTwoContainerBtLesser, @NonNull Button numTwoContainerBtOpenMagic,
      @NonNull Button numTwoContainerBtOpenRect, @NonNull Button numTwoContainerBtPgDn, @NonNull Button numTwoContainerBtPgUp,
      @NonNull Button numTwoContainerBtPipe, @NonNull Button numTwoContainerBtQuote, @NonNull Button numTwoContainerBtReverseBar,
      @NonNull Button numTwoContainerBtRight, @NonNull Button numTwoContainerBtRoof, @NonNull Button numTwoContainerBtShift,
      @NonNull Button numTwoContainerBtSpace, @NonNull Button numTwoContainerBtTab, @NonNull Button numTwoContainerBtThinQuote,
      @NonNull Button numTwoContainerBtUnderScore, @NonNull Button numTwoContainerBtUp, @NonNull Button numTwoContainerBtWorm,
      @NonNull LinearLayout numTwoRowFour, @NonNull LinearLayout numTwoRowOne,
      @NonNull LinearLayout numTwoRowThree, @NonNull LinearLayout numTwoRowTwo) {
    // These are plain assignments in parameter order. Each public field keeps the exact view bind
    // found for its id; nothing is copied or wrapped.
    this.rootView = rootView;
    // Because each assignment names its own field, reordering these lines would change nothing.
    // Only the parameter list and the argument list in bind have to match position for position,
    // since a swap there compiles silently when both parameters are Buttons.
    this.abcContainer = abcContainer;
    this.abcContainerBtA = abcContainerBtA;
    this.abcContainerBtAlt = abcContainerBtAlt;
    this.abcContainerBtB = abcContainerBtB;
    this.abcContainerBtBack = abcContainerBtBack;
    this.abcContainerBtC = abcContainerBtC;
    this.abcContainerBtCtrl = abcContainerBtCtrl;
    this.abcContainerBtD = abcContainerBtD;
    this.abcContainerBtDel = abcContainerBtDel;
    this.abcContainerBtDown = abcContainerBtDown;
    this.abcContainerBtE = abcContainerBtE;
    this.abcContainerBtEnter = abcContainerBtEnter;
    this.abcContainerBtEsc = abcContainerBtEsc;
    this.abcContainerBtF = abcContainerBtF;
    this.abcContainerBtG = abcContainerBtG;
    this.abcContainerBtH = abcContainerBtH;
    this.abcContainerBtHide = abcContainerBtHide;
    this.abcContainerBtI = abcContainerBtI;
    this.abcContainerBtJ = abcContainerBtJ;
    this.abcContainerBtK = abcContainerBtK;
    this.abcContainerBtL = abcContainerBtL;
    this.abcContainerBtLeft = abcContainerBtLeft;
    this.abcContainerBtM = abcContainerBtM;
    this.abcContainerBtN = abcContainerBtN;
    this.abcContainerBtO = abcContainerBtO;
    this.abcContainerBtP = abcContainerBtP;
    this.abcContainerBtPgDn = abcContainerBtPgDn;
    this.abcContainerBtPgUp = abcContainerBtPgUp;
    this.abcContainerBtQ = abcContainerBtQ;
    this.abcContainerBtR = abcContainerBtR;
    this.abcContainerBtRight = abcContainerBtRight;
    this.abcContainerBtS = abcContainerBtS;
    this.abcContainerBtShift = abcContainerBtShift;
    this.abcContainerBtSpace = abcContainerBtSpace;
    this.abcContainerBtT = abcContainerBtT;
    this.abcContainerBtTab = abcContainerBtTab;
    this.abcContainerBtToNumKb = abcContainerBtToNumKb;
    this.abcContainerBtU = abcContainerBtU;
    this.abcContainerBtUp = abcContainerBtUp;
    this.abcContainerBtV = abcContainerBtV;
    this.abcContainerBtW = abcContainerBtW;
    this.abcContainerBtX = abcContainerBtX;
    this.abcContainerBtY = abcContainerBtY;
    this.abcContainerBtZ = abcContainerBtZ;
    this.abcRowFour = abcRowFour;
    this.abcRowOne = abcRowOne;
    this.abcRowThree = abcRowThree;
    this.abcRowTwo = abcRowTwo;
    this.faskContainerButtons = faskContainerButtons;
    this.favmBtB = favmBtB;
    this.favmBtY = favmBtY;
    // bind passes the same cast root for both rootView and keyboardRootLayout. After construction,
    // this.keyboardRootLayout == this.rootView holds by reference, so code may use either field.
    this.keyboardRootLayout = keyboardRootLayout;
    this.numContainerOne = numContainerOne;
    this.numContainerTwo = numContainerTwo;
    this.numOneContainerBt0 = numOneContainerBt0;
    this.numOneContainerBt1 = numOneContainerBt1;
    this.numOneContainerBt2 = numOneContainerBt2;
    this.numOneContainerBt3 = numOneContainerBt3;
    this.numOneContainerBt4 = numOneContainerBt4;
    this.numOneContainerBt5 = numOneContainerBt5;
    this.numOneContainerBt6 = numOneContainerBt6;
    this.numOneContainerBt7 = numOneContainerBt7;
    this.numOneContainerBt8 = numOneContainerBt8;
    this.numOneContainerBt9 = numOneContainerBt9;
    this.numOneContainerBtAbc = numOneContainerBtAbc;
    this.numOneContainerBtAlt = numOneContainerBtAlt;
    this.numOneContainerBtAmp = numOneContainerBtAmp;
    this.numOneContainerBtArroba = numOneContainerBtArroba;
    this.numOneContainerBtAster = numOneContainerBtAster;
    this.numOneContainerBtBack = numOneContainerBtBack;
    this.numOneContainerBtBar = numOneContainerBtBar;
    this.numOneContainerBtClosePar = numOneContainerBtClosePar;
    this.numOneContainerBtComa = numOneContainerBtComa;
    this.numOneContainerBtCtrl = numOneContainerBtCtrl;
    this.numOneContainerBtDel = numOneContainerBtDel;
    this.numOneContainerBtDot = numOneContainerBtDot;
    this.numOneContainerBtDotAndComa = numOneContainerBtDotAndComa;
    this.numOneContainerBtDoubleDot = numOneContainerBtDoubleDot;
    this.numOneContainerBtDown = numOneContainerBtDown;
    this.numOneContainerBtEnter = numOneContainerBtEnter;
    this.numOneContainerBtEqual = numOneContainerBtEqual;
    this.numOneContainerBtEsc = numOneContainerBtEsc;
    this.numOneContainerBtHash = numOneContainerBtHash;
    this.numOneContainerBtHide = numOneContainerBtHide;
    this.numOneContainerBtLeft = numOneContainerBtLeft;
    this.numOneContainerBtMin = numOneContainerBtMin;
    this.numOneContainerBtMoney = numOneContainerBtMoney;
    this.numOneContainerBtOpenPar = numOneContainerBtOpenPar;
    this.numOneContainerBtPgDn = numOneContainerBtPgDn;
    this.numOneContainerBtPgUp = numOneContainerBtPgUp;
    this.numOneContainerBtPlus = numOneContainerBtPlus;
    this.numOneContainerBtProc = numOneContainerBtProc;
    this.numOneContainerBtRight = numOneContainerBtRight;
    this.numOneContainerBtShift = numOneContainerBtShift;
    this.numOneContainerBtSpace = numOneContainerBtSpace;
    this.numOneContainerBtTab = numOneContainerBtTab;
    this.numOneContainerBtToNumTwo = numOneContainerBtToNumTwo;
    this.numOneContainerBtUp = numOneContainerBtUp;
    this.numRowFour = numRowFour;
    this.numRowOne = numRowOne;
    this.numRowThree = numRowThree;
    this.numRowTwo = numRowTwo;
    this.numTwoContainerBtAbc = numTwoContainerBtAbc;
    this.numTwoContainerBtAlt = numTwoContainerBtAlt;
    this.numTwoContainerBtBack = numTwoContainerBtBack;
    this.numTwoContainerBtCloseMagic = numTwoContainerBtCloseMagic;
    this.numTwoContainerBtCloseRect = numTwoContainerBtCloseRect;
    this.numTwoContainerBtCtrl = numTwoContainerBtCtrl;
    this.numTwoContainerBtDel = numTwoContainerBtDel;
    this.numTwoContainerBtDown = numTwoContainerBtDown;
    this.numTwoContainerBtEnter = numTwoContainerBtEnter;
    this.numTwoContainerBtExl = numTwoContainerBtExl;
    this.numTwoContainerBtF1 = numTwoContainerBtF1;
    this.numTwoContainerBtF10 = numTwoContainerBtF10;
    this.numTwoContainerBtF11 = numTwoContainerBtF11;
    this.numTwoContainerBtF12 = numTwoContainerBtF12;
    this.numTwoContainerBtF2 = numTwoContainerBtF2;
    this.numTwoContainerBtF3 = numTwoContainerBtF3;
    this.numTwoContainerBtF4 = numTwoContainerBtF4;
    this.numTwoContainerBtF5 = numTwoContainerBtF5;
    this.numTwoContainerBtF6 = numTwoContainerBtF6;
    this.numTwoContainerBtF7 = numTwoContainerBtF7;
    this.numTwoContainerBtF8 = numTwoContainerBtF8;
    this.numTwoContainerBtF9 = numTwoContainerBtF9;
    this.numTwoContainerBtGotToNumOne = numTwoContainerBtGotToNumOne;
    this.numTwoContainerBtGreater = numTwoContainerBtGreater;
    this.numTwoContainerBtHide = numTwoContainerBtHide;
    this.numTwoContainerBtInter = numTwoContainerBtInter;
    this.numTwoContainerBtLeft = numTwoContainerBtLeft;
    this.numTwoContainerBtLesser = numTwoContainerBtLesser;
    this.numTwoContainerBtOpenMagic = numTwoContainerBtOpenMagic;
    this.numTwoContainerBtOpenRect = numTwoContainerBtOpenRect;
    this.numTwoContainerBtPgDn = numTwoContainerBtPgDn;
    this.numTwoContainerBtPgUp = numTwoContainerBtPgUp;
    this.numTwoContainerBtPipe = numTwoContainerBtPipe;
    this.numTwoContainerBtQuote = numTwoContainerBtQuote;
    this.numTwoContainerBtReverseBar = numTwoContainerBtReverseBar;
    this.numTwoContainerBtRight = numTwoContainerBtRight;
    this.numTwoContainerBtRoof = numTwoContainerBtRoof;
    this.numTwoContainerBtShift = numTwoContainerBtShift;
    this.numTwoContainerBtSpace = numTwoContainerBtSpace;
    this.numTwoContainerBtTab = numTwoContainerBtTab;
    this.numTwoContainerBtThinQuote = numTwoContainerBtThinQuote;
    this.numTwoContainerBtUnderScore = numTwoContainerBtUnderScore;
    this.numTwoContainerBtUp = numTwoContainerBtUp;
    this.numTwoContainerBtWorm = numTwoContainerBtWorm;
    // Each final field must be definitely assigned exactly once in the constructor. If a field is
    // added but its assignment is left out, the class fails to compile, and that check keeps this
    // list complete as fields are added.
    this.numTwoRowFour = numTwoRowFour;
    this.numTwoRowOne = numTwoRowOne;
    this.numTwoRowThree = numTwoRowThree;
    this.numTwoRowTwo = numTwoRowTwo;
  }

  /**
   * This method implements ViewBinding. The covariant ConstraintLayout return type lets callers
   * use ConstraintLayout methods without a cast, while code that holds only the ViewBinding
   * interface sees a plain View. The result is always the root bind was given, never a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. Failures in bind still propagate from here, but
   * when attachToParent is true the root has already been added to parent by the time bind runs.
   */
  @NonNull
  public static FragmentAbyaSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the returned View is always the
    // layout's own root. With true, LayoutInflater would return the parent instead, and bind would
    // run its id lookups and its ConstraintLayout casts on the wrong view. A non-null parent is
    // still passed so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_abya_soft_keyboard, parent, false);
    // Precondition: attachToParent true needs a non-null parent, despite the @Nullable on the
    // parameter; otherwise addView throws NullPointerException before bind runs. With
    // attachToParent false, parent may be null, and the root comes back detached with no parent.
    if (attachToParent) {
      // The root already carries the layout params the inflater built from parent, so addView
      // keeps those params rather than generating defaults. The view is attached before bind runs.
      // If bind then throws, the root stays in parent even though no binding is returned.
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so ids are always looked up
    // from the keyboard's own root.
    return bind(root);
  }

  /**
   * This builds a binding from a root that has already been inflated. The root must be a
   * ConstraintLayout, and every listed id must yield a non-null view; otherwise no binding is
   * returned and an exception is thrown instead. Each call repeats every lookup and returns a new
   * instance, so a binding is meant to be kept rather than rebuilt for each use.
   */
  @NonNull
  public static FragmentAbyaSoftKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break out of this labelled block skips the return at its end and falls through to the
    // throw. At that point id still holds the lookup that failed, because later lookups never run.
    // A binding is built only when every lookup in the block yields a view.
    missingId: {
      // abc_container is the first id checked. A root from a different layout that lacks this id
      // fails here and reports abc_container, however many other ids are also absent.
      id = R.id.abc_container;
      LinearLayout abcContainer = ViewBindings.findChildViewById(rootView, id);
      if (abcContainer == null) {
        // Stop at the first absent view. A null result from ViewBindings.findChildViewById is the
        // only thing treated as absent here, and id is not reassigned after this break.
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, not in the order the keys appear on
      // screen. Moving a lookup changes which id the error reports when more than one view is
      // absent, but no other behaviour.
      id = R.id.abc_container_bt_a;
      // The declared type of the local fixes the type parameter of findChildViewById, so the found
      // view is cast to Button on assignment. A view with this id that is not a Button throws
      // ClassCastException here instead of taking the break, and the named-id error is never
      // built.
      Button abcContainerBtA = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtA == null) {
        break missingId;
      }

      // abc_container_bt_alt is checked between the A and B keys because "a" is a prefix of "alt",
      // and a shorter prefix sorts first in string order.
      id = R.id.abc_container_bt_alt;
      Button abcContainerBtAlt = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtAlt == null) {
        break missingId;
      }

      // For a layout missing only abc_container_bt_b, lookups run for abc_container,
      // abc_container_bt_a and abc_container_bt_alt. Then this lookup returns null, id keeps
      // R.id.abc_container_bt_b, and the break skips every later lookup and the constructor. The
      // error message then ends in "id/abc_container_bt_b".
      id = R.id.abc_container_bt_b;
      Button abcContainerBtB = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtB == null) {
        break missingId;
      }

      // abc_container_bt_back follows abc_container_bt_b by the same prefix rule, and
      // abc_container_bt_c comes after both. Adding a key whose id starts with "b" places its
      // lookup in this stretch.
      id = R.id.abc_container_bt_back;
      Button abcContainerBtBack = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtBack == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_c;
      Button abcContainerBtC = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtC == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_ctrl;
      Button abcContainerBtCtrl = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtCtrl == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_d;
      Button abcContainerBtD = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtD == null) {
        break missingId;
      }

      // abc_container_bt_del and abc_container_bt_down both follow abc_container_bt_d. "del" comes
      // before "down" because "e" sorts before "o" at the second letter.
      id = R.id.abc_container_bt_del;
      Button abcContainerBtDel = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtDel == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_down;
      Button abcContainerBtDown = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtDown == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_e;
      Button abcContainerBtE = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtE == null) {
        break missingId;
      }

      // "enter" is checked before "esc" because "n" sorts before "s". Both follow
      // abc_container_bt_e, whose id is a prefix of theirs.
      id = R.id.abc_container_bt_enter;
      Button abcContainerBtEnter = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtEnter == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_esc;
      Button abcContainerBtEsc = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtEsc == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_f;
      Button abcContainerBtF = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtF == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_g;
      Button abcContainerBtG = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtG == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_h;
      Button abcContainerBtH = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtH == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_hide;
      Button abcContainerBtHide = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtHide == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_i;
      Button abcContainerBtI = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtI == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_j;
      Button abcContainerBtJ = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtJ == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_k;
      Button abcContainerBtK = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtK == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_l;
      Button abcContainerBtL = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtL == null) {
        break missingId;
      }

      // abc_container_bt_left comes after abc_container_bt_l because the shorter id is a prefix of
      // the longer. The same rule places "right" after "r" and "up" after "u" further down.
      id = R.id.abc_container_bt_left;
      Button abcContainerBtLeft = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtLeft == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_m;
      Button abcContainerBtM = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtM == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_n;
      Button abcContainerBtN = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtN == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_o;
      Button abcContainerBtO = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtO == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_p;
      Button abcContainerBtP = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtP == null) {
        break missingId;
      }

      // "pg_dn" is checked before "pg_up" because "d" sorts before "u", and both come after "p".
      // An absent PgUp key is reported only when PgDn and every earlier id were found.
      id = R.id.abc_container_bt_pg_dn;
      Button abcContainerBtPgDn = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtPgDn == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_pg_up;
      Button abcContainerBtPgUp = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtPgUp == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_q;
      Button abcContainerBtQ = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtQ == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_r;
      Button abcContainerBtR = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtR == null) {
        break missingId;
      }

      // abc_container_bt_right is checked after abc_container_bt_r and before abc_container_bt_s,
      // again because "r" is a prefix of its id.
      id = R.id.abc_container_bt_right;
      Button abcContainerBtRight = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtRight == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_s;
      Button abcContainerBtS = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtS == null) {
        break missingId;
      }

      // "shift" is checked before "space" because "h" sorts before "p". An id added for a new S
      // key would slot between these by the same comparison.
      id = R.id.abc_container_bt_shift;
      Button abcContainerBtShift = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtShift == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_space;
      Button abcContainerBtSpace = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtSpace == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_t;
      Button abcContainerBtT = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtT == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_tab;
      Button abcContainerBtTab = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtTab == null) {
        break missingId;
      }

      // "tab" is checked before "to_num_kb" because "a" sorts before "o", and both follow "t". The
      // underscores in to_num_kb play no part here, since the ids already differ at the second
      // letter.
      id = R.id.abc_container_bt_to_num_kb;
      Button abcContainerBtToNumKb = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtToNumKb == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_u;
      Button abcContainerBtU = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtU == null) {
        break missingId;
      }

      // abc_container_bt_up follows abc_container_bt_u by the prefix rule, so a layout missing
      // both reports the U key.
      id = R.id.abc_container_bt_up;
      Button abcContainerBtUp = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtUp == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_v;
      Button abcContainerBtV = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtV == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_w;
      Button abcContainerBtW = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtW == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_x;
      Button abcContainerBtX = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtX == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_y;
      Button abcContainerBtY = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtY == null) {
        break missingId;
      }

      // abc_container_bt_z is the last key id of the letter set. Once it is found, only the four
      // abc row layouts are checked before the lookups leave the abc_ ids.
      id = R.id.abc_container_bt_z;
      Button abcContainerBtZ = ViewBindings.findChildViewById(rootView, id);
      if (abcContainerBtZ == null) {
        break missingId;
      }

      // The row lookups come in alphabetical order: four, one, three, two. Their order here says
      // nothing about which row is on top.
      id = R.id.abc_row_four;
      LinearLayout abcRowFour = ViewBindings.findChildViewById(rootView, id);
      if (abcRowFour == null) {
        break missingId;
      }

      id = R.id.abc_row_one;
      LinearLayout abcRowOne = ViewBindings.findChildViewById(rootView, id);
      if (abcRowOne == null) {
        break missingId;
      }

      id = R.id.abc_row_three;
      LinearLayout abcRowThree = ViewBindings.findChildViewById(rootView, id);
      if (abcRowThree == null) {
        break missingId;
      }

      id = R.id.abc_row_two;
      LinearLayout abcRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (abcRowTwo == null) {
        break missingId;
      }

      // Ids outside the abc_ and num_ groups fall into the same string order. fask_ and favm_ come
      // after every abc_ id and before every num_ id, because "f" lies between "a" and "n". Within
      // that group, "fask" precedes "favm" because "s" sorts before "v".
      id = R.id.fask_container_buttons;
      LinearLayout faskContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (faskContainerButtons == null) {
        break missingId;
      }

      // The local is typed ImageView, so the cast on assignment accepts any view in the ImageView
      // hierarchy. A view of another class with this id throws ClassCastException before the null
      // check below can run.
      id = R.id.favm_bt_b;
      ImageView favmBtB = ViewBindings.findChildViewById(rootView, id);
      if (favmBtB == null) {
        break missingId;
      }

      id = R.id.favm_bt_y;
      ImageView favmBtY = ViewBindings.findChildViewById(rootView, id);
      if (favmBtY == null) {
        break missingId;
      }

      // This field gets no lookup. It is the root itself, so keyboardRootLayout and getRoot()
      // return the same object. If bind was handed a root that is not a ConstraintLayout, this
      // cast throws ClassCastException rather than the named-id NullPointerException below. The
      // cast runs only after every earlier lookup has succeeded.
      ConstraintLayout keyboardRootLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast with the container ids. num_container_one and
      // num_container_two come before every num_one_ key because "c" sorts before "o". A failure
      // from here on still reports a num_ id, even though the root has already passed its cast.
      id = R.id.num_container_one;
      LinearLayout numContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (numContainerOne == null) {
        break missingId;
      }

      id = R.id.num_container_two;
      LinearLayout numContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (numContainerTwo == null) {
        break missingId;
      }

      // Every view found so far is held only in a local variable, not a field. Nothing is stored
      // on any object until every lookup has passed, so a failure part-way leaves no half-built
      // binding behind.
      id = R.id.num_one_container_bt_0;
      Button numOneContainerBt0 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt0 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_1;
      Button numOneContainerBt1 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt1 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_2;
      Button numOneContainerBt2 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt2 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_3;
      Button numOneContainerBt3 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt3 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_4;
      Button numOneContainerBt4 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt4 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_5;
      Button numOneContainerBt5 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt5 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_6;
      Button numOneContainerBt6 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt6 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_7;
      Button numOneContainerBt7 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt7 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_8;
      Button numOneContainerBt8 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt8 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_9;
      Button numOneContainerBt9 = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBt9 == null) {
        break missingId;
      }

      // num_one_container_bt_abc is a separate view from num_two_container_bt_abc. Both are looked
      // up, and both must exist for bind to succeed, even if only one of the num sets is ever
      // shown.
      id = R.id.num_one_container_bt_abc;
      Button numOneContainerBtAbc = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtAbc == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_alt;
      Button numOneContainerBtAlt = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtAlt == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_amp;
      Button numOneContainerBtAmp = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtAmp == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_arroba;
      Button numOneContainerBtArroba = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtArroba == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_aster;
      Button numOneContainerBtAster = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtAster == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_back;
      Button numOneContainerBtBack = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtBack == null) {
        break missingId;
      }

      // num_one_container_bt_bar follows num_one_container_bt_back because "bac" sorts before
      // "bar", with "c" before "r" at the third letter.
      id = R.id.num_one_container_bt_bar;
      Button numOneContainerBtBar = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtBar == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_close_par;
      Button numOneContainerBtClosePar = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtClosePar == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_coma;
      Button numOneContainerBtComa = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtComa == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_ctrl;
      Button numOneContainerBtCtrl = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtCtrl == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_del;
      Button numOneContainerBtDel = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtDel == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_dot;
      Button numOneContainerBtDot = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtDot == null) {
        break missingId;
      }

      // num_one_container_bt_dot_and_coma comes right after num_one_container_bt_dot because "dot"
      // is its prefix. It precedes num_one_container_bt_double_dot because, after the shared "do",
      // "t" sorts before "u". "double_dot" then precedes "down", since "u" sorts before "w".
      id = R.id.num_one_container_bt_dot_and_coma;
      Button numOneContainerBtDotAndComa = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtDotAndComa == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_double_dot;
      Button numOneContainerBtDoubleDot = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtDoubleDot == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_down;
      Button numOneContainerBtDown = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtDown == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_enter;
      Button numOneContainerBtEnter = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtEnter == null) {
        break missingId;
      }

      // "enter", "equal" and "esc" are checked in that order because their second letters "n", "q"
      // and "s" sort that way.
      id = R.id.num_one_container_bt_equal;
      Button numOneContainerBtEqual = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtEqual == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_esc;
      Button numOneContainerBtEsc = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtEsc == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_hash;
      Button numOneContainerBtHash = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtHash == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_hide;
      Button numOneContainerBtHide = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtHide == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_left;
      Button numOneContainerBtLeft = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtLeft == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_min;
      Button numOneContainerBtMin = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtMin == null) {
        break missingId;
      }

      // num_one_container_bt_min precedes num_one_container_bt_money because "i" sorts before "o"
      // at the second letter.
      id = R.id.num_one_container_bt_money;
      Button numOneContainerBtMoney = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtMoney == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_open_par;
      Button numOneContainerBtOpenPar = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtOpenPar == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_pg_dn;
      Button numOneContainerBtPgDn = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtPgDn == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_pg_up;
      Button numOneContainerBtPgUp = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtPgUp == null) {
        break missingId;
      }

      // "plus" is checked after "pg_up" and before "proc": "g" sorts before "l", and "l" before
      // "r", at the second letter.
      id = R.id.num_one_container_bt_plus;
      Button numOneContainerBtPlus = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtPlus == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_proc;
      Button numOneContainerBtProc = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtProc == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_right;
      Button numOneContainerBtRight = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtRight == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_shift;
      Button numOneContainerBtShift = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtShift == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_space;
      Button numOneContainerBtSpace = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtSpace == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_tab;
      Button numOneContainerBtTab = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtTab == null) {
        break missingId;
      }

      // As with the letter set, "tab" precedes "to_num_two" because "a" sorts before "o". The
      // switch key gets no special handling and is found like any other Button.
      id = R.id.num_one_container_bt_to_num_two;
      Button numOneContainerBtToNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtToNumTwo == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_up;
      Button numOneContainerBtUp = ViewBindings.findChildViewById(rootView, id);
      if (numOneContainerBtUp == null) {
        break missingId;
      }

      // num_row_four comes after every num_one_ id because "r" sorts after "o", and before every
      // num_two_ id because "r" sorts before "t". The rows within the group follow the same four,
      // one, three, two order as the abc rows.
      id = R.id.num_row_four;
      LinearLayout numRowFour = ViewBindings.findChildViewById(rootView, id);
      if (numRowFour == null) {
        break missingId;
      }

      id = R.id.num_row_one;
      LinearLayout numRowOne = ViewBindings.findChildViewById(rootView, id);
      if (numRowOne == null) {
        break missingId;
      }

      id = R.id.num_row_three;
      LinearLayout numRowThree = ViewBindings.findChildViewById(rootView, id);
      if (numRowThree == null) {
        break missingId;
      }

      id = R.id.num_row_two;
      LinearLayout numRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (numRowTwo == null) {
        break missingId;
      }

      // The numTwo key lookups start here. Every num_two_container_ id sorts before num_two_row_
      // because "c" sorts before "r", so the numTwo rows are checked only after all of its keys.
      id = R.id.num_two_container_bt_abc;
      Button numTwoContainerBtAbc = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtAbc == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_alt;
      Button numTwoContainerBtAlt = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtAlt == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_back;
      Button numTwoContainerBtBack = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtBack == null) {
        break missingId;
      }

      // "close_magic" is checked before "close_rect" because "m" sorts before "r". Both come
      // before "ctrl", since "l" sorts before "t" at the second letter.
      id = R.id.num_two_container_bt_close_magic;
      Button numTwoContainerBtCloseMagic = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtCloseMagic == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_close_rect;
      Button numTwoContainerBtCloseRect = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtCloseRect == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_ctrl;
      Button numTwoContainerBtCtrl = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtCtrl == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_del;
      Button numTwoContainerBtDel = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtDel == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_down;
      Button numTwoContainerBtDown = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtDown == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_enter;
      Button numTwoContainerBtEnter = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtEnter == null) {
        break missingId;
      }

      // num_two_container_bt_exl is the last of the "e" ids. It comes just before the F keys
      // because "e" sorts before "f".
      id = R.id.num_two_container_bt_exl;
      Button numTwoContainerBtExl = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtExl == null) {
        break missingId;
      }

      // F-key ids follow string order, so F10, F11 and F12 are looked up between F1 and F2. A
      // layout lacking both F10 and F2 reports F10.
      id = R.id.num_two_container_bt_f1;
      Button numTwoContainerBtF1 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF1 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f10;
      Button numTwoContainerBtF10 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF10 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f11;
      Button numTwoContainerBtF11 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF11 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f12;
      Button numTwoContainerBtF12 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF12 == null) {
        break missingId;
      }

      // Once F12 is found, the lookup returns to F2. A layout lacking only F2 reports
      // num_two_container_bt_f2, after F10, F11 and F12 have already been located.
      id = R.id.num_two_container_bt_f2;
      Button numTwoContainerBtF2 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF2 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f3;
      Button numTwoContainerBtF3 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF3 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f4;
      Button numTwoContainerBtF4 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF4 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f5;
      Button numTwoContainerBtF5 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF5 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f6;
      Button numTwoContainerBtF6 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF6 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f7;
      Button numTwoContainerBtF7 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF7 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f8;
      Button numTwoContainerBtF8 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF8 == null) {
        break missingId;
      }

      // F9 is the last F key looked up, even though F10 to F12 are numerically higher. An absent
      // F12 is therefore reported before any of F2 through F9 is checked.
      id = R.id.num_two_container_bt_f9;
      Button numTwoContainerBtF9 = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtF9 == null) {
        break missingId;
      }

      // After the F keys come the "g" ids. "got_to_num_one" is checked before "greater" because
      // "o" sorts before "r" at the second letter.
      id = R.id.num_two_container_bt_got_to_num_one;
      Button numTwoContainerBtGotToNumOne = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtGotToNumOne == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_greater;
      Button numTwoContainerBtGreater = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtGreater == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_hide;
      Button numTwoContainerBtHide = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtHide == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_inter;
      Button numTwoContainerBtInter = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtInter == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_left;
      Button numTwoContainerBtLeft = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtLeft == null) {
        break missingId;
      }

      // "left" is checked before "lesser" because, after the shared "le", "f" sorts before "s".
      id = R.id.num_two_container_bt_lesser;
      Button numTwoContainerBtLesser = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtLesser == null) {
        break missingId;
      }

      // "open_magic" and "open_rect" are looked up far from their "close_" counterparts, because
      // lookup order follows the names, not any pairing of keys.
      id = R.id.num_two_container_bt_open_magic;
      Button numTwoContainerBtOpenMagic = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtOpenMagic == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_open_rect;
      Button numTwoContainerBtOpenRect = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtOpenRect == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_pg_dn;
      Button numTwoContainerBtPgDn = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtPgDn == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_pg_up;
      Button numTwoContainerBtPgUp = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtPgUp == null) {
        break missingId;
      }

      // "pipe" follows "pg_up" because "g" sorts before "i" at the second letter, and it precedes
      // "quote".
      id = R.id.num_two_container_bt_pipe;
      Button numTwoContainerBtPipe = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtPipe == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_quote;
      Button numTwoContainerBtQuote = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtQuote == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_reverse_bar;
      Button numTwoContainerBtReverseBar = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtReverseBar == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_right;
      Button numTwoContainerBtRight = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtRight == null) {
        break missingId;
      }

      // "reverse_bar", "right" and "roof" follow one another because their second letters "e", "i"
      // and "o" sort in that order.
      id = R.id.num_two_container_bt_roof;
      Button numTwoContainerBtRoof = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtRoof == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_shift;
      Button numTwoContainerBtShift = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtShift == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_space;
      Button numTwoContainerBtSpace = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtSpace == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_tab;
      Button numTwoContainerBtTab = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtTab == null) {
        break missingId;
      }

      // "thin_quote" follows "tab" because "h" sorts after "a". "under_score" then precedes "up",
      // since "n" sorts before "p".
      id = R.id.num_two_container_bt_thin_quote;
      Button numTwoContainerBtThinQuote = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtThinQuote == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_under_score;
      Button numTwoContainerBtUnderScore = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtUnderScore == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_up;
      Button numTwoContainerBtUp = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtUp == null) {
        break missingId;
      }

      // num_two_container_bt_worm is the last Button lookup. The remaining lookups fetch only the
      // four numTwo row layouts.
      id = R.id.num_two_container_bt_worm;
      Button numTwoContainerBtWorm = ViewBindings.findChildViewById(rootView, id);
      if (numTwoContainerBtWorm == null) {
        break missingId;
      }

      // The numTwo rows follow the same four, one, three, two string order as the other two row
      // groups, so an absent top or bottom row is reported in name order, not by screen position.
      id = R.id.num_two_row_four;
      LinearLayout numTwoRowFour = ViewBindings.findChildViewById(rootView, id);
      if (numTwoRowFour == null) {
        break missingId;
      }

      // Each row lookup stands alone. An absent num_two_row_one is reported even when
      // num_two_row_four, checked just before it, was found.
      id = R.id.num_two_row_one;
      LinearLayout numTwoRowOne = ViewBindings.findChildViewById(rootView, id);
      if (numTwoRowOne == null) {
        break missingId;
      }

      // num_two_row_three is the last row checked before num_two_row_two, because "th" sorts
      // before "tw".
      id = R.id.num_two_row_three;
      LinearLayout numTwoRowThree = ViewBindings.findChildViewById(rootView, id);
      if (numTwoRowThree == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means every id produced a view and the
      // root cast above succeeded.
      id = R.id.num_two_row_two;
      LinearLayout numTwoRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (numTwoRowTwo == null) {
        // Passing this check leads straight to the constructor call. The root cast in that call
        // cannot fail, because the same cast on the same object already succeeded earlier in this
        // block.
        break missingId;
      }

      // Arguments are positional and most of them are Buttons, so two swapped names still compile
      // but bind each field to the other key's view. This list must follow the constructor's
      // parameter order exactly. The root is cast again here and is the same object as
      // keyboardRootLayout.
      return new FragmentAbyaSoftKeyboardBinding((ConstraintLayout) rootView, abcContainer,
          abcContainerBtA, abcContainerBtAlt, abcContainerBtB, abcContainerBtBack, abcContainerBtC,
          abcContainerBtCtrl, abcContainerBtD, abcContainerBtDel, abcContainerBtDown,
          abcContainerBtE, abcContainerBtEnter, abcContainerBtEsc, abcContainerBtF, abcContainerBtG,
          abcContainerBtH, abcContainerBtHide, abcContainerBtI, abcContainerBtJ, abcContainerBtK,
          abcContainerBtL, abcContainerBtLeft, abcContainerBtM, abcContainerBtN, abcContainerBtO,
          abcContainerBtP, abcContainerBtPgDn, abcContainerBtPgUp, abcContainerBtQ, abcContainerBtR,
          abcContainerBtRight, abcContainerBtS, abcContainerBtShift, abcContainerBtSpace,
          abcContainerBtT, abcContainerBtTab, abcContainerBtToNumKb, abcContainerBtU,
          abcContainerBtUp, abcContainerBtV, abcContainerBtW, abcContainerBtX, abcContainerBtY,
          abcContainerBtZ, abcRowFour, abcRowOne, abcRowThree, abcRowTwo, faskContainerButtons,
          favmBtB, favmBtY, keyboardRootLayout, numContainerOne, numContainerTwo, numOneContainerBt0,
          numOneContainerBt1, numOneContainerBt2, numOneContainerBt3, numOneContainerBt4, numOneContainerBt5, numOneContainerBt6, numOneContainerBt7, numOneContainerBt8,
          numOneContainerBt9, numOneContainerBtAbc, numOneContainerBtAlt, numOneContainerBtAmp, numOneContainerBtArroba, numOneContainerBtAster,
          numOneContainerBtBack, numOneContainerBtBar, numOneContainerBtClosePar, numOneContainerBtComa, numOneContainerBtCtrl, numOneContainerBtDel,
          numOneContainerBtDot, numOneContainerBtDotAndComa, numOneContainerBtDoubleDot, numOneContainerBtDown, numOneContainerBtEnter,
          numOneContainerBtEqual, numOneContainerBtEsc, numOneContainerBtHash, numOneContainerBtHide, numOneContainerBtLeft, numOneContainerBtMin,
          numOneContainerBtMoney, numOneContainerBtOpenPar, numOneContainerBtPgDn, numOneContainerBtPgUp, numOneContainerBtPlus, numOneContainerBtProc,
          numOneContainerBtRight, numOneContainerBtShift, numOneContainerBtSpace, numOneContainerBtTab, numOneContainerBtToNumTwo, numOneContainerBtUp,
          numRowFour, numRowOne, numRowThree, numRowTwo, numTwoContainerBtAbc, numTwoContainerBtAlt, numTwoContainerBtBack,
          numTwoContainerBtCloseMagic, numTwoContainerBtCloseRect, numTwoContainerBtCtrl, numTwoContainerBtDel, numTwoContainerBtDown,
          numTwoContainerBtEnter, numTwoContainerBtExl, numTwoContainerBtF1, numTwoContainerBtF10, numTwoContainerBtF11, numTwoContainerBtF12,
          numTwoContainerBtF2, numTwoContainerBtF3, numTwoContainerBtF4, numTwoContainerBtF5, numTwoContainerBtF6, numTwoContainerBtF7, numTwoContainerBtF8,
          numTwoContainerBtF9, numTwoContainerBtGotToNumOne, numTwoContainerBtGreater, numTwoContainerBtHide, numTwoContainerBtInter,
          numTwoContainerBtLeft, numTwoContainerBtLesser, numTwoContainerBtOpenMagic, numTwoContainerBtOpenRect, numTwoContainerBtPgDn,
          numTwoContainerBtPgUp, numTwoContainerBtPipe, numTwoContainerBtQuote, numTwoContainerBtReverseBar, numTwoContainerBtRight,
          numTwoContainerBtRoof, numTwoContainerBtShift, numTwoContainerBtSpace, numTwoContainerBtTab, numTwoContainerBtThinQuote,
          numTwoContainerBtUnderScore, numTwoContainerBtUp, numTwoContainerBtWorm, numTwoRowFour, numTwoRowOne,
          numTwoRowThree, numTwoRowTwo);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // "package:type/entry" name. For example, if abc_container_bt_q is absent, the message ends in
    // "id/abc_container_bt_q". If the id is not a known resource at all, this call throws
    // Resources.NotFoundException and the line below never runs.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that catches only other
    // exception types will not see it. Only the first absent id in lookup order is reported, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
