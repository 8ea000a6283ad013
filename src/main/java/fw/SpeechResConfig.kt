/*
 * Reads the speech-resource download settings from the "Android_detect_res_download" experiment
 * through ExperimentTracker. The feature counts as enabled whenever that experiment exists. Its
 * resEnableTrack and resList parameters control tracking and supply the JSON list of DownloadModel
 * entries. parseList turns that JSON into a list and degrades to an empty list on blank or
 * malformed input.
 */
package fw

import android.text.TextUtils
import android.util.Log
import app.tracking.ExperimentTracker
import app.tracking.JsonParser
import app.tracking.Logger2
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {
    /**
     * json param config
     */
    const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    const val KEY_ENABLE_TRACK = "resEnableTrack"
    const val KEY_RES_LIST = "resList"

    fun isResDownloadEnabled(): Boolean =
        ExperimentTracker.hasExperiment(SPEECH_RES_CONFIG)

    /**
     * With a default of 1, tracking stays on when the parameter is absent; any other numeric value
     * turns it off.
     */
    fun isTrackEnabled(): Boolean =
        (ExperimentTracker.getExperimentParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number).toInt() == 1

    fun getDownloadList(): List<DownloadModel> {
        val resList = ExperimentTracker.getExperimentParam(
            SPEECH_RES_CONFIG,
            KEY_RES_LIST,
            ResListDefaults.defaultValue(),
        )
        // The anonymous TypeToken subclass keeps the generic List<DownloadModel> type for the
        // parser.
        val model = object : TypeToken<List<DownloadModel>>(){}.type
        return parseList<DownloadModel>(resList, model).also {
            Logger2.info("download res list:$it")
        }
    }

    fun <T> parseList(json: String?, type: Type): List<T> {
        // Null or empty JSON yields an empty list without calling the parser.
        if (TextUtils.isEmpty(json)) return arrayListOf()
        // A parse failure is logged with its stack trace, and a failure or a null result both give
        // an empty list.
        return kotlin.runCatching {
            JsonParser.parse<List<T>>(json, type)
        }.onFailure {
            Logger2.error("config json error:${Log.getStackTraceString(it)}")
        }.getOrNull() ?: arrayListOf()
    }
}
