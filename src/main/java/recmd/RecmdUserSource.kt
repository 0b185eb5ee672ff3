package recmd

import ceui.lisa.fragments.UserHandoff
import java.util.concurrent.atomic.AtomicReference

/** The pages of recommended users; the first comes from [handoff] when one was handed over. */
class RecmdUserSource(
    @JvmField val handoff: AtomicReference<UserHandoff?>,
    @JvmField val nextUrl: String?,
    @JvmField val flags: Int,
)
