package model

/** Holds one stored [value], given to common.Converters.convert when read. */
class ValueHolder(@JvmField val value: Any?)
