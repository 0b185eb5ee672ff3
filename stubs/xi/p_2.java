// Stand-in for kotlinx.coroutines' ChannelResult.Failed: the value a channel's tryReceive gives
// when there is nothing to take.
package xi;

import kotlinx.coroutines.channels.ChannelResult;

public final class p_2 extends ChannelResult.Failed {

    public static final p_2 INSTANCE = new p_2();
}
