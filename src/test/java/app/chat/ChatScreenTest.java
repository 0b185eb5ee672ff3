/*
 * Drives the chat gateway and the chat screens end to end against a local content server with a
 * chat server attached. Two accounts are registered; 1001 first signs in with a refused token so
 * the gateway closes, then signs in again and a simulated network return reopens it. A raw OkHttp
 * WebSocket opened while 1002 is signed in acts as the other user, sending frames and collecting
 * what the server relays. The tests then check the conversations list, the room's history, read
 * marking, sending, arrivals, typing, vibration, storage in chat_messages, and a message's copy
 * and delete menu. Helpers gather all TextView texts of a view tree and query the server and the
 * local database directly.
 */
package app.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.chat.api.ChatApiHolder;
import ceui.pixiv.chat.api.ChatConversationsRepository;
import ceui.pixiv.chat.api.ChatFrames;
import ceui.pixiv.chat.api.ChatServiceLocator;
import ceui.pixiv.chat.api.ConversationItem;
import ceui.pixiv.chat.api.ConversationsResponse;
import ceui.pixiv.chat.api.ShaftChatGateway;
import ceui.pixiv.pshaft.R;
import chat.ConnectionState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/**
 * The chat screen, opened as TemplateActivity's "聊天-全员公屏": it shows the room's history, marks
 * it read, sends through the gateway to the other clients and shows (and keeps) what arrives over it,
 * vibrating for another user's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    /**
     * A fresh server per test instance; the chat server is attached to it before any test runs.
     */
    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        // The gateway is a singleton, so it is stopped before the server, leaving no connection
        // open into the next test.
        ShaftChatGateway.INSTANCE.stop();
        content.stop();
    }

    @Test
    public void historySendAndArrivals() throws Exception {
        // All API and chat traffic is routed to the local server from here on.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        shaft.addAccount(1002L, "token-of-1002", "Rust");
        // A refused sign-in closes the gateway for good; once signed in anew, the network's return
        // reopens it.
        TestSession.signIn(1001L, "stale-token");
        ShaftChatGateway.INSTANCE.start();
        // With the stale token the sign-in is refused and the state settles on Disconnected within
        // the 800 ms wait.
        TestSession.waitFor(800, () -> gatewayState() instanceof ConnectionState.Disconnected);
        TestSession.signIn(1001L, "token-of-1001");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Calls onAvailable on every registered network callback, which is how the test reproduces
        // the network coming back after the fresh sign-in.
        for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        TestSession.waitFor(800, () -> gatewayState() instanceof ConnectionState.Connected);
        // The gateway URL is read while 1002 is signed in; the socket opened on it below is the
        // other user, whose message the list later labels with that account's name.
        TestSession.signIn(1002L, "token-of-1002");
        String otherUrl = ShaftChatGateway.INSTANCE.getManager().url();
        BlockingQueue<String> otherReceived = new LinkedBlockingQueue<>();
        // Every text frame the server relays to this socket lands in the queue, in arrival order.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(otherUrl).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        otherReceived.add(text);
                    }
                });
        other.send(ChatFrames.message("global", "rust-0", "an earlier word from Rust", null, null));
        String f;
        // Drains frames until the server echoes the sent message back, so it is stored before the
        // screens load; a 5 s poll timeout returns null and ends the loop.
        do {
            f = otherReceived.poll(5, TimeUnit.SECONDS);
        } while (f != null && !f.contains("earlier word"));
        // 1001 is signed in again, so the screens opened below belong to that account.
        TestSession.signIn(1001L, "token-of-1001");
        // The conversations list shows the room's last message with its sender.
        View conversations = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TemplateActivity.class).putExtra("dataType", "聊天列表")).setup().visible().get().getWindow().getDecorView();
        // The conversations list shows the last message prefixed with the sender's name and a
        // colon.
        TestSession.waitFor(800, () -> texts(conversations).contains("Rust: an earlier word from Rust"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("dataType", "聊天-全员公屏");
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible();
        TemplateActivity activity = controller.get();
        // The chat page is looked up in the activity's fragment container; the cast holds only
        // when that fragment is the chat page.
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View root = chat.requireView();
        TestSession.waitFor(800, () -> texts(root).contains("an earlier word from Rust"));
        // Opening the room marks it read up to its newest message.
        TestSession.waitFor(800, () -> lastRead() != null);

        chat.getBinding().etInput.setText("hello from Mira");
        // Sending is pressed only once the gateway is connected again, so the frame goes out over
        // the socket.
        TestSession.waitFor(800, () -> gatewayState() instanceof ConnectionState.Connected);
        chat.getBinding().btnSend.performClick();
        String frame;
        // Skips unrelated frames until the one carrying the new message arrives at the other
        // client; null after a 5 s timeout fails the assert below.
        do {
            frame = otherReceived.poll(5, TimeUnit.SECONDS);
        } while (frame != null && !frame.contains("hello from Mira"));
        assertTrue(frame != null);
        // A plain contains would also match the text with a trailing ellipsis, so the check also
        // requires that no "hello from Mira …" remains on screen.
        TestSession.waitFor(800, () -> texts(root).contains("hello from Mira") && !texts(root).contains("hello from Mira …"));

        other.send(ChatFrames.message("global", "rust-1", "hello from Rust", null, null));
        TestSession.waitFor(800, () -> texts(root).contains("hello from Rust"));
        // The gateway's state is logged (every 30 s, the first at once).
        TestSession.waitFor(800, () -> !org.robolectric.shadows.ShadowLog.getLogsForTag("Chat-Heartbeat").isEmpty());
        // Another user's message vibrates the device (a short pulse).
        TestSession.waitFor(800, () -> org.robolectric.Shadows.shadowOf((android.os.Vibrator)
                activity.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds() == 30L);
        // Another user typing in the room shows until the stop.
        other.send(ChatFrames.typing("global", "start"));
        // The typing state is read from the view model and must name the sender of the start
        // frame; the stop frame turns it off.
        TestSession.waitFor(800, () -> chat.getViewModel().typingState.getValue().getTyping()
                && "Rust".equals(chat.getViewModel().typingState.getValue().getUser()));
        other.send(ChatFrames.typing("global", "stop"));
        TestSession.waitFor(800, () -> !chat.getViewModel().typingState.getValue().getTyping());
        // What arrives is kept in chat_messages.
        TestSession.waitFor(800, () -> keptTexts().contains("hello from Rust"));
        // Close code 1000 is the normal WebSocket closure.
        other.close(1000, null);
    }

    @Test
    public void aMessagesMenuCopiesItAndDeletesItOnceConfirmed() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TemplateActivity.class).putExtra("dataType", "聊天-全员公屏")).setup().visible().get();
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the message list is scanned, so text in the input field cannot satisfy the checks.
        View root = chat.getBinding().recyclerView;
        // Without the gateway the message stays in the list, as failed.
        chat.getBinding().etInput.setText("a word to take back");
        chat.getBinding().btnSend.performClick();
        TestSession.waitFor(() -> texts(root).contains("a word to take back"));
        // Copy puts the message text on the primary clip, which is compared with contentEquals
        // because getText returns a CharSequence.
        pickFromMenu(chat, "Copy");
        android.content.ClipboardManager clipboard = activity.getSystemService(android.content.ClipboardManager.class);
        assertTrue("a word to take back".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()));
        pickFromMenu(chat, "Delete");
        // Deleting needs the confirm dialog's button; only after that click does the message leave
        // the list.
        TestSession.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        TestSession.waitFor(() -> !texts(root).contains("a word to take back"));
    }

    /** Long-presses the newest message and picks [item] from its menu. */
    private static void pickFromMenu(ChatFragment chat, String item) throws InterruptedException {
        // Child 0 of the list is the message that was just sent, the only one in this test.
        chat.getBinding().recyclerView.getChildAt(0).performLongClick();
        TestSession.waitFor(() -> chat.getChildFragmentManager().findFragmentByTag(MessageMenuDialog.RESULT_KEY) != null
                && chat.getChildFragmentManager().findFragmentByTag(MessageMenuDialog.RESULT_KEY).getView() != null);
        TestSession.find(chat.getChildFragmentManager().findFragmentByTag(MessageMenuDialog.RESULT_KEY).requireView(), item).performClick();
        // Runs the work the menu click posted to the main looper, so its effect is visible to the
        // next line.
        ShadowLooper.idleMainLooper();
    }

    private static Object gatewayState() {
        // Reads the current value of the connection's state holder; the callers compare it with
        // ConnectionState subclasses.
        return ShaftChatGateway.INSTANCE.getManager().getConnection().getState().getValue();
    }

    private static String keptTexts() {
        StringBuilder texts = new StringBuilder();
        // Reads chat_messages straight from the database, one text per line; try-with-resources
        // closes the cursor even when a read fails.
        try (Cursor c = ChatServiceLocator.INSTANCE.database().getOpenHelper().getReadableDatabase()
                .query("SELECT text FROM chat_messages")) {
            while (c.moveToNext()) texts.append(c.getString(0)).append('\n');
        }
        return texts.toString();
    }

    /** The message up to which 1001 read the global room, as the server keeps it. */
    private static Long lastRead() {
        try {
            // Runs the suspending load on this thread, passing the continuation as the last
            // argument, and fetches up to 20 conversations of user 1001.
            ConversationsResponse r = (ConversationsResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new ChatConversationsRepository(ChatApiHolder.getApi()).load(1001L, null, 20, cont));
            for (ConversationItem item : r.getItems()) {
                // Only the global room counts; with no such room, or before any read mark, the
                // caller keeps waiting on null.
                if (item.getRoom_id().equals("global")) return item.getLast_read_message_id();
            }
            return null;
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, which is rethrown unchecked so lastRead
            // can be used inside a waitFor lambda.
            throw new IllegalStateException(e);
        }
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Walks the tree depth first and adds the text of every TextView, which includes buttons
        // and edit fields, each followed by a newline.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }
}
