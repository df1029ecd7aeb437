package app.softkeyboard.databinding;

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

import views.ViewFinder;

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

  @NonNull
  public final Button abcContainerBtA;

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

  @NonNull
  public final LinearLayout abcRowFour;

  @NonNull
  public final LinearLayout abcRowOne;

  @NonNull
  public final LinearLayout abcRowThree;

  @NonNull
  public final LinearLayout abcRowTwo;

  @NonNull
  public final LinearLayout faskContainerButtons;

  /**
   * These two fields are held as ImageView, unlike the Button key fields, so only ImageView
   * members are reachable through them.
   */
  @NonNull
  public final ImageView favmBtB;

  @NonNull
  public final ImageView favmBtY;

  /**
   * This is the same object as rootView, not a separate child view. bind fills it by casting the
   * root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout keyboardRootLayout;

  @NonNull
  public final LinearLayout numContainerOne;

  @NonNull
  public final LinearLayout numContainerTwo;

  /**
   * Field names drop the "container" segment of their ids: numOneBt0 is bound from
   * num_one_container_bt_0. Search by the id name when tracing a key from the layout to its field.
   */
  @NonNull
  public final Button numOneBt0;

  @NonNull
  public final Button numOneBt1;

  @NonNull
  public final Button numOneBt2;

  @NonNull
  public final Button numOneBt3;

  @NonNull
  public final Button numOneBt4;

  @NonNull
  public final Button numOneBt5;

  @NonNull
  public final Button numOneBt6;

  @NonNull
  public final Button numOneBt7;

  @NonNull
  public final Button numOneBt8;

  @NonNull
  public final Button numOneBt9;

  @NonNull
  public final Button numOneBtAbc;

  @NonNull
  public final Button numOneBtAlt;

  @NonNull
  public final Button numOneBtAmp;

  @NonNull
  public final Button numOneBtArroba;

  @NonNull
  public final Button numOneBtAster;

  @NonNull
  public final Button numOneBtBack;

  @NonNull
  public final Button numOneBtBar;

  @NonNull
  public final Button numOneBtClosePar;

  @NonNull
  public final Button numOneBtComa;

  @NonNull
  public final Button numOneBtCtrl;

  @NonNull
  public final Button numOneBtDel;

  @NonNull
  public final Button numOneBtDot;

  @NonNull
  public final Button numOneBtDotAndComa;

  @NonNull
  public final Button numOneBtDoubleDot;

  @NonNull
  public final Button numOneBtDown;

  @NonNull
  public final Button numOneBtEnter;

  @NonNull
  public final Button numOneBtEqual;

  @NonNull
  public final Button numOneBtEsc;

  @NonNull
  public final Button numOneBtHash;

  @NonNull
  public final Button numOneBtHide;

  @NonNull
  public final Button numOneBtLeft;

  @NonNull
  public final Button numOneBtMin;

  @NonNull
  public final Button numOneBtMoney;

  @NonNull
  public final Button numOneBtOpenPar;

  @NonNull
  public final Button numOneBtPgDn;

  @NonNull
  public final Button numOneBtPgUp;

  @NonNull
  public final Button numOneBtPlus;

  @NonNull
  public final Button numOneBtProc;

  @NonNull
  public final Button numOneBtRight;

  @NonNull
  public final Button numOneBtShift;

  @NonNull
  public final Button numOneBtSpace;

  @NonNull
  public final Button numOneBtTab;

  @NonNull
  public final Button numOneBtToNumTwo;

  @NonNull
  public final Button numOneBtUp;

  @NonNull
  public final LinearLayout numRowFour;

  @NonNull
  public final LinearLayout numRowOne;

  @NonNull
  public final LinearLayout numRowThree;

  @NonNull
  public final LinearLayout numRowTwo;

  /**
   * As with numOne, these fields drop the "container" segment of their ids: numTwoBtAbc comes from
   * num_two_container_bt_abc.
   */
  @NonNull
  public final Button numTwoBtAbc;

  @NonNull
  public final Button numTwoBtAlt;

  @NonNull
  public final Button numTwoBtBack;

  @NonNull
  public final Button numTwoBtCloseMagic;

  @NonNull
  public final Button numTwoBtCloseRect;

  @NonNull
  public final Button numTwoBtCtrl;

  @NonNull
  public final Button numTwoBtDel;

  @NonNull
  public final Button numTwoBtDown;

  @NonNull
  public final Button numTwoBtEnter;

  @NonNull
  public final Button numTwoBtExl;

  /**
   * The F-key fields, the constructor parameters and the lookups all use string order: F1, F10,
   * F11, F12, F2 through F9. Keep the three places in step when adding a key.
   */
  @NonNull
  public final Button numTwoBtF1;

  @NonNull
  public final Button numTwoBtF10;

  @NonNull
  public final Button numTwoBtF11;

  @NonNull
  public final Button numTwoBtF12;

  @NonNull
  public final Button numTwoBtF2;

  @NonNull
  public final Button numTwoBtF3;

  @NonNull
  public final Button numTwoBtF4;

  @NonNull
  public final Button numTwoBtF5;

  @NonNull
  public final Button numTwoBtF6;

  @NonNull
  public final Button numTwoBtF7;

  @NonNull
  public final Button numTwoBtF8;

  @NonNull
  public final Button numTwoBtF9;

  @NonNull
  public final Button numTwoBtGotToNumOne;

  @NonNull
  public final Button numTwoBtGreater;

  @NonNull
  public final Button numTwoBtHide;

  @NonNull
  public final Button numTwoBtInter;

  @NonNull
  public final Button numTwoBtLeft;

  @NonNull
  public final Button numTwoBtLesser;

  @NonNull
  public final Button numTwoBtOpenMagic;

  @NonNull
  public final Button numTwoBtOpenRect;

  @NonNull
  public final Button numTwoBtPgDn;

  @NonNull
  public final Button numTwoBtPgUp;

  @NonNull
  public final Button numTwoBtPipe;

  @NonNull
  public final Button numTwoBtQuote;

  @NonNull
  public final Button numTwoBtReverseBar;

  @NonNull
  public final Button numTwoBtRight;

  @NonNull
  public final Button numTwoBtRoof;

  @NonNull
  public final Button numTwoBtShift;

  @NonNull
  public final Button numTwoBtSpace;

  @NonNull
  public final Button numTwoBtTab;

  @NonNull
  public final Button numTwoBtThinQuote;

  @NonNull
  public final Button numTwoBtUnderScore;

  @NonNull
  public final Button numTwoBtUp;

  @NonNull
  public final Button numTwoBtWorm;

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
      @NonNull Button numOneBt0, @NonNull Button numOneBt1, @NonNull Button numOneBt2,
      @NonNull Button numOneBt3, @NonNull Button numOneBt4, @NonNull Button numOneBt5,
      @NonNull Button numOneBt6, @NonNull Button numOneBt7, @NonNull Button numOneBt8,
      @NonNull Button numOneBt9, @NonNull Button numOneBtAbc, @NonNull Button numOneBtAlt,
      @NonNull Button numOneBtAmp, @NonNull Button numOneBtArroba, @NonNull Button numOneBtAster,
      @NonNull Button numOneBtBack, @NonNull Button numOneBtBar, @NonNull Button numOneBtClosePar,
      @NonNull Button numOneBtComa, @NonNull Button numOneBtCtrl, @NonNull Button numOneBtDel,
      @NonNull Button numOneBtDot, @NonNull Button numOneBtDotAndComa,
      @NonNull Button numOneBtDoubleDot, @NonNull Button numOneBtDown, @NonNull Button numOneBtEnter,
      @NonNull Button numOneBtEqual, @NonNull Button numOneBtEsc, @NonNull Button numOneBtHash,
      @NonNull Button numOneBtHide, @NonNull Button numOneBtLeft, @NonNull Button numOneBtMin,
      @NonNull Button numOneBtMoney, @NonNull Button numOneBtOpenPar, @NonNull Button numOneBtPgDn,
      @NonNull Button numOneBtPgUp, @NonNull Button numOneBtPlus, @NonNull Button numOneBtProc,
      @NonNull Button numOneBtRight, @NonNull Button numOneBtShift, @NonNull Button numOneBtSpace,
      @NonNull Button numOneBtTab, @NonNull Button numOneBtToNumTwo, @NonNull Button numOneBtUp,
      @NonNull LinearLayout numRowFour, @NonNull LinearLayout numRowOne,
      @NonNull LinearLayout numRowThree, @NonNull LinearLayout numRowTwo,
      @NonNull Button numTwoBtAbc, @NonNull Button numTwoBtAlt, @NonNull Button numTwoBtBack,
      @NonNull Button numTwoBtCloseMagic, @NonNull Button numTwoBtCloseRect,
      @NonNull Button numTwoBtCtrl, @NonNull Button numTwoBtDel, @NonNull Button numTwoBtDown,
      @NonNull Button numTwoBtEnter, @NonNull Button numTwoBtExl, @NonNull Button numTwoBtF1,
      @NonNull Button numTwoBtF10, @NonNull Button numTwoBtF11, @NonNull Button numTwoBtF12,
      @NonNull Button numTwoBtF2, @NonNull Button numTwoBtF3, @NonNull Button numTwoBtF4,
      @NonNull Button numTwoBtF5, @NonNull Button numTwoBtF6, @NonNull Button numTwoBtF7,
      @NonNull Button numTwoBtF8, @NonNull Button numTwoBtF9, @NonNull Button numTwoBtGotToNumOne,
      @NonNull Button numTwoBtGreater, @NonNull Button numTwoBtHide, @NonNull Button numTwoBtInter,
      @NonNull Button numTwoBtLeft, @NonNull Button numTwoBtLesser, @NonNull Button numTwoBtOpenMagic,
      @NonNull Button numTwoBtOpenRect, @NonNull Button numTwoBtPgDn, @NonNull Button numTwoBtPgUp,
      @NonNull Button numTwoBtPipe, @NonNull Button numTwoBtQuote, @NonNull Button numTwoBtReverseBar,
      @NonNull Button numTwoBtRight, @NonNull Button numTwoBtRoof, @NonNull Button numTwoBtShift,
      @NonNull Button numTwoBtSpace, @NonNull Button numTwoBtTab, @NonNull Button numTwoBtThinQuote,
      @NonNull Button numTwoBtUnderScore, @NonNull Button numTwoBtUp, @NonNull Button numTwoBtWorm,
      @NonNull LinearLayout numTwoRowFour, @NonNull LinearLayout numTwoRowOne,
      @NonNull LinearLayout numTwoRowThree, @NonNull LinearLayout numTwoRowTwo) {
    // These are plain assignments in parameter order. Each public field keeps the exact view bind
    // found for its id; nothing is copied or wrapped.
    this.rootView = rootView;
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
    this.keyboardRootLayout = keyboardRootLayout;
    this.numContainerOne = numContainerOne;
    this.numContainerTwo = numContainerTwo;
    this.numOneBt0 = numOneBt0;
    this.numOneBt1 = numOneBt1;
    this.numOneBt2 = numOneBt2;
    this.numOneBt3 = numOneBt3;
    this.numOneBt4 = numOneBt4;
    this.numOneBt5 = numOneBt5;
    this.numOneBt6 = numOneBt6;
    this.numOneBt7 = numOneBt7;
    this.numOneBt8 = numOneBt8;
    this.numOneBt9 = numOneBt9;
    this.numOneBtAbc = numOneBtAbc;
    this.numOneBtAlt = numOneBtAlt;
    this.numOneBtAmp = numOneBtAmp;
    this.numOneBtArroba = numOneBtArroba;
    this.numOneBtAster = numOneBtAster;
    this.numOneBtBack = numOneBtBack;
    this.numOneBtBar = numOneBtBar;
    this.numOneBtClosePar = numOneBtClosePar;
    this.numOneBtComa = numOneBtComa;
    this.numOneBtCtrl = numOneBtCtrl;
    this.numOneBtDel = numOneBtDel;
    this.numOneBtDot = numOneBtDot;
    this.numOneBtDotAndComa = numOneBtDotAndComa;
    this.numOneBtDoubleDot = numOneBtDoubleDot;
    this.numOneBtDown = numOneBtDown;
    this.numOneBtEnter = numOneBtEnter;
    this.numOneBtEqual = numOneBtEqual;
    this.numOneBtEsc = numOneBtEsc;
    this.numOneBtHash = numOneBtHash;
    this.numOneBtHide = numOneBtHide;
    this.numOneBtLeft = numOneBtLeft;
    this.numOneBtMin = numOneBtMin;
    this.numOneBtMoney = numOneBtMoney;
    this.numOneBtOpenPar = numOneBtOpenPar;
    this.numOneBtPgDn = numOneBtPgDn;
    this.numOneBtPgUp = numOneBtPgUp;
    this.numOneBtPlus = numOneBtPlus;
    this.numOneBtProc = numOneBtProc;
    this.numOneBtRight = numOneBtRight;
    this.numOneBtShift = numOneBtShift;
    this.numOneBtSpace = numOneBtSpace;
    this.numOneBtTab = numOneBtTab;
    this.numOneBtToNumTwo = numOneBtToNumTwo;
    this.numOneBtUp = numOneBtUp;
    this.numRowFour = numRowFour;
    this.numRowOne = numRowOne;
    this.numRowThree = numRowThree;
    this.numRowTwo = numRowTwo;
    this.numTwoBtAbc = numTwoBtAbc;
    this.numTwoBtAlt = numTwoBtAlt;
    this.numTwoBtBack = numTwoBtBack;
    this.numTwoBtCloseMagic = numTwoBtCloseMagic;
    this.numTwoBtCloseRect = numTwoBtCloseRect;
    this.numTwoBtCtrl = numTwoBtCtrl;
    this.numTwoBtDel = numTwoBtDel;
    this.numTwoBtDown = numTwoBtDown;
    this.numTwoBtEnter = numTwoBtEnter;
    this.numTwoBtExl = numTwoBtExl;
    this.numTwoBtF1 = numTwoBtF1;
    this.numTwoBtF10 = numTwoBtF10;
    this.numTwoBtF11 = numTwoBtF11;
    this.numTwoBtF12 = numTwoBtF12;
    this.numTwoBtF2 = numTwoBtF2;
    this.numTwoBtF3 = numTwoBtF3;
    this.numTwoBtF4 = numTwoBtF4;
    this.numTwoBtF5 = numTwoBtF5;
    this.numTwoBtF6 = numTwoBtF6;
    this.numTwoBtF7 = numTwoBtF7;
    this.numTwoBtF8 = numTwoBtF8;
    this.numTwoBtF9 = numTwoBtF9;
    this.numTwoBtGotToNumOne = numTwoBtGotToNumOne;
    this.numTwoBtGreater = numTwoBtGreater;
    this.numTwoBtHide = numTwoBtHide;
    this.numTwoBtInter = numTwoBtInter;
    this.numTwoBtLeft = numTwoBtLeft;
    this.numTwoBtLesser = numTwoBtLesser;
    this.numTwoBtOpenMagic = numTwoBtOpenMagic;
    this.numTwoBtOpenRect = numTwoBtOpenRect;
    this.numTwoBtPgDn = numTwoBtPgDn;
    this.numTwoBtPgUp = numTwoBtPgUp;
    this.numTwoBtPipe = numTwoBtPipe;
    this.numTwoBtQuote = numTwoBtQuote;
    this.numTwoBtReverseBar = numTwoBtReverseBar;
    this.numTwoBtRight = numTwoBtRight;
    this.numTwoBtRoof = numTwoBtRoof;
    this.numTwoBtShift = numTwoBtShift;
    this.numTwoBtSpace = numTwoBtSpace;
    this.numTwoBtTab = numTwoBtTab;
    this.numTwoBtThinQuote = numTwoBtThinQuote;
    this.numTwoBtUnderScore = numTwoBtUnderScore;
    this.numTwoBtUp = numTwoBtUp;
    this.numTwoBtWorm = numTwoBtWorm;
    this.numTwoRowFour = numTwoRowFour;
    this.numTwoRowOne = numTwoRowOne;
    this.numTwoRowThree = numTwoRowThree;
    this.numTwoRowTwo = numTwoRowTwo;
  }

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
      id = R.id.abc_container;
      LinearLayout abcContainer = ViewFinder.findChildViewById(rootView, id);
      if (abcContainer == null) {
        // Stop at the first absent view. A null result from ViewFinder.findChildViewById is the
        // only thing treated as absent here, and id is not reassigned after this break.
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, not in the order the keys appear on
      // screen. Moving a lookup changes which id the error reports when more than one view is
      // absent, but no other behaviour.
      id = R.id.abc_container_bt_a;
      Button abcContainerBtA = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtA == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_alt;
      Button abcContainerBtAlt = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtAlt == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_b;
      Button abcContainerBtB = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtB == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_back;
      Button abcContainerBtBack = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtBack == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_c;
      Button abcContainerBtC = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtC == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_ctrl;
      Button abcContainerBtCtrl = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtCtrl == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_d;
      Button abcContainerBtD = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtD == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_del;
      Button abcContainerBtDel = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtDel == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_down;
      Button abcContainerBtDown = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtDown == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_e;
      Button abcContainerBtE = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtE == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_enter;
      Button abcContainerBtEnter = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtEnter == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_esc;
      Button abcContainerBtEsc = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtEsc == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_f;
      Button abcContainerBtF = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtF == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_g;
      Button abcContainerBtG = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtG == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_h;
      Button abcContainerBtH = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtH == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_hide;
      Button abcContainerBtHide = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtHide == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_i;
      Button abcContainerBtI = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtI == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_j;
      Button abcContainerBtJ = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtJ == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_k;
      Button abcContainerBtK = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtK == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_l;
      Button abcContainerBtL = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtL == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_left;
      Button abcContainerBtLeft = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtLeft == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_m;
      Button abcContainerBtM = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtM == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_n;
      Button abcContainerBtN = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtN == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_o;
      Button abcContainerBtO = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtO == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_p;
      Button abcContainerBtP = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtP == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_pg_dn;
      Button abcContainerBtPgDn = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtPgDn == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_pg_up;
      Button abcContainerBtPgUp = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtPgUp == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_q;
      Button abcContainerBtQ = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtQ == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_r;
      Button abcContainerBtR = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtR == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_right;
      Button abcContainerBtRight = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtRight == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_s;
      Button abcContainerBtS = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtS == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_shift;
      Button abcContainerBtShift = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtShift == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_space;
      Button abcContainerBtSpace = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtSpace == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_t;
      Button abcContainerBtT = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtT == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_tab;
      Button abcContainerBtTab = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtTab == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_to_num_kb;
      Button abcContainerBtToNumKb = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtToNumKb == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_u;
      Button abcContainerBtU = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtU == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_up;
      Button abcContainerBtUp = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtUp == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_v;
      Button abcContainerBtV = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtV == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_w;
      Button abcContainerBtW = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtW == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_x;
      Button abcContainerBtX = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtX == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_y;
      Button abcContainerBtY = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtY == null) {
        break missingId;
      }

      id = R.id.abc_container_bt_z;
      Button abcContainerBtZ = ViewFinder.findChildViewById(rootView, id);
      if (abcContainerBtZ == null) {
        break missingId;
      }

      // The row lookups come in alphabetical order: four, one, three, two. Their order here says
      // nothing about which row is on top.
      id = R.id.abc_row_four;
      LinearLayout abcRowFour = ViewFinder.findChildViewById(rootView, id);
      if (abcRowFour == null) {
        break missingId;
      }

      id = R.id.abc_row_one;
      LinearLayout abcRowOne = ViewFinder.findChildViewById(rootView, id);
      if (abcRowOne == null) {
        break missingId;
      }

      id = R.id.abc_row_three;
      LinearLayout abcRowThree = ViewFinder.findChildViewById(rootView, id);
      if (abcRowThree == null) {
        break missingId;
      }

      id = R.id.abc_row_two;
      LinearLayout abcRowTwo = ViewFinder.findChildViewById(rootView, id);
      if (abcRowTwo == null) {
        break missingId;
      }

      id = R.id.fask_container_buttons;
      LinearLayout faskContainerButtons = ViewFinder.findChildViewById(rootView, id);
      if (faskContainerButtons == null) {
        break missingId;
      }

      id = R.id.favm_bt_b;
      ImageView favmBtB = ViewFinder.findChildViewById(rootView, id);
      if (favmBtB == null) {
        break missingId;
      }

      id = R.id.favm_bt_y;
      ImageView favmBtY = ViewFinder.findChildViewById(rootView, id);
      if (favmBtY == null) {
        break missingId;
      }

      // This field gets no lookup. It is the root itself, so keyboardRootLayout and getRoot()
      // return the same object. If bind was handed a root that is not a ConstraintLayout, this
      // cast throws ClassCastException rather than the named-id NullPointerException below. The
      // cast runs only after every earlier lookup has succeeded.
      ConstraintLayout keyboardRootLayout = (ConstraintLayout) rootView;

      id = R.id.num_container_one;
      LinearLayout numContainerOne = ViewFinder.findChildViewById(rootView, id);
      if (numContainerOne == null) {
        break missingId;
      }

      id = R.id.num_container_two;
      LinearLayout numContainerTwo = ViewFinder.findChildViewById(rootView, id);
      if (numContainerTwo == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_0;
      Button numOneBt0 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt0 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_1;
      Button numOneBt1 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt1 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_2;
      Button numOneBt2 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt2 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_3;
      Button numOneBt3 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt3 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_4;
      Button numOneBt4 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt4 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_5;
      Button numOneBt5 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt5 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_6;
      Button numOneBt6 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt6 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_7;
      Button numOneBt7 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt7 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_8;
      Button numOneBt8 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt8 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_9;
      Button numOneBt9 = ViewFinder.findChildViewById(rootView, id);
      if (numOneBt9 == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_abc;
      Button numOneBtAbc = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtAbc == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_alt;
      Button numOneBtAlt = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtAlt == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_amp;
      Button numOneBtAmp = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtAmp == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_arroba;
      Button numOneBtArroba = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtArroba == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_aster;
      Button numOneBtAster = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtAster == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_back;
      Button numOneBtBack = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtBack == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_bar;
      Button numOneBtBar = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtBar == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_close_par;
      Button numOneBtClosePar = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtClosePar == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_coma;
      Button numOneBtComa = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtComa == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_ctrl;
      Button numOneBtCtrl = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtCtrl == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_del;
      Button numOneBtDel = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtDel == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_dot;
      Button numOneBtDot = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtDot == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_dot_and_coma;
      Button numOneBtDotAndComa = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtDotAndComa == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_double_dot;
      Button numOneBtDoubleDot = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtDoubleDot == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_down;
      Button numOneBtDown = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtDown == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_enter;
      Button numOneBtEnter = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtEnter == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_equal;
      Button numOneBtEqual = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtEqual == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_esc;
      Button numOneBtEsc = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtEsc == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_hash;
      Button numOneBtHash = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtHash == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_hide;
      Button numOneBtHide = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtHide == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_left;
      Button numOneBtLeft = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtLeft == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_min;
      Button numOneBtMin = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtMin == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_money;
      Button numOneBtMoney = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtMoney == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_open_par;
      Button numOneBtOpenPar = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtOpenPar == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_pg_dn;
      Button numOneBtPgDn = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtPgDn == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_pg_up;
      Button numOneBtPgUp = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtPgUp == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_plus;
      Button numOneBtPlus = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtPlus == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_proc;
      Button numOneBtProc = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtProc == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_right;
      Button numOneBtRight = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtRight == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_shift;
      Button numOneBtShift = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtShift == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_space;
      Button numOneBtSpace = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtSpace == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_tab;
      Button numOneBtTab = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtTab == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_to_num_two;
      Button numOneBtToNumTwo = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtToNumTwo == null) {
        break missingId;
      }

      id = R.id.num_one_container_bt_up;
      Button numOneBtUp = ViewFinder.findChildViewById(rootView, id);
      if (numOneBtUp == null) {
        break missingId;
      }

      id = R.id.num_row_four;
      LinearLayout numRowFour = ViewFinder.findChildViewById(rootView, id);
      if (numRowFour == null) {
        break missingId;
      }

      id = R.id.num_row_one;
      LinearLayout numRowOne = ViewFinder.findChildViewById(rootView, id);
      if (numRowOne == null) {
        break missingId;
      }

      id = R.id.num_row_three;
      LinearLayout numRowThree = ViewFinder.findChildViewById(rootView, id);
      if (numRowThree == null) {
        break missingId;
      }

      id = R.id.num_row_two;
      LinearLayout numRowTwo = ViewFinder.findChildViewById(rootView, id);
      if (numRowTwo == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_abc;
      Button numTwoBtAbc = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtAbc == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_alt;
      Button numTwoBtAlt = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtAlt == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_back;
      Button numTwoBtBack = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtBack == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_close_magic;
      Button numTwoBtCloseMagic = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtCloseMagic == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_close_rect;
      Button numTwoBtCloseRect = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtCloseRect == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_ctrl;
      Button numTwoBtCtrl = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtCtrl == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_del;
      Button numTwoBtDel = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtDel == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_down;
      Button numTwoBtDown = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtDown == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_enter;
      Button numTwoBtEnter = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtEnter == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_exl;
      Button numTwoBtExl = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtExl == null) {
        break missingId;
      }

      // F-key ids follow string order, so F10, F11 and F12 are looked up between F1 and F2. A
      // layout lacking both F10 and F2 reports F10.
      id = R.id.num_two_container_bt_f1;
      Button numTwoBtF1 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF1 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f10;
      Button numTwoBtF10 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF10 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f11;
      Button numTwoBtF11 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF11 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f12;
      Button numTwoBtF12 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF12 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f2;
      Button numTwoBtF2 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF2 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f3;
      Button numTwoBtF3 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF3 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f4;
      Button numTwoBtF4 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF4 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f5;
      Button numTwoBtF5 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF5 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f6;
      Button numTwoBtF6 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF6 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f7;
      Button numTwoBtF7 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF7 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f8;
      Button numTwoBtF8 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF8 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_f9;
      Button numTwoBtF9 = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtF9 == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_got_to_num_one;
      Button numTwoBtGotToNumOne = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtGotToNumOne == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_greater;
      Button numTwoBtGreater = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtGreater == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_hide;
      Button numTwoBtHide = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtHide == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_inter;
      Button numTwoBtInter = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtInter == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_left;
      Button numTwoBtLeft = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtLeft == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_lesser;
      Button numTwoBtLesser = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtLesser == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_open_magic;
      Button numTwoBtOpenMagic = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtOpenMagic == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_open_rect;
      Button numTwoBtOpenRect = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtOpenRect == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_pg_dn;
      Button numTwoBtPgDn = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtPgDn == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_pg_up;
      Button numTwoBtPgUp = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtPgUp == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_pipe;
      Button numTwoBtPipe = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtPipe == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_quote;
      Button numTwoBtQuote = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtQuote == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_reverse_bar;
      Button numTwoBtReverseBar = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtReverseBar == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_right;
      Button numTwoBtRight = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtRight == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_roof;
      Button numTwoBtRoof = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtRoof == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_shift;
      Button numTwoBtShift = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtShift == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_space;
      Button numTwoBtSpace = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtSpace == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_tab;
      Button numTwoBtTab = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtTab == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_thin_quote;
      Button numTwoBtThinQuote = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtThinQuote == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_under_score;
      Button numTwoBtUnderScore = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtUnderScore == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_up;
      Button numTwoBtUp = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtUp == null) {
        break missingId;
      }

      id = R.id.num_two_container_bt_worm;
      Button numTwoBtWorm = ViewFinder.findChildViewById(rootView, id);
      if (numTwoBtWorm == null) {
        break missingId;
      }

      id = R.id.num_two_row_four;
      LinearLayout numTwoRowFour = ViewFinder.findChildViewById(rootView, id);
      if (numTwoRowFour == null) {
        break missingId;
      }

      id = R.id.num_two_row_one;
      LinearLayout numTwoRowOne = ViewFinder.findChildViewById(rootView, id);
      if (numTwoRowOne == null) {
        break missingId;
      }

      id = R.id.num_two_row_three;
      LinearLayout numTwoRowThree = ViewFinder.findChildViewById(rootView, id);
      if (numTwoRowThree == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means every id produced a view and the
      // root cast above succeeded.
      id = R.id.num_two_row_two;
      LinearLayout numTwoRowTwo = ViewFinder.findChildViewById(rootView, id);
      if (numTwoRowTwo == null) {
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
          favmBtB, favmBtY, keyboardRootLayout, numContainerOne, numContainerTwo, numOneBt0,
          numOneBt1, numOneBt2, numOneBt3, numOneBt4, numOneBt5, numOneBt6, numOneBt7, numOneBt8,
          numOneBt9, numOneBtAbc, numOneBtAlt, numOneBtAmp, numOneBtArroba, numOneBtAster,
          numOneBtBack, numOneBtBar, numOneBtClosePar, numOneBtComa, numOneBtCtrl, numOneBtDel,
          numOneBtDot, numOneBtDotAndComa, numOneBtDoubleDot, numOneBtDown, numOneBtEnter,
          numOneBtEqual, numOneBtEsc, numOneBtHash, numOneBtHide, numOneBtLeft, numOneBtMin,
          numOneBtMoney, numOneBtOpenPar, numOneBtPgDn, numOneBtPgUp, numOneBtPlus, numOneBtProc,
          numOneBtRight, numOneBtShift, numOneBtSpace, numOneBtTab, numOneBtToNumTwo, numOneBtUp,
          numRowFour, numRowOne, numRowThree, numRowTwo, numTwoBtAbc, numTwoBtAlt, numTwoBtBack,
          numTwoBtCloseMagic, numTwoBtCloseRect, numTwoBtCtrl, numTwoBtDel, numTwoBtDown,
          numTwoBtEnter, numTwoBtExl, numTwoBtF1, numTwoBtF10, numTwoBtF11, numTwoBtF12,
          numTwoBtF2, numTwoBtF3, numTwoBtF4, numTwoBtF5, numTwoBtF6, numTwoBtF7, numTwoBtF8,
          numTwoBtF9, numTwoBtGotToNumOne, numTwoBtGreater, numTwoBtHide, numTwoBtInter,
          numTwoBtLeft, numTwoBtLesser, numTwoBtOpenMagic, numTwoBtOpenRect, numTwoBtPgDn,
          numTwoBtPgUp, numTwoBtPipe, numTwoBtQuote, numTwoBtReverseBar, numTwoBtRight,
          numTwoBtRoof, numTwoBtShift, numTwoBtSpace, numTwoBtTab, numTwoBtThinQuote,
          numTwoBtUnderScore, numTwoBtUp, numTwoBtWorm, numTwoRowFour, numTwoRowOne,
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
