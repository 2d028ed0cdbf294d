package com.telvora.android.ui;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * Attribute table of OGSessionListViewActivityInput: 0 the kind of input (RPE, reps, weight or
 * counter).
 */
public abstract class OGInputStyleable {
  public static final int[] OGInput = new int[] {
      R.attr.activityInputType
  };
}
