/*
 * Checked exception carrying a message and the underlying cause, both passed to Exception.
 */
package com.concise.mvp.net;

/**
 * A failed request, as handed to {@link NetProvider#handleError(NetError)}.
 */
public class NetError extends Exception {

    public NetError(String message, Throwable cause) {
        super(message, cause);
    }
}
