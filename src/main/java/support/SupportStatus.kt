package support

/** Whether a feature is there: absent, the legacy form (below API 31), or supported. */
enum class SupportStatus { ABSENT, LEGACY, SUPPORTED }
