package listeners;

/** Receives the option picked from a list of choices, by its position in that list. */
public interface OptionCallback {
    void onOptionSelected(int position);
}
