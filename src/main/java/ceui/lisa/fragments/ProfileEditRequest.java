package ceui.lisa.fragments;

import app.media.ObjectConsumer;
import ceui.lisa.models.UserProfileBundle;

/** Takes an answer of the profile edit screen's requests; kind 0 fills the form with the loaded profile. */
public final class ProfileEditRequest implements ObjectConsumer {
    public final ProfileEditFragment fragment;
    public final int kind;
    public final UserProfileBundle bundle;

    public ProfileEditRequest(ProfileEditFragment fragment, int kind, UserProfileBundle bundle) {
        this.fragment = fragment;
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public void accept(Object o) {
        new PreferenceActionHandler(fragment, kind, bundle).accept(o);
    }
}
