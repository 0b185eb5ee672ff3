package core

/** A template placeholder that stands for the value stored under [name]. */
data class VariableToken(val name: String) : TemplateToken
