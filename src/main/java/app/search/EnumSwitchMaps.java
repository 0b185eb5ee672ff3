/*
 * An abstract class with no members, so it declares nothing that callers can use.
 */
package app.search;

public abstract class EnumSwitchMaps {
}
