package app.network.core;

/**
 * List of priorities available for a request.
 *
 */

public enum Priority {
    /**
     * Declared lowest to highest, so ordinal and compareTo follow priority.
     */
    LOW, MEDIUM, HIGH, IMMEDIATE
}
