/*
 * Callback with a positive and a negative outcome; neither takes arguments.
 */
package app.tasks;

/**
 * 兩個結果回呼的介面。
 */
public interface TaskCallback {
    void onPositive();

    void onNegative();
}
