package usage

/** The usage and plan screen, under the name that the pending-payment poll uses. */
typealias UsagePlanFragment = app.usage.UsageFragment
