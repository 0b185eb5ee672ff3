package app.chat;

/** A message's menu: takes the action picked ("copy", "reply", "forward" or "delete"). */
public interface MessageMenu {
    void onMenuAction(String action);
}
