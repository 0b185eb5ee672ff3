// Plain stand-in for an interface of the shipped build that no served package holds and that the
// tree does not name (app.dispatch2.TaggedDelegate implements it for a comment composer): it hands
// out the views of a panel switcher, under the shipped build's names.
package n;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/** The views that switch between the keyboard and a panel below an input. */
public interface f1_2 {
    /** The panel shown in place of the keyboard. */
    View a();

    /** The content above the input. */
    View d();

    /** The button that opens and closes the panel. */
    ImageView h();

    /** The list that the content scrolls in. */
    RecyclerView i();

    /** The input. */
    View u();
}
