package life.ongo.android.app.view;

import android.widget.NumberPicker;

import androidx.work.impl.e0_2;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter(int i) {
        this.mode = i;
    }

    @Override
    public final String format(int value) {
        // Both branches pass the same "%02d" pattern and the same arguments, so mode never changes
        // the result.
        switch (this.mode) {
            case 0:
                String format = e0_2.n(new Object[]{value}, 1, "%02d", "format(this, *args)");
                return format;
            default:
                String format2 = e0_2.n(new Object[]{value}, 1, "%02d", "format(this, *args)");
                return format2;
        }
    }
}
