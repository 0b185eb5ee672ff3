package app.borrow

/** How a load as a borrowed account goes: how many times the account is renewed and the load retried. */
class ShaftSettings(val retries: Int) {

    companion object {
        /** The settings that [policy] allows. */
        fun eligible(policy: EphemeralFullMetadataPolicy): ShaftSettings = ShaftSettings(policy.retries)
    }
}
