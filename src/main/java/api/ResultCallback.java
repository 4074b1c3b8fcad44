package api;

/**
 * A ResultCallback is an object that receives the Result of a <code>PendingResult</code>.
 */
public interface ResultCallback<R extends Result> {

  /**
   * Receives the result of the operation.
   *
   * @param result The Result object that was generated from the completed operation.
   */
  void onResult(R result);
}
