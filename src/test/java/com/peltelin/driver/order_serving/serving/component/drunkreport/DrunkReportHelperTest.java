/*
 * Runs the drunk-driving report helper's two requests against the BackEndHost rule's server and
 * checks what reaches the callbacks. Info collects the question from requestWhenWaitPassenger, and
 * Report records whether reportTripInfoPage succeeded or failed; both implement Done, so await can
 * idle until either arm fired, for up to 10 s. The first test also expects the success broadcast
 * and a failure when the same question is reported twice; the second covers an empty question id,
 * an unknown order and a stopped server.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import testutil.BackEndHost;


/** Drunk-driving report and report info, through the request layer to the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrunkReportHelperTest {

    /**
     * The rule owns the server; this only keeps the application so its sent broadcasts can be
     * read.
     */
    private Application app;
    @Rule
    public final BackEndHost host = new BackEndHost();

    @Before
    public void startBackEnd() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theQuestionIsFetchedAndAnsweredOnceWithTheSuccessBroadcast() {
        Info info = new Info();
        // requestWhenWaitPassenger is reached through Companion, while reportTripInfoPage is
        // called as a static.
        DrunkReportHelper.Companion.requestWhenWaitPassenger("O3001", info);
        await(info);
        assertEquals("Q-DRUNK-1", info.data.questionId);

        Report report = new Report();
        DrunkReportHelper.reportTripInfoPage("O3001", info.data.questionId, "1", report);
        await(report);
        assertTrue(report.succeeded);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast must be the success action.
        assertEquals(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED, sent.get(sent.size() - 1).getAction());

        Report again = new Report();
        // Same order and question a second time is expected to fail.
        DrunkReportHelper.reportTripInfoPage("O3001", info.data.questionId, "1", again);
        await(again);
        assertTrue(again.failed);
    }

    @Test
    public void emptyArgumentsUnknownOrdersAndTransportErrorsFail() {
        Report empty = new Report();
        // An empty question id fails at once: there is no await, yet failed is already set.
        DrunkReportHelper.reportTripInfoPage("O3001", "", "1", empty);
        assertTrue(empty.failed);

        Info unknown = new Info();
        DrunkReportHelper.Companion.requestWhenWaitPassenger("O9999", unknown);
        await(unknown);
        // Order "O9999" is unknown to the server, so the info request fails.
        assertTrue(unknown.failed);

        // After the server stops, the request fails in transport.
        host.stop();
        Report offline = new Report();
        DrunkReportHelper.reportTripInfoPage("O3001", "Q-DRUNK-1", "2", offline);
        await(offline);
        assertTrue(offline.failed);
    }

    /**
     * Lets await poll either callback type through one method.
     */
    interface Done {
        boolean done();
    }

    static final class Report extends DrunkReportHelper.TripInfoPageReportCallback implements Done {
        /**
         * volatile so writes made on the callback's thread are seen by the polling loop.
         */
        volatile boolean succeeded;
        volatile boolean failed;

        @Override
        public void onReportSucceed(DrunkReportResult.Data data) {
            // super still runs, so the base class's success handling is kept.
            super.onReportSucceed(data);
            succeeded = true;
        }

        @Override
        public void onReportFailed() {
            failed = true;
        }

        @Override
        public boolean done() {
            return succeeded || failed;
        }
    }

    static final class Info implements DrunkReportHelper.RequestReportInfoCallback, Done {
        /**
         * A non-null data marks the info request as done.
         */
        volatile DrunkReportInfo.Data data;
        volatile boolean failed;

        @Override
        public void onRequestSucceed(DrunkReportInfo.Data data) {
            this.data = data;
        }

        @Override
        public void onRequestFailed() {
            failed = true;
        }

        @Override
        public boolean done() {
            return data != null || failed;
        }
    }

    /**
     * Idles until done returns true or 10,000 ms pass.
     */
    private static void await(Done callback) {
        BackEndHost.idleUntil("the callback", 10_000, callback::done);
    }
}
