/*
 * Runnable that calls SessionManager.resetSession on its owner with a null argument.
 */
package app.measurement;

public final class SessionClearTask implements Runnable {

    private final SessionManager owner;

    public SessionClearTask(SessionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionManager.resetSession(owner, null);
    }
}
