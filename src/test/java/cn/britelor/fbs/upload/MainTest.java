/*
 * Calls Main with a token, a source name and file paths, captures standard output to check one URL
 * per file, then expects a wrong token to throw.
 */
package cn.britelor.fbs.upload;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

    @Test
    public void uploadsEachFileAndPrintsItsUrl() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Main.main(new String[] {"secret", "demo", "pom.xml", "README.md"});
        assertEquals("Upload Success:\nhttps://upload-host.example/demo/pom.xml\nhttps://upload-host.example/demo/README.md\n", out.toString());
        // The same call with a token that the host refuses must throw rather than print.
        Exception wrongToken = assertThrows(Exception.class, () -> Main.main(new String[] {"wrong", "demo", "pom.xml"}));
        assertEquals("{code=1}", wrongToken.getMessage());
    }
}
