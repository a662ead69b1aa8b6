package com.quadarix.livesdk;

/** Which live data is active for the solution, as the live API answers it; read by no caller. */
class ActiveLiveDataModel {
}
