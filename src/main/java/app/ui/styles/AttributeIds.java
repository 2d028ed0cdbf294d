package app.ui.styles;

/**
 * Entries stay in ascending id order, which obtainStyledAttributes expects of a styleable array.
 */
public abstract class AttributeIds {
    // Styleable attribute resource ids (framework attributes first, then app attributes).
    public static final int[] attributeIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969049,
            2130969050,
            2130969051,
            2130969052,
            2130969053,
            2130969216,
            2130969537,
            2130969628,
            2130969644
    };
}
