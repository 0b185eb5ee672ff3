// Plain stand-in for the Firebase sessions library's DataCollectionState (not served here).
package kg;

/** Whether an SDK that follows sessions collects data. */
public enum i {
    COLLECTION_SDK_NOT_INSTALLED,
    COLLECTION_ENABLED,
    COLLECTION_DISABLED
}
