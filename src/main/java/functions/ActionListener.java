package functions;

/** Receives the text of a tapped item, such as a tag's name. */
public interface ActionListener {
    void onAction(String text);
}
