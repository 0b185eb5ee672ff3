package context

/** Something that happened to a shown banner (its action tapped, or it was dismissed). */
abstract class AppContext
