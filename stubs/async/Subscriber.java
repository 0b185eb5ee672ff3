// Stands in for the coroutine continuation that a Retrofit call resumes (library internals that
// only a shipped build holds).
package async;

/** Receives the one result of a call: its value, or a failure made by vh.a_2.b. */
public interface Subscriber {

    void emit(Object result);
}
