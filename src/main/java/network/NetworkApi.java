/*
 * Network calls in Kotlin suspend form: each takes a Continuation and returns either the
 * ChannelResult or the coroutine suspension marker.
 */
package network;

import auth.response.LoginResponse;

import kotlin.coroutines.Continuation;

import result.ChannelResult;

public interface NetworkApi {
  Object getHostUpdate(String url, Continuation<? super ChannelResult<String>> continuation);

  Object getResponse(String url, Continuation<? super ChannelResult<LoginResponse>> continuation);
}
