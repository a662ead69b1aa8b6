package com.oblevex.justinmobile.obscured;

import androidx.annotation.NonNull;

class IdleStateCallback implements StateAction<LabeledRecord> {
  public IdleStateCallback() {
  }

  @Override
  public final void execute(@NonNull final LabeledRecord stateMachine) throws Exception {
    // nothing to do when entering the idle state
  }
}
