package dialogs;

/** One choice of a choice dialog: its label and the value that picking it saves. */
public class DialogItem {
    public final String label;
    public final String value;

    public DialogItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
