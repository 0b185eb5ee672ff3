// Stand-in for kotlinx.coroutines' Channel companion: b is the default capacity of a BUFFERED
// channel (the kotlinx.coroutines.channels.defaultBuffer property, 64 unless set).
package xi;

import kotlinx.coroutines.channels.Channel;

public final class m_2 {

    public static final int b = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    private m_2() {
    }
}
