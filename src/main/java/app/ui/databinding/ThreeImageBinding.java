package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.t_2;

public abstract class ThreeImageBinding extends t_2 {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * Images are passed first, second, third; all three share one type, so a swap still compiles.
     */
    public ThreeImageBinding(Object _bindingComponent, View _root, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage) {
        super(_root, 0, _bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
