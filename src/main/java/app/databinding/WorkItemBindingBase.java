/*
 * Holds six views of a work list item as final fields, each assigned once by the constructor. The
 * constructor's parameters are in alphabetical order of their names, and WorkItemBinding relies on
 * that order when casting its slots. The root view and binding component go straight to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class WorkItemBindingBase extends c1.i {
	public static final int NONE;
	@NonNull
	public final TextView badgeR18;
	@NonNull
	public final TextView pagesBadge;
	@NonNull
	public final TextView workAuthor;
	@NonNull
	public final ConstraintLayout workBox;
	@NonNull
	public final ImageView workImage;
	@NonNull
	public final TextView workTitle;

	static {
		NONE = 0;
	}

	public WorkItemBindingBase(c1.c_2 bindingComponent, View view, TextView badgeR18, TextView pagesBadge, TextView workAuthor, ConstraintLayout workBox, ImageView workImage, TextView workTitle) {
		super(0, view, bindingComponent);
		this.badgeR18 = badgeR18;
		this.pagesBadge = pagesBadge;
		this.workAuthor = workAuthor;
		this.workBox = workBox;
		this.workImage = workImage;
		this.workTitle = workTitle;
	}
}
