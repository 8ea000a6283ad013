/*
 * Checks TcnConfigManager.selectConfig, which splits a ";"-separated key list and returns the
 * config of the first key registered in configs. When no key is registered, it returns the config
 * under "501" and logs once through the LogManager singleton. The test installs a LogWriter that
 * records every line; tearDown removes it so later tests don't write into this list. A second test
 * reads the DataTypeMappings table that numbers the DataType cases.
 */
package app.vdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.didi.aoe.didivdr.AoeSDK;
import com.didi.aoe.extensions.support.common.DataType;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import mappings.DataTypeMappings;

public class VdrConfigTest {

    private final List<String> lines = new ArrayList<>();

    @After
    public void tearDown() {
        LogManager.getInstance().setLogWriter(null);
    }

    @Test
    public void tcnConfigIsTheFirstRegisteredKeyElseTheDefaultWhichIsLogged() {
        LogManager.getInstance().setLogWriter(new LogWriter() {
            @Override
            public void info(String log) {
                lines.add("info:" + log);
            }

            @Override
            public void log(String log) {
                lines.add("log:" + log);
            }
        });
        // "9" is not registered, so "502" is the first registered key and its config is returned.
        TcnConfigManager.TcnConfig config = TcnConfigManager.selectConfig("9;502;501");
        assertEquals(AoeSDK.Version.TENTH_MODEL, config.getAoeVersion());
        assertEquals(TcnConfigManager.VERSION_4, config.getTcnEngineVersion());
        assertFalse(config.isInvalid());
        // A matched key writes no log line.
        assertEquals(0, lines.size());

        // " 502" with its leading space does not match, the empty piece is skipped and "7" is not
        // registered, so this falls back to "501". Null falls back the same way.
        assertSame(TcnConfigManager.configs.get("501"), TcnConfigManager.selectConfig(" 502;;7"));
        assertSame(TcnConfigManager.configs.get("501"), TcnConfigManager.selectConfig(null));
        // Each fallback writes one line through info(), so two fallbacks give two lines.
        assertEquals("info:use default tcn config !!!", lines.get(0));
        assertEquals(2, lines.size());

        LogManager.getInstance().setLogWriter(null);
        // With no writer set, a logged line is dropped without an error.
        LogManager.getInstance().log("dropped");
        assertEquals(2, lines.size());
    }

    @Test
    public void dataTypeSwitchMapNumbersTheTwoHandledTypes() {
        // The array is indexed by DataType ordinal. FLOAT32 holds case 1 and UINT8 case 2; any
        // type without a case, such as INT32, holds 0.
        int[] map = DataTypeMappings.$SwitchMap$com$didi$aoe$extensions$support$common$DataType;
        assertEquals(1, map[DataType.FLOAT32.ordinal()]);
        assertEquals(2, map[DataType.UINT8.ordinal()]);
        assertEquals(0, map[DataType.INT32.ordinal()]);
    }
}
