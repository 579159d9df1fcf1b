package c.f.s5;

public class b extends Exception {
    public b(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause in stack traces.
     */
    public b(String message, Exception e) {
        super(message, e);
    }
}
