/*
 * Holds an avatar and a user name view for a c1.i binding. The constructor stores both in final
 * fields and passes the root view and binding component to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserHeaderBindingBase extends c1.i {
	public static final int NONE;
	@NonNull
	public final CircleImageView avatar;
	@NonNull
	public final TextView userName;

	static {
		NONE = 0;
	}

	public UserHeaderBindingBase(c1.c_2 bindingComponent, @NonNull View view, @NonNull CircleImageView avatar, @NonNull TextView userName) {
		super(0, view, bindingComponent);
		this.avatar = avatar;
		this.userName = userName;
	}
}
