/*
 * An IOException that wraps the cause of a failed renewal under one fixed message.
 */
package app.borrow;

import java.io.IOException;

public final class BorrowedAccountRenewException extends IOException {

    public BorrowedAccountRenewException(Exception cause) {
        super("borrowed Pixiv account could not be renewed", cause);
    }
}
