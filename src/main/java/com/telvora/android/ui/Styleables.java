package com.telvora.android.ui;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * Attribute tables of the input views, read with obtainStyledAttributes and an index into the
 * table. Each table runs in ascending id order (the framework attribute first, then the app's,
 * which aapt2 numbers by name), so an entry's index is its place here.
 */
public abstract class Styleables {
  /** OGInput: 0 inputType, 1 inputCheckEnabled, 2 end icon, 3 end icon mode, 4 end icon tint, 5 hint, 6 title. */
  public static final int[] ogInput = new int[] {
      android.R.attr.inputType,
      R.attr.inputCheckEnabled,
      R.attr.inputEndIconDrawable,
      R.attr.inputEndIconMode,
      R.attr.inputEndIconTint,
      R.attr.inputHint,
      R.attr.inputTitle
  };

  /** OGSessionInput: 0 editable, 1 label, 2 upper bound, 3 lower bound, 4 mode. */
  public static final int[] ogSessionInput = new int[] {
      R.attr.sessionInputEditable,
      R.attr.sessionInputLabel,
      R.attr.sessionInputMax,
      R.attr.sessionInputMin,
      R.attr.sessionInputMode
  };
}
