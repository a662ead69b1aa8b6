/*
 * A Stateful step, typed by a StatefulTask, whose single execute method may throw any exception.
 */
package com.oblevex.justinmobile.obscured;

public interface ExecutableStep<C extends StatefulTask> extends Stateful {
  public void execute() throws Exception;
}
