/*
 * Holds one shared SingletonFactory, built with argument 0, as a default.
 */
package app.storage;

public abstract class Singletons {
    public static final SingletonFactory defaultValue = new SingletonFactory(0);
}
