/*
 * Regenerates R.java into target by running aapt on the manifest and resources, then checks that
 * each public field of each nested class in the compiled R appears in that output with the same
 * value.
 */
package ru.ixtania.mobile.shaurmapokoleniy6004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesEachResourceTheIdInR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // A nonzero aapt exit code fails the test before the missing or stale file is read.
        assertEquals(0, aapt.waitFor());
        String r = Files.readString(Path.of("target/R.java"));
        assertTrue(r.contains("package " + BuildConfig.APPLICATION_ID + ";"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field id : type.getFields()) {
                // A field named icon holding 0x7f020000 must appear as " icon=0x7f020000;"; the
                // field name is the failure message.
                assertTrue(id.getName(), r.contains(String.format(" %s=0x%08x;", id.getName(), id.getInt(null))));
            }
        }
    }
}
