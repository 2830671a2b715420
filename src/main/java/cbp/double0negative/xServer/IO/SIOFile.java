/*
 * Treats one path string as a plain text log. `check` creates the file if it is missing, and
 * `printLine` appends one line per call. `checkDelete` and `dump` empty the log by deleting and
 * recreating the file. Each method builds a new File or stream from the stored path, so no handle
 * stays open between calls.
 */
package cbp.double0negative.xServer.IO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SIOFile {

    /**
     * Path as given; a relative path resolves against the working directory.
     */
    private String file;

    public SIOFile(String file)
    {
        this.file = file;
    }

    public void check()
    {


        File f = new File(this.file);

        if(!f.exists())
        {
            System.out.println("[SIO] Creating file: " + f.getName());

            try {
                f.createNewFile();
                System.out.println("[SIO] File created succesfully!");
            } catch (IOException e) {
                System.out.println("[SIO] Error creating file: " + f.getName());
            }

        }else
        {
            System.out.println("[SIO] File: " + f.getName() + " Loaded successfully");
        }
    }

    public void printLine(String message) throws FileNotFoundException {

        // A message "hi" is written as "hi \n", encoded with the platform default charset.
        byte[] buf = (message + " \n").getBytes();

        // The true flag opens in append mode, so earlier lines are kept.
        FileOutputStream out = new FileOutputStream(this.file, true);

        try {
            out.write(buf);
            out.close();

        } catch (Exception e)
        {
        }


    }

    public String getFileName()
    {
        File f = new File(this.file);
        return f.getName();
    }

    public String getFilePath()
    {
        File f = new File(this.file);
        return f.getPath();
    }

    public long getFileFreeSpace()
    {
        File f = new File(this.file);
        // Bytes free on the partition holding this path; File.getFreeSpace gives 0 if the path
        // names no partition.
        return f.getFreeSpace();
    }

    public void finish() throws FileNotFoundException {

        FileOutputStream out = new FileOutputStream(this.file, true);

        try
        {
            out.flush();
            out.close();

        }catch (IOException e)
        {
            System.out.println("[SIO] Error finishing SIO.");
        }
    }

    /**
     * With maxSize 1000, a 1001-byte file is emptied, while a file of exactly 1000 bytes is kept.
     */
    public void checkDelete(long maxSize)
    {
        // recreate the file once it grows past the given size
        if (new File(this.file).length() > maxSize)
        {
            dump();
            check();
        }
    }

    public void dump()
    {
        File f = new File(this.file);
        f.delete();
        // Recreates an empty file at the same path.
        check();

    }

    public void read(byte[] buf) throws IOException
    {
        FileInputStream in = new FileInputStream(this.file);
        try
        {
            // One read call fills at most buf.length bytes from the start of the file, and it may
            // fill fewer.
            in.read(buf);
        } finally
        {
            in.close();
        }
    }
}
