/*
 * A FrameLayout that implements CircularRevealWidget. Its draw and isOpaque defer to FrameLayout,
 * and actualDraw and actualIsOpaque give the widget interface direct access to FrameLayout's own
 * drawing and opacity.
 */
package app.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class RevealFrameLayout extends FrameLayout implements CircularRevealWidget {

    /**
     * Protected, so only subclasses and classes in this package can create one; it passes a null
     * Context to FrameLayout.
     */
    protected RevealFrameLayout() {
        super(null);
    }

    @Override // android.view.View
    @SuppressLint({"MissingSuperCall"})
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override // app.reveal.CircularRevealWidget
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override // app.reveal.CircularRevealWidget
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override // android.view.View
    public boolean isOpaque() {
        return super.isOpaque();
    }

    @Override // app.reveal.CircularRevealWidget
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override // app.reveal.CircularRevealWidget
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Override // app.reveal.CircularRevealWidget
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }

    @Override // app.reveal.CircularRevealWidget
    public void buildCircularRevealCache() {
        throw null;
    }

    @Override // app.reveal.CircularRevealWidget
    public void destroyCircularRevealCache() {
        throw null;
    }

    /**
     * Calls FrameLayout's draw directly, so an override of draw in a subclass is not used here.
     */
    @Override
    public void actualDraw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Likewise reaches FrameLayout's isOpaque, skipping any override in a subclass.
     */
    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }
}
