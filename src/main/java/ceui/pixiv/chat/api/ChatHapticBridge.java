package ceui.pixiv.chat.api;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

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

    private static final long PULSE_MS = 30L;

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

    private void vibrate(Vibrator vibrator) {
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(PULSE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(PULSE_MS);
        }
    }

    static boolean access$shouldVibrate(ChatHapticBridge bridge, ChatEvent.Msg message) {
        return bridge.shouldVibrate(message);
    }

    static void access$vibrate(ChatHapticBridge bridge, Vibrator vibrator) {
        bridge.vibrate(vibrator);
    }
}
