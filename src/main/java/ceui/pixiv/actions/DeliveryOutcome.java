/*
 * Enumerates three delivery results, in ordinal order: DELIVERED, DEFERRED and MISSING.
 */
package ceui.pixiv.actions;

public enum DeliveryOutcome {
    DELIVERED,
    DEFERRED,
    MISSING;

    DeliveryOutcome() {
    }
}
