package ceui.lisa.fragments;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/** The profile edit screen (ProfileEditBinding): name, texts, the option spinners and the avatar. */
public abstract class ProfileEditFragment extends BaseFragment<app.databinding.ProfileEditBinding> {
    /** The address of the avatar shown now. */
    public String avatarUrl;
    /** The image picked for the new avatar (null when it could not be read). */
    public java.io.File selectedImage;
    /** Picks the new avatar image; the picked Uri goes to ProfileEditConsumer. */
    public final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ProfileEditConsumer(this, 0));
}
