/*
 * Reports whether a throwable, or any throwable reached from it step by step, is a
 * BorrowedAccountRenewException.
 */
package app.borrow;

import app.network2.LambdaDispatcher;
import java.util.Iterator;

public abstract class BorrowedAccountErrorChecker {

    public static final boolean isBorrowedAccountError(Throwable th) {
        // The sequence starts at th and ends when the LambdaDispatcher(28) step returns null. A
        // null th gives an empty sequence, so the result is false.
        for (Iterator iterator = kotlin.sequences.SequencesKt.generateSequence(th, new LambdaDispatcher(28)).iterator(); iterator.hasNext();) {
            Throwable th2 = (Throwable) iterator.next();
            if (th2 instanceof BorrowedAccountRenewException) {
                return true;
            }
        }
        return false;
    }
}
