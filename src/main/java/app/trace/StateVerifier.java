package app.trace;

import androidx.annotation.NonNull;

/**
 * Utility class for tracking state for and verifying state in other classes.
 */
public abstract class StateVerifier {
  public static final boolean DEBUG_ENABLED = false;

  /**
   * Returns a {@link StateVerifier} that throws {@link IllegalStateException} if recycled.
   */
  @NonNull
  public static StateVerifier newInstance() {
    // DEBUG_ENABLED is a compile-time false, so this always returns a BooleanStateVerifier.
    return DEBUG_ENABLED ? new ThrowableStateVerifier() : new BooleanStateVerifier();
  }

  /**
   * Sets or clears the recycled state.
   *
   * @param isRecycled True to mark the instance as recycled and false to mark it as not recycled.
   */
  public abstract void setRecycled(boolean isRecycled);

  /**
   * Throws an {@link IllegalStateException} if called on an instance that has been marked recycled
   * previously with no call to {@link #setRecycled(boolean)} with the value false.
   */
  public abstract void throwIfRecycled();

  public StateVerifier() { }

  public static class BooleanStateVerifier extends StateVerifier {
    /**
     * Volatile so a release on one thread is seen by checks on another.
     */
    public volatile boolean recycled;

    @Override
    public void setRecycled(boolean isRecycled) {
      recycled = isRecycled;
    }

    @Override
    public void throwIfRecycled() {
      if (recycled) {
        throw new IllegalStateException("Already released");
      }
    }
  }

  /** Keeps the stack of the release so that it can be attached to the thrown exception. */
  public static class ThrowableStateVerifier extends StateVerifier {
    /**
     * The exception is created inside setRecycled(true), so its stack records the releasing call
     * and becomes the cause of the later failure; clearing the state sets it back to null.
     */
    public volatile RuntimeException recycledStack;

    @Override
    public void setRecycled(boolean isRecycled) {
      recycledStack = isRecycled ? new RuntimeException("Released") : null;
    }

    @Override
    public void throwIfRecycled() {
      if (recycledStack != null) {
        throw new IllegalStateException("Already released", recycledStack);
      }
    }
  }
}
