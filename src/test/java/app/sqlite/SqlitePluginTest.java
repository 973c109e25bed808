package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.FlutterException;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sqlite3_flutter_libs channel driven from the Dart side of the app's engine once MainApplication has started. */
@RunWith(RobolectricTestRunner.class)
public class SqlitePluginTest {
    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void aCallLoadsSqlite3OrAnswersTheLoadFailure() {
        DartSide dart = StartState.dart();
        // the handler loads the JVM's own libsqlite3: whether it can depends on this machine's library path
        boolean present = Arrays.stream(System.getProperty("java.library.path").split(File.pathSeparator))
                .anyMatch(dir -> new File(dir, System.mapLibraryName("sqlite3")).isFile());
        try {
            assertNull(dart.invokeMethod("sqlite3_flutter_libs", "doesnt_matter", null));
            assertTrue("loaded a library the path lacks", present);
        } catch (FlutterException e) {
            assertEquals(false, present);
            assertTrue(e.code, e.code.startsWith("java.lang.UnsatisfiedLinkError") && e.code.contains("sqlite3"));
        }
    }
}
