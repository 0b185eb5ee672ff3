package ceui.pixiv.chat.api;

import android.content.Context;
import android.os.Vibrator;

import app.feedback.VibrateTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import session.SessionHolder;

/**
 * Gives a short vibration when a chat message from another user arrives over the gateway:
 * raw frames, parsed, messages only, then the vibration.
 */
public final class ChatHapticBridge {

    private final Context context;
    private Job job;

    public ChatHapticBridge(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts listening in [scope] (once); a device without a vibrator is left alone. */
    public synchronized void start(CoroutineScope scope) {
        if (job != null && job.isActive()) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        HapticTypeFilterFlow messages = new HapticTypeFilterFlow(new HapticMapFlow(
                new HapticFilterFlow(ChatServiceLocator.INSTANCE.getManager().getIncoming())));
        job = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> messages.collect(new HapticVibrateCollector(this, vibrator), continuation));
    }

    public synchronized void stop() {
        if (job != null) {
            job.cancel(null);
            job = null;
        }
    }

    /** Only messages of other users vibrate; the user's own echoes do not. */
    private boolean shouldVibrate(ChatEvent.Msg message) {
        return message.getUid() != SessionHolder.currentUserId();
    }

    /** The short pulse of {@link VibrateTask} mode 0. */
    private void vibrate(Vibrator vibrator) {
        new VibrateTask(vibrator, 0).run();
    }

    static boolean access$shouldVibrate(ChatHapticBridge bridge, ChatEvent.Msg message) {
        return bridge.shouldVibrate(message);
    }

    static void access$vibrate(ChatHapticBridge bridge, Vibrator vibrator) {
        bridge.vibrate(vibrator);
    }
}
