/*
 * Runnable that first hands its timestamp to the owner's storage through v, then clears the
 * owner's session id.
 */
package app.measurement;

public final class SessionResetTask implements Runnable {

    private final long timestamp;
    private final SessionManager owner;

    public SessionResetTask(SessionManager owner, long timestamp) {
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getStorage().v(timestamp);
        owner.sessionId = null;
    }
}
