package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * What the audio recorder service is told of the app's business: the managers it watches, each
 * with the listener that hears its changes.
 */
public interface AudioRecordServiceConfig {

    interface AudioRecordBizManagers {

        interface BizPassportManager {
            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean loggedIn);
            }
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener {
                void onOnlineStateChanged(boolean online);
            }
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener {
                void onOrderStateChanged(String orderId, int state);
            }

            interface TravelServingStateChangedListener {
                void onServingStateChanged(boolean serving);
            }
        }

        interface TtsService {
            interface TtsListener {
                void onTtsStateChanged(boolean speaking);
            }
        }
    }
}
