/*
 * Holds two fixed int arrays of attribute identifiers: primary has two entries, secondary one.
 */
package life.ongo.android.app;

public abstract class AppStyleables {
    
    public static final int[] attrsPrimary = {2130969661, 2130969662};
    
    public static final int[] attrsSecondary = {2130968930};
}
