package ceui.lisa.fragments;

import android.view.View;

/** Clicks of the profile edit screen; kind 0 is the avatar row, which picks a new avatar image. */
public final class ProfileEditClickListener implements View.OnClickListener {
    public final ProfileEditFragment fragment;
    public final int kind;

    public ProfileEditClickListener(ProfileEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.imagePicker.launch("image/*");
        }
    }
}
