/*
 * Holds a title, subtitle and footnote TextView for a c1.i binding, each stored once by the
 * constructor. Among those three parameters only title is annotated non-null, though all three
 * fields are declared non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TripleTextBindingBase extends c1.i {
	public static final int NONE;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final TextView footnote;

	static {
		NONE = 0;
	}

	public TripleTextBindingBase(c1.c_2 bindingComponent, @NonNull View view, @NonNull TextView title, TextView subtitle, TextView footnote) {
		super(0, view, bindingComponent);
		this.title = title;
		this.subtitle = subtitle;
		this.footnote = footnote;
	}
}
