/*
 * Holds Android styleable attribute-id arrays, a few shared static objects, and a table that maps
 * many classes to handler objects. Each int[] is in the shape that Android's
 * obtainStyledAttributes takes: the value for the id at position i lands at index i of the
 * returned TypedArray, so the order of each array is what readers depend on. Where an array mixes
 * both kinds, framework ids (android.R.attr) come before the app's own R.attr ids.
 * registerEncoders passes 141 class/handler pairs to the f9.a_2 it is given. The two overriding
 * methods a_6 and e_5 work only through static fields and their argument.
 */
package app.styles;

import g6.da_2;

import k6.a0_2;
import k6.a1_2;
import k6.a2_2;
import k6.a3_2;
import k6.a4_2;
import k6.a5_2;
import k6.a6_2;
import k6.a7_2;
import k6.a8_2;
import k6.a9_2;
import k6.aa_2;
import k6.b0_2;
import k6.b1_2;
import k6.b2_2;
import k6.b3_2;
import k6.b4_2;
import k6.b5_2;
import k6.b6_2;
import k6.b7_2;
import k6.b8_2;
import k6.b9_2;
import k6.ba_2;
import k6.c0_2;
import k6.c1_2;
import k6.c2_2;
import k6.c3_2;
import k6.c4_2;
import k6.c5_2;
import k6.c6_2;
import k6.c7_2;
import k6.c8_2;
import k6.c9_2;
import k6.ca_2;
import k6.d0_2;
import k6.d1_2;
import k6.d2_2;
import k6.d3_2;
import k6.d4_2;
import k6.d5_2;
import k6.d6_2;
import k6.d7_2;
import k6.d8_2;
import k6.d9_2;
import k6.e0_2;
import k6.e1_2;
import k6.e2_2;
import k6.e3_2;
import k6.e4_2;
import k6.e5_2;
import k6.e6_2;
import k6.e7_2;
import k6.e8_2;
import k6.e9_2;
import k6.ea_2;
import k6.f0_2;
import k6.f1_2;
import k6.f2_2;
import k6.f3_2;
import k6.f4_2;
import k6.f5_2;
import k6.f6_2;
import k6.f7_2;
import k6.f8_2;
import k6.f9_2;
import k6.fa_2;
import k6.g0_2;
import k6.g1_2;
import k6.g2_2;
import k6.g3_2;
import k6.g4_2;
import k6.g5_2;
import k6.g6_2;
import k6.g8_2;
import k6.g9_2;
import k6.ga_2;
import k6.h0_2;
import k6.h1_2;
import k6.h2_2;
import k6.h3_2;
import k6.h4_2;
import k6.h5_2;
import k6.h6_2;
import k6.h7_2;
import k6.h8_2;
import k6.h9_2;
import k6.ha_2;
import k6.i0_2;
import k6.i2_2;
import k6.i3_2;
import k6.i4_2;
import k6.i5_2;
import k6.i6_2;
import k6.i7_2;
import k6.i8_2;
import k6.i9_2;
import k6.ia_2;
import k6.j0_2;
import k6.j1;
import k6.j2_2;
import k6.j3_2;
import k6.j4_2;
import k6.j5_2;
import k6.j6_2;
import k6.j7_2;
import k6.j8_2;
import k6.j9_2;
import k6.ja_2;
import k6.k0_2;
import k6.k2;
import k6.k3_2;
import k6.k4_2;
import k6.k5_2;
import k6.k6_2;
import k6.k7_2;
import k6.k8_2;
import k6.k9_2;
import k6.ka_2;
import k6.l0_2;
import k6.l2_2;
import k6.l3_2;
import k6.l4_2;
import k6.l5_2;
import k6.l6_2;
import k6.l8_2;
import k6.l9_2;
import k6.l_2;
import k6.la_2;
import k6.m0_2;
import k6.m1_2;
import k6.m2_2;
import k6.m3_2;
import k6.m4_2;
import k6.m5_2;
import k6.m6_2;
import k6.m8_2;
import k6.m9_2;
import k6.m_2;
import k6.ma_2;
import k6.n0_2;
import k6.n1_2;
import k6.n2_2;
import k6.n3_2;
import k6.n4_2;
import k6.n5_2;
import k6.n6_2;
import k6.n7_2;
import k6.n8_2;
import k6.n9_2;
import k6.n_2;
import k6.na_2;
import k6.o0_2;
import k6.o1_2;
import k6.o2_2;
import k6.o3_2;
import k6.o4_2;
import k6.o5_2;
import k6.o6_2;
import k6.o7_2;
import k6.o8_2;
import k6.o9_2;
import k6.o_2;
import k6.oa_2;
import k6.p1_2;
import k6.p2_2;
import k6.p3_2;
import k6.p4_2;
import k6.p5_2;
import k6.p6_2;
import k6.p7_2;
import k6.p8_2;
import k6.p9_2;
import k6.p_2;
import k6.pa_2;
import k6.q;
import k6.q0_2;
import k6.q1_2;
import k6.q2_2;
import k6.q3_2;
import k6.q4_2;
import k6.q5_2;
import k6.q6_2;
import k6.q7_2;
import k6.q8_2;
import k6.q9_2;
import k6.r0_2;
import k6.r1_2;
import k6.r2_2;
import k6.r3_2;
import k6.r4_2;
import k6.r5_2;
import k6.r6_2;
import k6.r7_2;
import k6.r8_2;
import k6.r9_2;
import k6.r_2;
import k6.s0_2;
import k6.s1_2;
import k6.s2_2;
import k6.s3_2;
import k6.s4_2;
import k6.s5_2;
import k6.s6_2;
import k6.s8_2;
import k6.s9_2;
import k6.t0_2;
import k6.t1_2;
import k6.t2_2;
import k6.t3_2;
import k6.t4_2;
import k6.t5_2;
import k6.t6_2;
import k6.t7_2;
import k6.t8_2;
import k6.t_2;
import k6.u0_2;
import k6.u1_2;
import k6.u2_2;
import k6.u3_2;
import k6.u4_2;
import k6.u5_2;
import k6.u6;
import k6.u7_2;
import k6.u8_2;
import k6.u_2;
import k6.v0_2;
import k6.v1_2;
import k6.v2_2;
import k6.v3_2;
import k6.v4_2;
import k6.v5_2;
import k6.v6_2;
import k6.v7_2;
import k6.v8_2;
import k6.v9_2;
import k6.v_2;
import k6.w0_2;
import k6.w1_2;
import k6.w2_2;
import k6.w3_2;
import k6.w4_2;
import k6.w5_2;
import k6.w6_2;
import k6.w7_2;
import k6.w8_2;
import k6.w9_2;
import k6.w_2;
import k6.x0_2;
import k6.x1;
import k6.x3_2;
import k6.x4_2;
import k6.x5_2;
import k6.x6_2;
import k6.x7_2;
import k6.x8_2;
import k6.x9;
import k6.x_2;
import k6.y0_2;
import k6.y1_2;
import k6.y2_2;
import k6.y3_2;
import k6.y5_2;
import k6.y6_2;
import k6.y7_2;
import k6.y8_2;
import k6.y9_2;
import k6.y_2;
import k6.z0;
import k6.z1_2;
import k6.z2_2;
import k6.z3_2;
import k6.z4_2;
import k6.z5_2;
import k6.z6_2;
import k6.z7_2;
import k6.z8_2;
import k6.z9_2;
import k6.z_2;

import mc.s_2;

import p6.i1_2;
import p6.k1_2;
import p6.l1_2;

import z5.ak0;

/**
 * Declares no instance fields, so every instance, including the three static ones below, behaves
 * the same in a_6, registerEncoders and e_5. The instances differ only by identity, which matters
 * only to code that compares them with ==. Class initialization runs in textual order, so all
 * arrays exist before the instances and conditionFalse are built.
 */
public final class StyleableResources
  implements i1_2, ak0
{
  /**
   * Has 29 ids, all from the app's own R.attr and none from the framework. Indexes run from
   * background at 0 and height at 13 to titleTextStyle at 28. Inserting an id in the middle shifts
   * every later index, so a reader that asks for index 13 would then get the wrong attribute.
   */
  public static final int[] ActionBar = { com.lordevo.barcodescanner.scannerapp.R.attr.background,
          com.lordevo.barcodescanner.scannerapp.R.attr.backgroundSplit,
          com.lordevo.barcodescanner.scannerapp.R.attr.backgroundStacked,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetEnd,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetEndWithActions,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetLeft,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetRight,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetStart,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetStartWithNavigation,
          com.lordevo.barcodescanner.scannerapp.R.attr.customNavigationLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.displayOptions,
          com.lordevo.barcodescanner.scannerapp.R.attr.divider,
          com.lordevo.barcodescanner.scannerapp.R.attr.elevation,
          com.lordevo.barcodescanner.scannerapp.R.attr.height,
          com.lordevo.barcodescanner.scannerapp.R.attr.hideOnContentScroll,
          com.lordevo.barcodescanner.scannerapp.R.attr.homeAsUpIndicator,
          com.lordevo.barcodescanner.scannerapp.R.attr.homeLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.icon,
          com.lordevo.barcodescanner.scannerapp.R.attr.indeterminateProgressStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.itemPadding,
          com.lordevo.barcodescanner.scannerapp.R.attr.logo,
          com.lordevo.barcodescanner.scannerapp.R.attr.navigationMode,
          com.lordevo.barcodescanner.scannerapp.R.attr.popupTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.progressBarPadding,
          com.lordevo.barcodescanner.scannerapp.R.attr.progressBarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.subtitle,
          com.lordevo.barcodescanner.scannerapp.R.attr.subtitleTextStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.title,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleTextStyle };
  /**
   * Single framework id, so the only valid TypedArray index is 0, which is layout_gravity.
   */
  public static final int[] ActionBarLayout = { android.R.attr.layout_gravity };
  /**
   * Single framework id, minWidth at index 0. It is kept as its own array so that one attribute
   * can be read without building a larger one.
   */
  public static final int[] MinWidth = { android.R.attr.minWidth };
  /**
   * Six app ids, background at 0 through titleTextStyle at 5. It shares attribute ids with the
   * ActionBar array, but the positions differ: height is 3 here and 13 there, so an index taken
   * from one array is not valid for the other.
   */
  public static final int[] ActionMode = { com.lordevo.barcodescanner.scannerapp.R.attr.background,
          com.lordevo.barcodescanner.scannerapp.R.attr.backgroundSplit,
          com.lordevo.barcodescanner.scannerapp.R.attr.closeItemLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.height,
          com.lordevo.barcodescanner.scannerapp.R.attr.subtitleTextStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleTextStyle };
  /**
   * Framework layout sits at index 0, and the seven app ids follow from buttonIconDimen at 1 to
   * singleChoiceItemLayout at 7. The framework id and the app's layout id are distinct attributes.
   */
  public static final int[] AlertDialog = { android.R.attr.layout,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonIconDimen,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonPanelSideLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.listItemLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.listLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.multiChoiceItemLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.showTitle,
          com.lordevo.barcodescanner.scannerapp.R.attr.singleChoiceItemLayout };
  /**
   * Framework src is at 0 and the app's srcCompat at 1, so both the plain and the compat drawable
   * attribute can be read in one lookup. tint is at 2 and tintMode at 3.
   */
  public static final int[] AppCompatImageView = { android.R.attr.src, com.lordevo.barcodescanner.scannerapp.R.attr.srcCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.tint,
          com.lordevo.barcodescanner.scannerapp.R.attr.tintMode };
  /**
   * Same pattern as the image-view array: framework thumb at 0, then the app's tickMark at 1,
   * tickMarkTint at 2 and tickMarkTintMode at 3.
   */
  public static final int[] AppCompatSeekBar = { android.R.attr.thumb, com.lordevo.barcodescanner.scannerapp.R.attr.tickMark,
          com.lordevo.barcodescanner.scannerapp.R.attr.tickMarkTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.tickMarkTintMode };
  /**
   * Holds only framework ids, seven in all. The order is not alphabetical: textAppearance 0,
   * drawableTop 1, drawableBottom 2, drawableLeft 3, drawableRight 4, drawableStart 5, drawableEnd
   * 6. Readers must use these exact positions.
   */
  public static final int[] AppCompatTextHelper = { android.R.attr.textAppearance, android.R.attr.drawableTop,
          android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
          android.R.attr.drawableStart, android.R.attr.drawableEnd };
  /**
   * Has 22 ids. Framework textAppearance is at 0, the auto-size group sits at 1 to 5, and the
   * compat drawable group runs from drawableBottomCompat at 6 to drawableTopCompat at 13.
   * textLocale is last at 21.
   */
  public static final int[] AppCompatTextView = { android.R.attr.textAppearance,
          com.lordevo.barcodescanner.scannerapp.R.attr.autoSizeMaxTextSize,
          com.lordevo.barcodescanner.scannerapp.R.attr.autoSizeMinTextSize,
          com.lordevo.barcodescanner.scannerapp.R.attr.autoSizePresetSizes,
          com.lordevo.barcodescanner.scannerapp.R.attr.autoSizeStepGranularity,
          com.lordevo.barcodescanner.scannerapp.R.attr.autoSizeTextType,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableBottomCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableEndCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableLeftCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableRightCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableStartCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableTintMode,
          com.lordevo.barcodescanner.scannerapp.R.attr.drawableTopCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.emojiCompatEnabled,
          com.lordevo.barcodescanner.scannerapp.R.attr.firstBaselineToTopHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.fontFamily,
          com.lordevo.barcodescanner.scannerapp.R.attr.fontVariationSettings,
          com.lordevo.barcodescanner.scannerapp.R.attr.lastBaselineToBottomHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.lineHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAllCaps,
          com.lordevo.barcodescanner.scannerapp.R.attr.textLocale };
  /**
   * Holds 127 ids. The two framework ids windowIsFloating and windowAnimationStyle take indexes 0
   * and 1, so the app ids start at 2 with actionBarDivider and end with windowNoTitle at 126.
   * Adding one framework id would shift all 125 app indexes by one.
   */
  public static final int[] AppCompatTheme = { android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarDivider,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarItemBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarPopupTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarSize,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarSplitStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarTabBarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarTabStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarTabTextStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionBarWidgetTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionDropDownStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionMenuTextAppearance,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionMenuTextColor,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeCloseButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeCloseContentDescription,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeCloseDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeCopyDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeCutDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeFindDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModePasteDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModePopupWindowStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeSelectAllDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeShareDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeSplitBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionModeWebSearchDrawable,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionOverflowButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionOverflowMenuStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.activityChooserViewStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.alertDialogButtonGroupStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.alertDialogCenterButtons,
          com.lordevo.barcodescanner.scannerapp.R.attr.alertDialogStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.alertDialogTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.autoCompleteTextViewStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.borderlessButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonBarButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonBarNegativeButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonBarNeutralButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonBarPositiveButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonBarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonStyleSmall,
          com.lordevo.barcodescanner.scannerapp.R.attr.checkboxStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.checkedTextViewStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorAccent,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorBackgroundFloating,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorButtonNormal,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorControlActivated,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorControlHighlight,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorControlNormal,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorError,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorPrimary,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorPrimaryDark,
          com.lordevo.barcodescanner.scannerapp.R.attr.colorSwitchThumbNormal,
          com.lordevo.barcodescanner.scannerapp.R.attr.controlBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.dialogCornerRadius,
          com.lordevo.barcodescanner.scannerapp.R.attr.dialogPreferredPadding,
          com.lordevo.barcodescanner.scannerapp.R.attr.dialogTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.dividerHorizontal,
          com.lordevo.barcodescanner.scannerapp.R.attr.dividerVertical,
          com.lordevo.barcodescanner.scannerapp.R.attr.dropDownListViewStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.dropdownListPreferredItemHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.editTextBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.editTextColor,
          com.lordevo.barcodescanner.scannerapp.R.attr.editTextStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.homeAsUpIndicator,
          com.lordevo.barcodescanner.scannerapp.R.attr.imageButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.listChoiceBackgroundIndicator,
          com.lordevo.barcodescanner.scannerapp.R.attr.listChoiceIndicatorMultipleAnimated,
          com.lordevo.barcodescanner.scannerapp.R.attr.listChoiceIndicatorSingleAnimated,
          com.lordevo.barcodescanner.scannerapp.R.attr.listDividerAlertDialog,
          com.lordevo.barcodescanner.scannerapp.R.attr.listMenuViewStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPopupWindowStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemHeightLarge,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemHeightSmall,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemPaddingEnd,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemPaddingLeft,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemPaddingRight,
          com.lordevo.barcodescanner.scannerapp.R.attr.listPreferredItemPaddingStart,
          com.lordevo.barcodescanner.scannerapp.R.attr.panelBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.panelMenuListTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.panelMenuListWidth,
          com.lordevo.barcodescanner.scannerapp.R.attr.popupMenuStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.popupWindowStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.radioButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.ratingBarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.ratingBarStyleIndicator,
          com.lordevo.barcodescanner.scannerapp.R.attr.ratingBarStyleSmall,
          com.lordevo.barcodescanner.scannerapp.R.attr.searchViewStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.seekBarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.selectableItemBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.selectableItemBackgroundBorderless,
          com.lordevo.barcodescanner.scannerapp.R.attr.spinnerDropDownItemStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.spinnerStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.switchStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceLargePopupMenu,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceListItem,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceListItemSecondary,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceListItemSmall,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearancePopupMenuHeader,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceSearchResultSubtitle,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceSearchResultTitle,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAppearanceSmallPopupMenu,
          com.lordevo.barcodescanner.scannerapp.R.attr.textColorAlertDialogListItem,
          com.lordevo.barcodescanner.scannerapp.R.attr.textColorSearchUrl,
          com.lordevo.barcodescanner.scannerapp.R.attr.toolbarNavigationButtonStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.toolbarStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.tooltipForegroundColor,
          com.lordevo.barcodescanner.scannerapp.R.attr.tooltipFrameBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.viewInflaterClass,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowActionBar,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowActionBarOverlay,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowActionModeOverlay,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowFixedHeightMajor,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowFixedHeightMinor,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowFixedWidthMajor,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowFixedWidthMinor,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowMinWidthMajor,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowMinWidthMinor,
          com.lordevo.barcodescanner.scannerapp.R.attr.windowNoTitle };
  /**
   * A one-element app array, so allowStacking is read at index 0.
   */
  public static final int[] ButtonBarLayout = { com.lordevo.barcodescanner.scannerapp.R.attr.allowStacking };
  /**
   * Framework checkMark is at 0, followed by the app's checkMarkCompat at 1, checkMarkTint at 2
   * and checkMarkTintMode at 3.
   */
  public static final int[] CheckedTextView = { android.R.attr.checkMark,
          com.lordevo.barcodescanner.scannerapp.R.attr.checkMarkCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.checkMarkTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.checkMarkTintMode };
  /**
   * Framework button is at 0, then the app's buttonCompat at 1, buttonTint at 2 and buttonTintMode
   * at 3. This is the same four-slot layout as the checked-text-view array.
   */
  public static final int[] CompoundButton = { android.R.attr.button,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonCompat,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonTintMode };
  /**
   * Five framework ids take indexes 0 to 4 (gravity, orientation, baselineAligned,
   * baselineAlignedChildIndex, weightSum). The app ids follow: divider at 5, dividerPadding at 6,
   * measureWithLargestChild at 7 and showDividers at 8.
   */
  public static final int[] LinearLayoutCompat = { android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
          android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum,
          com.lordevo.barcodescanner.scannerapp.R.attr.divider,
          com.lordevo.barcodescanner.scannerapp.R.attr.dividerPadding,
          com.lordevo.barcodescanner.scannerapp.R.attr.measureWithLargestChild,
          com.lordevo.barcodescanner.scannerapp.R.attr.showDividers };
  /**
   * Two framework ids: the horizontal drop-down offset at 0 and the vertical one at 1.
   */
  public static final int[] ListPopupWindow = { android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset };
  /**
   * Six framework ids only, from enabled at 0 and id at 1 to checkableBehavior at 5.
   */
  public static final int[] MenuGroup = { android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
          android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior };
  /**
   * Has 23 ids. The 13 framework ids fill indexes 0 to 12, from icon to onClick, and the app ids
   * run from actionLayout at 13 to tooltipText at 22. For example, showAsAction is at index 21.
   */
  public static final int[] MenuItem = { android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
          android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
          android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
          android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionProviderClass,
          com.lordevo.barcodescanner.scannerapp.R.attr.actionViewClass,
          com.lordevo.barcodescanner.scannerapp.R.attr.alphabeticModifiers,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentDescription,
          com.lordevo.barcodescanner.scannerapp.R.attr.iconTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.iconTintMode,
          com.lordevo.barcodescanner.scannerapp.R.attr.numericModifiers,
          com.lordevo.barcodescanner.scannerapp.R.attr.showAsAction,
          com.lordevo.barcodescanner.scannerapp.R.attr.tooltipText };
  /**
   * Seven framework ids (0 to 6) end with itemIconDisabledAlpha, and the app's preserveIconSpacing
   * at 7 and subMenuArrow at 8 follow. windowAnimationStyle is at index 0 here but at 1 in the
   * theme array.
   */
  public static final int[] MenuView = { android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
          android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
          android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
          com.lordevo.barcodescanner.scannerapp.R.attr.preserveIconSpacing,
          com.lordevo.barcodescanner.scannerapp.R.attr.subMenuArrow };
  /**
   * popupBackground is at 0 and popupAnimationStyle at 1, both from the framework. The app's
   * overlapAnchor is at 2.
   */
  public static final int[] PopupWindow = { android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
          com.lordevo.barcodescanner.scannerapp.R.attr.overlapAnchor };
  /**
   * Two app ids: paddingBottomNoButtons at 0 and paddingTopNoTitle at 1.
   */
  public static final int[] RecycleListView = { com.lordevo.barcodescanner.scannerapp.R.attr.paddingBottomNoButtons,
          com.lordevo.barcodescanner.scannerapp.R.attr.paddingTopNoTitle };
  /**
   * Has 17 ids. The framework ids focusable, maxWidth, inputType and imeOptions take 0 to 3, and
   * the app ids run from closeIcon at 4 to voiceIcon at 16. The app's layout id sits at 9.
   */
  public static final int[] SearchView = { android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType,
          android.R.attr.imeOptions, com.lordevo.barcodescanner.scannerapp.R.attr.closeIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.commitIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.defaultQueryHint,
          com.lordevo.barcodescanner.scannerapp.R.attr.goIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.iconifiedByDefault,
          com.lordevo.barcodescanner.scannerapp.R.attr.layout,
          com.lordevo.barcodescanner.scannerapp.R.attr.queryBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.queryHint,
          com.lordevo.barcodescanner.scannerapp.R.attr.searchHintIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.searchIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.submitBackground,
          com.lordevo.barcodescanner.scannerapp.R.attr.suggestionRowLayout,
          com.lordevo.barcodescanner.scannerapp.R.attr.voiceIcon };
  /**
   * Four framework ids (entries, popupBackground, prompt, dropDownWidth) take 0 to 3, and the
   * app's popupTheme is at 4.
   */
  public static final int[] Spinner = { android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
          android.R.attr.dropDownWidth, com.lordevo.barcodescanner.scannerapp.R.attr.popupTheme };
  /**
   * Has 14 ids. Framework textOn, textOff and thumb take 0 to 2, and the app ids run from showText
   * at 3 to trackTintMode at 13. The framework thumb at 2 and the app's thumbTint at 9 are
   * separate attributes.
   */
  public static final int[] SwitchCompat = { android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
          com.lordevo.barcodescanner.scannerapp.R.attr.showText,
          com.lordevo.barcodescanner.scannerapp.R.attr.splitTrack,
          com.lordevo.barcodescanner.scannerapp.R.attr.switchMinWidth,
          com.lordevo.barcodescanner.scannerapp.R.attr.switchPadding,
          com.lordevo.barcodescanner.scannerapp.R.attr.switchTextAppearance,
          com.lordevo.barcodescanner.scannerapp.R.attr.thumbTextPadding,
          com.lordevo.barcodescanner.scannerapp.R.attr.thumbTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.thumbTintMode,
          com.lordevo.barcodescanner.scannerapp.R.attr.track,
          com.lordevo.barcodescanner.scannerapp.R.attr.trackTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.trackTintMode };
  /**
   * Has 16 ids. Both a framework fontFamily (index 10) and an app fontFamily (index 12) are
   * listed; they are different ids, so each must be read at its own index. textLocale is last at
   * 15.
   */
  public static final int[] TextAppearance = { android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
          android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
          android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
          android.R.attr.fontFamily, android.R.attr.textFontWeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.fontFamily,
          com.lordevo.barcodescanner.scannerapp.R.attr.fontVariationSettings,
          com.lordevo.barcodescanner.scannerapp.R.attr.textAllCaps,
          com.lordevo.barcodescanner.scannerapp.R.attr.textLocale };
  /**
   * Has 30 ids. Framework gravity and minHeight take 0 and 1, so contentInsetEnd lands at 5 here
   * against 3 in the ActionBar array. titleTextColor is last at 29.
   */
  public static final int[] Toolbar = { android.R.attr.gravity, android.R.attr.minHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.buttonGravity,
          com.lordevo.barcodescanner.scannerapp.R.attr.collapseContentDescription,
          com.lordevo.barcodescanner.scannerapp.R.attr.collapseIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetEnd,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetEndWithActions,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetLeft,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetRight,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetStart,
          com.lordevo.barcodescanner.scannerapp.R.attr.contentInsetStartWithNavigation,
          com.lordevo.barcodescanner.scannerapp.R.attr.logo,
          com.lordevo.barcodescanner.scannerapp.R.attr.logoDescription,
          com.lordevo.barcodescanner.scannerapp.R.attr.maxButtonHeight,
          com.lordevo.barcodescanner.scannerapp.R.attr.menu,
          com.lordevo.barcodescanner.scannerapp.R.attr.navigationContentDescription,
          com.lordevo.barcodescanner.scannerapp.R.attr.navigationIcon,
          com.lordevo.barcodescanner.scannerapp.R.attr.popupTheme,
          com.lordevo.barcodescanner.scannerapp.R.attr.subtitle,
          com.lordevo.barcodescanner.scannerapp.R.attr.subtitleTextAppearance,
          com.lordevo.barcodescanner.scannerapp.R.attr.subtitleTextColor,
          com.lordevo.barcodescanner.scannerapp.R.attr.title,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleMargin,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleMarginBottom,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleMarginEnd,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleMarginStart,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleMarginTop,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleMargins,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleTextAppearance,
          com.lordevo.barcodescanner.scannerapp.R.attr.titleTextColor };
  /**
   * Holds both the framework theme (index 0) and the app's theme (index 4), with focusable at 1,
   * paddingEnd at 2 and paddingStart at 3. A reader can check the two theme slots separately.
   */
  public static final int[] ThemeAttrs = { android.R.attr.theme, android.R.attr.focusable,
          com.lordevo.barcodescanner.scannerapp.R.attr.paddingEnd,
          com.lordevo.barcodescanner.scannerapp.R.attr.paddingStart,
          com.lordevo.barcodescanner.scannerapp.R.attr.theme };
  /**
   * Uses the framework background at 0, unlike the ActionBar array, which uses the app's
   * background id. backgroundTint is at 1 and backgroundTintMode at 2.
   */
  public static final int[] ViewBackgroundHelper = { android.R.attr.background,
          com.lordevo.barcodescanner.scannerapp.R.attr.backgroundTint,
          com.lordevo.barcodescanner.scannerapp.R.attr.backgroundTintMode };
  /**
   * Three framework ids: id at 0, layout at 1 and inflatedId at 2.
   */
  public static final int[] ViewStubCompat = { android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId };
  /**
   * Built during class initialization with the implicit no-argument constructor. It behaves like
   * the other two static instances; only a reference comparison tells them apart.
   */
  public static final StyleableResources DECODER_INSTANCE = new StyleableResources();
  /**
   * A single shared s_2 built from a label string. Its type is mc.s_2, which the import brings in;
   * the k6.s_2 named in registerEncoders is a different class.
   */
  public static final s_2 conditionFalse = new s_2("CONDITION_FALSE");
  /**
   * Another distinct instance with the same behavior; see the note on DECODER_INSTANCE.
   */
  public static final StyleableResources CONFIG_INSTANCE = new StyleableResources();
  /**
   * A third distinct instance; code that holds it can pass it wherever an i1_2 or ak0 is expected.
   */
  public static final StyleableResources ENCODER_INSTANCE = new StyleableResources();
  
  /**
   * Implements an interface method. It takes no input, and its result depends only on static state
   * reached through l1_2 and da_2.
   */
  @Override
  public Object a_6()
  {
    // Reads the static field b of p6.l1_2, the imported one, not k6.l1_2. Reading a non-constant
    // static field makes the JVM initialize l1_2 first if it has not been initialized yet. The
    // local variable is not used after this line.
    k1_2 current = l1_2.b;
    // da_2 here is g6.da_2 from the imports. The result is whatever g() returns on the object that
    // a() returns from the static field t. If t, or the value a() returns, is null, this throws
    // NullPointerException.
    return da_2.t.a().g();
  }
  
  /**
   * Calls encoderConfig.a once for each of 141 pairs, always as (a class literal, the static field
   * a of a paired class). What a does with a pair, and how it handles a class that is passed
   * again, is up to f9.a_2. A null encoderConfig throws NullPointerException at the first call.
   */
  public void registerEncoders(f9.a_2 encoderConfig)
  {
    // Each pair joins a type from k6 with the shared a field of a second k6 class, so adding
    // support for a type means adding one more line of this form.
    encoderConfig.a(t7_2.class, m3_2.a);
    encoderConfig.a(v9_2.class, t5_2.a);
    encoderConfig.a(u7_2.class, n3_2.a);
    encoderConfig.a(x7_2.class, p3_2.a);
    encoderConfig.a(v7_2.class, o3_2.a);
    encoderConfig.a(w7_2.class, q3_2.a);
    encoderConfig.a(w6_2.class, o2_2.a);
    encoderConfig.a(v6_2.class, n2_2.a);
    encoderConfig.a(k7_2.class, f3_2.a);
    encoderConfig.a(p9_2.class, l5_2.a);
    // u6 and m2_2 are imported by their short names like the others; the pairing follows the same
    // (class literal, static a field) form.
    encoderConfig.a(u6.class, m2_2.a);
    encoderConfig.a(t6_2.class, l2_2.a);
    encoderConfig.a(g8_2.class, b4_2.a);
    encoderConfig.a(pa_2.class, z2_2.a);
    encoderConfig.a(h7_2.class, c3_2.a);
    encoderConfig.a(e7_2.class, y2_2.a);
    encoderConfig.a(h8_2.class, c4_2.a);
    encoderConfig.a(m9_2.class, i5_2.a);
    encoderConfig.a(n9_2.class, j5_2.a);
    encoderConfig.a(l9_2.class, h5_2.a);
    encoderConfig.a(b8_2.class, w3_2.a);
    encoderConfig.a(oa_2.class, v1_2.a);
    encoderConfig.a(c8_2.class, x3_2.a);
    encoderConfig.a(p8_2.class, k4_2.a);
    encoderConfig.a(s8_2.class, n4_2.a);
    encoderConfig.a(r8_2.class, m4_2.a);
    encoderConfig.a(q8_2.class, l4_2.a);
    encoderConfig.a(b9_2.class, w4_2.a);
    encoderConfig.a(c9_2.class, x4_2.a);
    encoderConfig.a(e9_2.class, a5_2.a);
    encoderConfig.a(d9_2.class, z4_2.a);
    encoderConfig.a(a8_2.class, v3_2.a);
    encoderConfig.a(f9_2.class, b5_2.a);
    encoderConfig.a(g9_2.class, c5_2.a);
    encoderConfig.a(h9_2.class, d5_2.a);
    encoderConfig.a(i9_2.class, e5_2.a);
    encoderConfig.a(k9_2.class, f5_2.a);
    encoderConfig.a(j9_2.class, g5_2.a);
    encoderConfig.a(a9_2.class, s4_2.a);
    encoderConfig.a(q7_2.class, k3_2.a);
    encoderConfig.a(y8_2.class, u4_2.a);
    encoderConfig.a(x8_2.class, t4_2.a);
    encoderConfig.a(z8_2.class, v4_2.a);
    encoderConfig.a(o9_2.class, k5_2.a);
    encoderConfig.a(ba_2.class, z5_2.a);
    encoderConfig.a(i6_2.class, a2_2.a);
    encoderConfig.a(g6_2.class, y1_2.a);
    // x1 is named without the _2 suffix that most handler classes here carry; its field a is read
    // in the same way.
    encoderConfig.a(f6_2.class, x1.a);
    encoderConfig.a(h6_2.class, z1_2.a);
    encoderConfig.a(k6_2.class, c2_2.a);
    encoderConfig.a(j6_2.class, b2_2.a);
    encoderConfig.a(l6_2.class, d2_2.a);
    encoderConfig.a(m6_2.class, e2_2.a);
    encoderConfig.a(n6_2.class, f2_2.a);
    encoderConfig.a(o6_2.class, g2_2.a);
    encoderConfig.a(p6_2.class, h2_2.a);
    encoderConfig.a(m0_2.class, r1_2.a);
    encoderConfig.a(o0_2.class, t1_2.a);
    encoderConfig.a(n0_2.class, s1_2.a);
    encoderConfig.a(o7_2.class, i3_2.a);
    encoderConfig.a(x6_2.class, p2_2.a);
    encoderConfig.a(n_2.class, r0_2.a);
    encoderConfig.a(m_2.class, s0_2.a);
    encoderConfig.a(c7_2.class, v2_2.a);
    encoderConfig.a(p_2.class, t0_2.a);
    encoderConfig.a(o_2.class, u0_2.a);
    encoderConfig.a(v_2.class, z0.a);
    encoderConfig.a(u_2.class, a1_2.a);
    encoderConfig.a(r_2.class, v0_2.a);
    encoderConfig.a(q.class, w0_2.a);
    encoderConfig.a(b0_2.class, f1_2.a);
    encoderConfig.a(a0_2.class, g1_2.a);
    // j1 is another unsuffixed k6 class; its static a is the handler paired with f0_2.
    encoderConfig.a(f0_2.class, j1.a);
    // Written as k6.k1_2 because the short name k1_2 already refers to the imported p6.k1_2. Using
    // the short name would pick the p6 class instead.
    encoderConfig.a(e0_2.class, k6.k1_2.a);
    encoderConfig.a(l0_2.class, p1_2.a);
    encoderConfig.a(k0_2.class, q1_2.a);
    // Fully qualified for the same reason: the import binds l1_2 to p6.l1_2, which a_6 uses.
    encoderConfig.a(h0_2.class, k6.l1_2.a);
    encoderConfig.a(g0_2.class, m1_2.a);
    encoderConfig.a(j0_2.class, n1_2.a);
    encoderConfig.a(i0_2.class, o1_2.a);
    encoderConfig.a(ja_2.class, o5_2.a);
    encoderConfig.a(ca_2.class, q2_2.a);
    encoderConfig.a(ga_2.class, u3_2.a);
    encoderConfig.a(fa_2.class, t3_2.a);
    // The class literal is qualified as k6.da_2 because the short name da_2 already means g6.da_2,
    // the class that a_6 calls.
    encoderConfig.a(k6.da_2.class, a3_2.a);
    encoderConfig.a(ia_2.class, n5_2.a);
    encoderConfig.a(ha_2.class, m5_2.a);
    encoderConfig.a(ka_2.class, p5_2.a);
    encoderConfig.a(ea_2.class, g3_2.a);
    encoderConfig.a(na_2.class, b6_2.a);
    encoderConfig.a(ma_2.class, c6_2.a);
    encoderConfig.a(la_2.class, a6_2.a);
    encoderConfig.a(q9_2.class, q5_2.a);
    encoderConfig.a(n7_2.class, h3_2.a);
    encoderConfig.a(r7_2.class, l3_2.a);
    encoderConfig.a(e6_2.class, w1_2.a);
    encoderConfig.a(i7_2.class, d3_2.a);
    encoderConfig.a(p7_2.class, j3_2.a);
    encoderConfig.a(d7_2.class, w2_2.a);
    encoderConfig.a(z6_2.class, s2_2.a);
    encoderConfig.a(a7_2.class, t2_2.a);
    encoderConfig.a(y6_2.class, r2_2.a);
    encoderConfig.a(b7_2.class, u2_2.a);
    encoderConfig.a(z7_2.class, s3_2.a);
    encoderConfig.a(y7_2.class, r3_2.a);
    encoderConfig.a(l_2.class, q0_2.a);
    encoderConfig.a(y9_2.class, w5_2.a);
    encoderConfig.a(aa_2.class, y5_2.a);
    encoderConfig.a(z9_2.class, x5_2.a);
    encoderConfig.a(d6_2.class, u1_2.a);
    // k2 has no _2 suffix; its static a is passed as the handler for s6_2.
    encoderConfig.a(s6_2.class, k2.a);
    encoderConfig.a(r6_2.class, j2_2.a);
    encoderConfig.a(q6_2.class, i2_2.a);
    encoderConfig.a(d8_2.class, y3_2.a);
    encoderConfig.a(f8_2.class, a4_2.a);
    encoderConfig.a(e8_2.class, z3_2.a);
    encoderConfig.a(t_2.class, x0_2.a);
    // Qualified as k6.s_2 because the short name s_2 refers to mc.s_2, the type of conditionFalse.
    encoderConfig.a(k6.s_2.class, y0_2.a);
    encoderConfig.a(i8_2.class, d4_2.a);
    encoderConfig.a(l8_2.class, g4_2.a);
    encoderConfig.a(j8_2.class, e4_2.a);
    encoderConfig.a(k8_2.class, f4_2.a);
    encoderConfig.a(x_2.class, b1_2.a);
    encoderConfig.a(w_2.class, c1_2.a);
    encoderConfig.a(s9_2.class, s5_2.a);
    encoderConfig.a(r9_2.class, r5_2.a);
    encoderConfig.a(w9_2.class, u5_2.a);
    // x9 is imported without a suffix; it is the key class here, and v5_2.a is its handler.
    encoderConfig.a(x9.class, v5_2.a);
    encoderConfig.a(t8_2.class, o4_2.a);
    encoderConfig.a(w8_2.class, r4_2.a);
    encoderConfig.a(u8_2.class, p4_2.a);
    encoderConfig.a(v8_2.class, q4_2.a);
    encoderConfig.a(d0_2.class, h1_2.a);
    // Uses k6.i1_2 explicitly because the short name i1_2 refers to p6.i1_2, one of the interfaces
    // this class implements.
    encoderConfig.a(c0_2.class, k6.i1_2.a);
    encoderConfig.a(j7_2.class, e3_2.a);
    encoderConfig.a(f7_2.class, b3_2.a);
    encoderConfig.a(m8_2.class, h4_2.a);
    encoderConfig.a(o8_2.class, j4_2.a);
    encoderConfig.a(n8_2.class, i4_2.a);
    encoderConfig.a(z_2.class, d1_2.a);
    // Last of the 141 pairs; nothing else in the method runs after these calls.
    encoderConfig.a(y_2.class, e1_2.a);
  }
  
  /**
   * Implements an interface method by calling N on the argument. It keeps no state, so repeated
   * calls only repeat N.
   */
  @Override
  public void e_5(Object target)
  {
    ((u4.a_2) target).N();
  }
}
