package groups;

import listeners.OptionCallback;

/** Something that can offer a list of labelled options and report the one picked. */
public interface TaskGroup {
    /** Shows the options and hands the position of the one picked to callback. */
    void offerOptions(String[] options, OptionCallback callback);

    /** A click on a view that opens the group's options. */
    static void handleClick(TaskGroup group, OptionCallback callback, String[] options) {
        group.offerOptions(options, callback);
    }
}
