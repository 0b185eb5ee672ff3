package search

/** An action of a list's state holder that carries one value; [kind] says what to do with it (17: use the sort [value]). */
class SortAction(@JvmField val kind: Int, @JvmField val value: Any?)
