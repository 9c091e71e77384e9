package id.raldeto.guru.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for work off the main thread. Database writes share one thread, so they run in the
 * order they were handed in.
 */
public class AppExecutors {

    private final Executor mDiskIO = Executors.newSingleThreadExecutor();

    public Executor diskIO() {
        return mDiskIO;
    }
}
