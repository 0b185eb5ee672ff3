// Stand-in for Material's BaseProgressIndicator as the shipped build's circular indicators extend
// it: Material's CircularProgressIndicator, with k its spec and D its initialized flag, taking the
// indicator's drawables from the ce.* stand-ins.
package ce;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularParts;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

/** A circular progress indicator whose subclasses build its drawables themselves. */
public class m_2 extends CircularProgressIndicator {

    /** The spec that the indicator and its drawables share. */
    protected final CircularProgressIndicatorSpec k;
    /** Whether the drawables are set up (CircularProgressIndicator's constructor has set them once). */
    protected boolean D;

    /** defStyleRes is CircularProgressIndicator's own default style, which its constructor applies. */
    public m_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        k = CircularParts.spec(this);
    }

    public void setIndeterminateDrawable(y_2 drawable) {
        setIndeterminateDrawable(drawable.drawable());
    }

    public void setProgressDrawable(r_2 drawable) {
        setProgressDrawable(drawable.a);
    }
}
