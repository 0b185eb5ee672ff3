package ceui.pixiv.chat.api;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.network.response.Account;
import ceui.lisa.activities.Shaft;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import session.SessionHolder;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;

/** Chat over the gateway's WebSocket: messages go both ways between two clients and are kept. */
@RunWith(RobolectricTestRunner.class)
public class ChatGatewayTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        ShaftChatGateway.INSTANCE.stop();
        content.stop();
    }

    @Test
    public void aMessageReachesTheOtherClientAndIsKept() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        shaft.addAccount(1002L, "token-of-1002", "Rust");
        // The other client signs its address as the app does, for its own account.
        signIn(1002L, "token-of-1002");
        String otherUrl = ChatServiceLocator.INSTANCE.gatewayUrl();
        signIn(1001L, "token-of-1001");

        BlockingQueue<String> otherReceived = new LinkedBlockingQueue<>();
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(otherUrl).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        otherReceived.add(text);
                    }
                });
        ShaftChatGateway.INSTANCE.start();
        waitFor(() -> ShaftChatGateway.INSTANCE.sendMessage("global", "mira-1", "hello from Mira", null, null));
        String frame;
        do {
            frame = otherReceived.poll(5, TimeUnit.SECONDS);
        } while (frame != null && !frame.contains("hello from Mira"));
        assertTrue(frame != null && frame.contains("\"uid\":1001"));

        other.send(ChatFrames.message("global", "rust-1", "hello from Rust", null, null));
        waitFor(() -> keptTexts().contains("hello from Rust"));
        other.close(1000, null);
    }

    private static void signIn(long uid, String token) {
        Account account = new Account();
        account.setAccessToken(token);
        Account.User user = new Account.User();
        user.setId(uid);
        account.setUser(user);
        SessionHolder.saveAccount(account);
    }

    private static String keptTexts() {
        StringBuilder texts = new StringBuilder();
        try (Cursor c = ChatServiceLocator.INSTANCE.database().getOpenHelper().getReadableDatabase()
                .query("SELECT text FROM chat_messages")) {
            while (c.moveToNext()) texts.append(c.getString(0)).append('\n');
        }
        return texts.toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
