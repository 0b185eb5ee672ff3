package tx

/** The body of a Room transaction that b_2 case 3 runs while the transaction element is held. */
fun interface TransactionBlock {
    suspend fun run(): Any?
}
