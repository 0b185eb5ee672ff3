package composer

/** How a comment composer sits on its screen: always docked, or opened on demand over the content. */
enum class ComposerMode {
    DOCKED,
    ON_DEMAND_OVERLAY,
}
