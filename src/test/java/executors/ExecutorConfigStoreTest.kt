/*
 * Checks the executor config store and the job wrappers. The config is fetched, written to shared
 * preferences under SP_CONFIG_NAME and read back key by key; a stored value of an unexpected type
 * makes the whole read fall back to the defaults. The wrappers turn Kotlin lambdas, Runnables and
 * Callables into jobs whose execute runs the code and hands back its value.
 */
package executors

import android.content.Context
import com.didi.sdk.the_one_executors.safeNumLargeThan0
import com.didi.sdk.the_one_executors.toCall
import com.didi.sdk.the_one_executors.toJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class ExecutorConfigStoreTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun configComesFromApolloIsSavedAndReadBack() {
        // No toggle for the executors: the defaults are fetched and saved.
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.fetchFromApollo())
        val prefs = app.getSharedPreferences(ExecutorConfigStore.SP_CONFIG_NAME, Context.MODE_PRIVATE)
        // A single hand-written key overrides its default on read.
        prefs.edit().putInt("io_max_size", 7).commit()
        assertEquals(7, ExecutorConfigStore.readFromPrefs(app).ioMaxSize)

        // Saving writes the defaults back over the 7, with the keep-alive stored as a Long of
        // 15000.
        ExecutorConfigStore.saveToPrefs(app)
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.readFromPrefs(app))
        assertEquals(15_000L, prefs.getLong("keep_alive_time", 0))
    }

    @Test
    fun aValueOfAnotherTypeGivesTheDefaults() {
        // Storing trace as a String, which the reader does not expect, discards even the valid
        // io_max_size of 9.
        app.getSharedPreferences(ExecutorConfigStore.SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
            .putInt("io_max_size", 9).putString("trace", "yes").commit()
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.readFromPrefs(app))
    }

    @Test
    fun wrappedJobsRunTheirCode() {
        val ran = ArrayList<String>()
        val lambda: () -> Unit = { ran.add("lambda") }
        lambda.toJob().execute()
        Runnable { ran.add("runnable") }.toJob().execute()
        assertEquals(listOf("lambda", "runnable"), ran)

        val sum: () -> Int = { 1 + 2 }
        assertEquals(3, sum.toCall().execute())
        assertEquals("done", Callable { "done" }.toCall().execute())

        // safeNumLargeThan0 swaps only a negative value for the fallback: -5 gives 30, while 0 and
        // 8 are kept.
        assertEquals(30, (-5).safeNumLargeThan0(30))
        assertEquals(0L, 0L.safeNumLargeThan0(30L))
        assertEquals(8L, 8L.safeNumLargeThan0(30L))
    }
}
