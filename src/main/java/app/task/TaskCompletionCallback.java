package app.task;

import completion.CompletionSource;

import listeners.CompletionListener;

import results.TaskResult;

/** Completes the source with the exception if there is one, otherwise with the result. */
public final class TaskCompletionCallback implements CompletionListener {
  public final CompletionSource completer;
  public final TaskResult result;

  public TaskCompletionCallback(
          CompletionSource completer, TaskResult result) {
    this.completer = completer;
    this.result = result;
  }

  @Override
  public final void onComplete(Exception exception) {
    // A non-null exception wins. The stored result is set only when the exception is null.
    if (exception != null) {
      completer.setException(exception);
    } else {
      completer.setResult(result);
    }
  }
}
