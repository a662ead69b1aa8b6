package com.quadarix.livesdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// Callback invoked for the HTTP request used to retrieve the ActiveLiveDataModel.
final class ActiveLiveDataCallback implements Callback {
  final LiveDataApi api;
  final OnActiveLiveDataResultListener listener;

  /**
   * The listener receives null for a network failure, a non-2xx status, or a body that
   * parseActiveLiveDataModel cannot read.
   */
  ActiveLiveDataCallback( LiveDataApi api, OnActiveLiveDataResultListener listener ) {
    super();
    this.api = api;
    this.listener = listener;
  }

  // Fetching ActiveLiveDataModel has failed.
  @Override
  public void onFailure(Call call, IOException e) {
    listener.onDataReceived( null );
  }

  // There is a valid response for fetching ActiveLiveDataModel.
  @Override
  public void onResponse(Call call, Response response) throws IOException {
    if (response.isSuccessful()) {
      ActiveLiveDataModel activeLiveData = api.parseActiveLiveDataModel( response.body().string() );
      listener.onDataReceived( activeLiveData );
    } else {
      response.close();
      listener.onDataReceived( null );
    }
  }
}
