/*
 * JUnit tests fix SIOFile's behaviour on files in a fresh temporary folder: check creates a
 * missing file without truncating an existing one, printLine appends the text plus a space and
 * newline, checkDelete empties the file past a byte cap, dump empties it, finish keeps its
 * content, and a missing folder or file raises FileNotFoundException.
 */
package cbp.double0negative.xServer.IO;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SIOFileTest
{
    /**
     * The rule gives each test its own empty folder, removed afterwards, so every test can reuse
     * the name log.txt.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File file(String name)
    {
        return new File(tmp.getRoot(), name);
    }

    private String text(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void checkCreatesMissingAndKeepsExisting() throws Exception
    {
        File f = file("log.txt");
        SIOFile sio = new SIOFile(f.getPath());
        sio.check();
        assertTrue(f.exists());
        sio.printLine("x");
        sio.check();
        // The second check must not truncate; a single printLine of "x" leaves three bytes: x,
        // space, newline.
        assertEquals("x \n", text(f));
    }

    @Test
    public void printLineAppendsAndReadReadsBack() throws Exception
    {
        File f = file("log.txt");
        SIOFile sio = new SIOFile(f.getPath());
        sio.printLine("a");
        sio.printLine("b");
        // Each one-character line takes three bytes, so six bytes hold exactly both lines.
        byte[] buf = new byte[6];
        sio.read(buf);
        assertEquals("a \nb \n", new String(buf));
        assertEquals("log.txt", sio.getFileName());
        assertEquals(f.getPath(), sio.getFilePath());
        assertTrue(sio.getFileFreeSpace() > 0);
    }

    @Test
    public void checkDeleteEmptiesOnlyOverCap() throws Exception
    {
        File f = file("log.txt");
        SIOFile sio = new SIOFile(f.getPath());
        sio.printLine("abc");
        // The file holds 5 bytes; a cap of 5 keeps it and a cap of 4 empties it, so only a length
        // strictly above the cap clears it.
        sio.checkDelete(5);
        assertEquals("abc \n", text(f));
        sio.checkDelete(4);
        assertTrue(f.exists());
        assertEquals(0, f.length());
    }

    @Test
    public void dumpEmptiesAndFinishKeeps() throws Exception
    {
        File f = file("log.txt");
        SIOFile sio = new SIOFile(f.getPath());
        sio.printLine("a");
        sio.finish();
        assertEquals("a \n", text(f));
        sio.dump();
        assertTrue(f.exists());
        assertEquals(0, f.length());
    }

    @Test
    public void missingFolderOrFile() throws Exception
    {
        File f = new File(file("none"), "log.txt");
        SIOFile sio = new SIOFile(f.getPath());
        sio.check();
        // check does not create the missing parent folder, so the file stays absent and the
        // following write fails.
        assertFalse(f.exists());
        try
        {
            sio.printLine("a");
            fail();
        } catch (FileNotFoundException e)
        {
        }
        try
        {
            new SIOFile(file("gone.txt").getPath()).read(new byte[1]);
            fail();
        } catch (FileNotFoundException e)
        {
        }
    }
}
