/*
 * Runs a task once. execute calls onPreExecute on the calling thread, queues doInBackground on a
 * shared cached thread pool, and posts finish to the main looper when the future completes. finish
 * picks onCancelled or onPostExecute by the cancelled flag at that moment, then marks the task
 * FINISHED.
 */
package com.bramerel.frame.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs doInBackground on a worker thread and hands its result to onPostExecute (or onCancelled
 * after cancel) on the main thread.
 */
public abstract class MyAsyncTask<Params, Progress, Result> {
    /**
     * Shared by all tasks. Threads are created as needed, so tasks run concurrently rather than
     * one after another.
     */
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public volatile Status status = Status.PENDING;
    /**
     * Set by cancel before the future is cancelled and read by finish on the main thread; volatile
     * so that thread sees the write.
     */
    public volatile boolean cancelled;
    public FutureTask<Result> future;

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled() {
    }

    @SafeVarargs
    public final MyAsyncTask<Params, Progress, Result> execute(Params... params) {
        this.status = Status.RUNNING;
        onPreExecute();
        Handler handler = new Handler(Looper.getMainLooper());
        // Each execute makes a new future, and the lambda captures params.
        this.future = new FutureTask<Result>(() -> doInBackground(params)) {
            @Override
            protected void done() {
                Result result = null;
                // A cancelled future has no value, so result stays null and finish runs
                // onCancelled.
                if (!isCancelled()) {
                    try {
                        result = get();
                    } catch (InterruptedException e) {
                        // On interruption the result stays null but finish is still posted, so
                        // onPostExecute receives null.
                        Thread.currentThread().interrupt();
                    } catch (ExecutionException e) {
                        // An exception from doInBackground is rethrown here, wrapped, on the
                        // worker thread, and finish is not posted.
                        throw new RuntimeException(e.getCause());
                    }
                }
                Result finalResult = result;
                handler.post(() -> finish(finalResult));
            }
        };
        EXECUTOR.execute(this.future);
        return this;
    }

    public final void finish(Result result) {
        // Checked at delivery, so a cancel that comes after the work ends but before this runs
        // still leads to onCancelled.
        if (isCancelled()) {
            onCancelled();
        } else {
            onPostExecute(result);
        }
        this.status = Status.FINISHED;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        this.cancelled = true;
        // Returns false before execute or once the future has completed, though the flag is set
        // either way.
        return this.future != null && this.future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }
}
