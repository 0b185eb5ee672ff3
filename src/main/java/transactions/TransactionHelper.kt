package transactions

/**
 * A row of choices by id: a tap on choice n hands ids[n] to listener.
 */
class TransactionHelper(
    val ids: List<Int>,
    val listener: (Int) -> Unit,
)
