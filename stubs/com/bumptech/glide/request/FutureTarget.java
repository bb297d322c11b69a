// Small working replacement for Glide's request future: get() does the work.
package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class FutureTarget<R> extends FutureTask<R> {
    public FutureTarget(Callable<R> work) {
        super(work);
    }

    /** Runs the work on this thread the first time; a failure throws ExecutionException. */
    @Override
    public R get() throws InterruptedException, ExecutionException {
        run();
        return super.get();
    }
}
