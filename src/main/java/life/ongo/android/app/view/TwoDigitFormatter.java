/*
 * Formats NumberPicker values zero-padded to at least two digits, whatever mode is; for example 7
 * gives 07 and 12 gives 12.
 */
package life.ongo.android.app.view;

import android.widget.NumberPicker;


public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter(int i) {
        this.mode = i;
    }

    @Override
    public final String format(int value) {
        switch (this.mode) {
            case 0:
                return String.format("%02d", new Object[]{value});
            default:
                return String.format("%02d", new Object[]{value});
        }
    }
}
