/*
 * Holds constant int tables as public static arrays, with no methods, which other code reads
 * directly. Each array lists distinct values in strictly ascending order, so values near 16.8
 * million always come before those above two billion. final fixes each field's reference, not its
 * elements. Many values appear in several arrays at different positions.
 */
package app.styleable;

public abstract class StyleableIds {
  /**
   * Shares 2130968999 with attrIdsL, attrIdsQ, attrIdsUpperA and attrIdsUpperF; it is at index 3
   * here but index 4 in attrIdsL, so an index is only meaningful within one array.
   */
  public static final int[] attrIdsA = new int[] {
      16842964,
      16843919,
      16844096,
      2130968999,
      2130969028,
      2130969295,
      2130969296,
      2130969659
  };
  
  public static final int[] attrIdsB = new int[] {
      2130969291,
      2130969292
  };
  
  public static final int[] attrIdsC = new int[] {
      2130969175
  };
  
  /**
   * Ends with 2130969568 and 2130969571, a pair also found in attrIdsE, attrIdsL, attrIdsQ,
   * attrIdsW, attrIdsUpperE and attrIdsUpperI.
   */
  public static final int[] attrIdsD = new int[] {
      16843039,
      16843840,
      2130968668,
      2130968681,
      2130968682,
      2130968683,
      2130968684,
      2130968685,
      2130968687,
      2130968688,
      2130968689,
      2130969096,
      2130969453,
      2130969455,
      2130969456,
      2130969459,
      2130969568,
      2130969571
  };
  
  /**
   * Second longest table, with 42 entries: seven values below two billion, then 35 above it.
   */
  public static final int[] attrIdsE = new int[] {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968804,
      2130968805,
      2130968808,
      2130968809,
      2130968811,
      2130968812,
      2130968813,
      2130968815,
      2130968816,
      2130968817,
      2130968818,
      2130968819,
      2130968820,
      2130968821,
      2130968826,
      2130968827,
      2130968828,
      2130968830,
      2130968846,
      2130968847,
      2130968848,
      2130968849,
      2130968850,
      2130968851,
      2130968852,
      2130969015,
      2130969109,
      2130969124,
      2130969129,
      2130969538,
      2130969568,
      2130969571,
      2130969602,
      2130969750,
      2130969759
  };
  
  /**
   * Shares 2130969565 and 2130969621 with attrIdsR, at indices 4 and 6 here but 1 and 2 there.
   */
  public static final int[] attrIdsF = new int[] {
      2130968803,
      2130968822,
      2130968823,
      2130968824,
      2130969565,
      2130969619,
      2130969621
  };
  
  public static final int[] attrIdsG = new int[] {
      2130968842,
      2130968845
  };
  
  /**
   * Its middle value, 2130969345, is also the only entry of attrIdsUpperB.
   */
  public static final int[] attrIdsH = new int[] {
      2130968843,
      2130969345,
      2130969566
  };
  
  /**
   * All 20 values are above two billion.
   */
  public static final int[] attrIdsI = new int[] {
      2130968857,
      2130968858,
      2130968906,
      2130969030,
      2130969031,
      2130969032,
      2130969033,
      2130969034,
      2130969035,
      2130969036,
      2130969041,
      2130969091,
      2130969357,
      2130969546,
      2130969548,
      2130969660,
      2130969785,
      2130969787,
      2130969788,
      2130969798
  };
  
  public static final int[] attrIdsJ = new int[] {
      2130969221,
      2130969222
  };
  
  public static final int[] attrIdsK = new int[] {
      2130968679,
      2130968680
  };
  
  /**
   * Opens with 16842766, as attrIdsUpperI does, and shares 2130969015, 2130969109, 2130969538 and
   * 2130969602 with attrIdsE.
   */
  public static final int[] attrIdsL = new int[] {
      16842766,
      2130968668,
      2130968669,
      2130968693,
      2130968999,
      2130969015,
      2130969047,
      2130969048,
      2130969109,
      2130969122,
      2130969355,
      2130969510,
      2130969538,
      2130969568,
      2130969571,
      2130969602,
      2130969840
  };
  
  /**
   * Repeats only the first entry of attrIdsK, so index 0 holds the same value in both.
   */
  public static final int[] attrIdsM = new int[] {
      2130968679
  };
  
  public static final int[] attrIdsN = new int[] {
      2130969189,
      2130969299
  };
  
  public static final int[] attrIdsO = new int[] {
      16843017,
      16843264,
      2130969092
  };
  
  public static final int[] attrIdsP = new int[] {
      16843296
  };
  
  /**
   * Holds the run 16843191 to 16843194, which also opens attrIdsT, and ends with 2130969663 and
   * 2130969664, the same closing pair as attrIdsUpperE.
   */
  public static final int[] attrIdsQ = new int[] {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968668,
      2130968669,
      2130968916,
      2130968999,
      2130969123,
      2130969125,
      2130969126,
      2130969127,
      2130969130,
      2130969131,
      2130969538,
      2130969568,
      2130969571,
      2130969663,
      2130969664
  };
  
  public static final int[] attrIdsR = new int[] {
      2130968802,
      2130969565,
      2130969621
  };
  
  public static final int[] attrIdsS = new int[] {
      16843277,
      2130968944,
      2130968945,
      2130968946,
      2130968947,
      2130969437,
      2130969521,
      2130969873,
      2130969874,
      2130969875
  };
  
  /**
   * Its last value, 2130969195, is also at index 8 of attrIdsUpperA.
   */
  public static final int[] attrIdsT = new int[] {
      16843191,
      16843192,
      16843193,
      16843194,
      2130969173,
      2130969182,
      2130969183,
      2130969190,
      2130969191,
      2130969195
  };
  
  public static final int[] attrIdsU = new int[] {
      2130968724,
      2130969841
  };
  
  /**
   * Same two values in the same order as attrIdsU, but a separate array object, so a change to one
   * does not affect the other.
   */
  public static final int[] attrIdsV = new int[] {
      2130968724,
      2130969841
  };
  
  /**
   * Made up only of the 2130969568 and 2130969571 pair.
   */
  public static final int[] attrIdsW = new int[] {
      2130969568,
      2130969571
  };
  
  public static final int[] attrIdsX = new int[] {
      16843958,
      16844159,
      2130969298
  };
  
  /**
   * Differs from attrIdsX only at index 0; indices 1 and 2 hold the same values in both.
   */
  public static final int[] attrIdsY = new int[] {
      16842804,
      16844159,
      2130969298
  };
  
  public static final int[] attrIdsZ = new int[] {
      2130969430,
      2130969668,
      2130969786
  };
  
  public static final int[] attrIdsUpperA = new int[] {
      2130968668,
      2130968999,
      2130969172,
      2130969177,
      2130969178,
      2130969181,
      2130969193,
      2130969194,
      2130969195,
      2130969206,
      2130969379
  };
  
  public static final int[] attrIdsUpperB = new int[] {
      2130969345
  };
  
  public static final int[] attrIdsUpperC = new int[] {
      2130968686
  };
  
  /**
   * Ten values from the run 2130968911 to 2130968921, skipping 2130968916, which is in attrIdsQ.
   */
  public static final int[] attrIdsUpperD = new int[] {
      2130968911,
      2130968912,
      2130968913,
      2130968914,
      2130968915,
      2130968917,
      2130968918,
      2130968919,
      2130968920,
      2130968921
  };
  
  public static final int[] attrIdsUpperE = new int[] {
      2130968899,
      2130968900,
      2130968901,
      2130968902,
      2130968903,
      2130968904,
      2130968905,
      2130969568,
      2130969571,
      2130969663,
      2130969664
  };
  
  public static final int[] attrIdsUpperF = new int[] {
      16843039,
      2130968613,
      2130968639,
      2130968665,
      2130968668,
      2130968669,
      2130968999,
      2130969351
  };
  
  /**
   * Twelve values below two billion come before four above it.
   */
  public static final int[] attrIdsUpperG = new int[] {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969080,
      2130969089,
      2130969720,
      2130969754
  };
  
  public static final int[] attrIdsUpperH = new int[] {
      2130969752
  };
  
  /**
   * The longest table, with 65 entries: five values below two billion, then 60 larger ones, mostly
   * in consecutive runs such as 2130968699 to 2130968709.
   */
  public static final int[] attrIdsUpperI = new int[] {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      2130968699,
      2130968700,
      2130968701,
      2130968702,
      2130968703,
      2130968704,
      2130968705,
      2130968706,
      2130968707,
      2130968708,
      2130968709,
      2130968922,
      2130968923,
      2130968924,
      2130968925,
      2130968926,
      2130968927,
      2130969007,
      2130969008,
      2130969009,
      2130969010,
      2130969011,
      2130969012,
      2130969019,
      2130969020,
      2130969021,
      2130969022,
      2130969023,
      2130969024,
      2130969025,
      2130969029,
      2130969104,
      2130969105,
      2130969106,
      2130969107,
      2130969115,
      2130969116,
      2130969117,
      2130969118,
      2130969463,
      2130969464,
      2130969465,
      2130969466,
      2130969467,
      2130969478,
      2130969479,
      2130969480,
      2130969506,
      2130969507,
      2130969508,
      2130969568,
      2130969571,
      2130969647,
      2130969648,
      2130969649,
      2130969650,
      2130969651,
      2130969672,
      2130969673,
      2130969674
  };
  
  /**
   * Opens with 16842804, the same first entry as attrIdsE and attrIdsY.
   */
  public static final int[] attrIdsUpperJ = new int[] {
      16842804,
      2130969013,
      2130969014
  };
  
}
