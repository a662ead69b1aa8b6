package com.oblevex.justinmobile.obscured;

import androidx.annotation.NonNull;

class ConnectingLeaveCallback implements StateAction<LabeledRecord> {
  public ConnectingLeaveCallback() {
  }

  @Override
  public final void execute(@NonNull final LabeledRecord stateMachine) throws Exception {
    // nothing to do when leaving the connecting state
  }
}
