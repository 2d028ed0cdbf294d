package app.provider;

/**
 * Supplies an instance each time {@link #get()} is called.
 */
public interface Provider {
    /**
     * Returns a plain Object, so every caller casts the result to the type it expects.
     */
    Object get();
}
