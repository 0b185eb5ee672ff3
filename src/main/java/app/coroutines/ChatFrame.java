package app.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/** The screen whose arguments and lazily loaded text TypeProvider reads. */
public class ChatFrame extends Fragment {
    public Lazy textLazy;
}
