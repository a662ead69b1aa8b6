package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks on the calling thread. Tasks submitted while another one is running are
 * queued and run afterwards, the most recently queued first.
 */
public class SerialExecutor2 implements Executor {
  public ArrayList<Runnable> queue = new ArrayList<Runnable>();
  public boolean running = false;
 
  public SerialExecutor2() {
  }
 
  @Override
  public final void execute(Runnable command) {
    queue.add(command);
    if (!running) {
      while (!queue.isEmpty()) {
        Runnable toExecute = queue.remove(queue.size()-1);
        running = true;
        try {
          toExecute.run();
        } finally {
          running = false;
        }
      }
    }
  }
}
