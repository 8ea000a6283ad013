package app.net;

import com.didi.drivingrecorder.net.http.BaseResponse;

/** Told of every answer that a BaseCallback or DataCallback receives (CommonParams.addListener). */
public interface ResponseListener {
    void onResponse(BaseResponse response);
}
