package app.shaft

/**
 * The application as the holder of the services that the borrowed-account search is built over
 * (`Shaft.sharedClient`, `sharedStore`, `sharedScope`; read by [app.solbetor.ShaftInfoSupplier]).
 */
interface ShaftHolder
