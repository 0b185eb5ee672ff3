// Stands in for the analytics runtime's front end (library internals that only a shipped build
// holds): its log, its worker, and the screen and time trackers that follow the activities.
package app.lifecycle;

public final class AppContainer {
    private final RuntimeLog log = new RuntimeLog();
    private final WorkerQueue worker = new WorkerQueue();
    private final ClientStub client;
    private final SessionTracker session;
    private final TimeTracker timer;

    public AppContainer(ClientStub client) {
        this.client = client;
        this.session = new SessionTracker(client, worker);
        this.timer = new TimeTracker(worker);
    }

    public RuntimeLog logger() {
        return log;
    }

    /** Fails unless the client's service context is set up. */
    public void prepare() {
        ClientStub.attach(client.serviceContext);
    }

    public WorkerQueue dispatcher() {
        return worker;
    }

    public SessionTracker sessionTracker() {
        return session;
    }

    public TimeTracker timeTracker() {
        return timer;
    }
}
