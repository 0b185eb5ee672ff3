package contracts;

/**
 * A type that app.compat.SheetHost carries; nothing is called through it.
 */
public interface Contract {
}
