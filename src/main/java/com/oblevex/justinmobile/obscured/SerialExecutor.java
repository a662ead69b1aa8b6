/*
 * Executor that gives every task to one single-thread ExecutorService, so tasks run one at a time
 * on that thread in submission order.
 */
package com.oblevex.justinmobile.obscured;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor implements Executor {

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

}
