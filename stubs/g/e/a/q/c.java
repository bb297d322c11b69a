// Small working replacement for Glide's request future under its shortened name: get() does the work.
package g.e.a.q;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class c<R> extends FutureTask<R> {
    public c(Callable<R> work) {
        super(work);
    }

    /** Runs the work on this thread the first time; a failure throws ExecutionException. */
    @Override
    public R get() throws InterruptedException, ExecutionException {
        run();
        return super.get();
    }
}
