package com.concise.mvp.net;

/**
 * A request handler that a {@link NetProvider} may supply; the app supplies none.
 */
public interface RequestHandler {
}
