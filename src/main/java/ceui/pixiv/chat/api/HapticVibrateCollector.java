/*
 * For each chat message event, asks ChatHapticBridge whether to vibrate and, if the answer is yes,
 * vibrates the captured Vibrator.
 */
package ceui.pixiv.chat.api;

import android.os.Vibrator;

final class HapticVibrateCollector<T> implements yi.j {
    final /* synthetic */ Vibrator $v;
    final /* synthetic */ ChatHapticBridge this$0;

    public HapticVibrateCollector(ChatHapticBridge chatHapticBridge, Vibrator vibrator) {
        this.this$0 = chatHapticBridge;
        this.$v = vibrator;
    }

    @Override
    public final Object n(Object obj, kotlin.coroutines.Continuation continuation) {
        // The cast needs upstream to deliver only ChatEvent.Msg. Any other type throws
        // ClassCastException.
        ChatEvent.Msg messageEvent = (ChatEvent.Msg) obj;
        if (ChatHapticBridge.access$shouldVibrate(this.this$0, messageEvent)) {
            ChatHapticBridge.access$vibrate(this.this$0, this.$v);
        }
        return kotlin.Unit.INSTANCE;
    }
}
