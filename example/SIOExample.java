/*
 * Command-line demo: the arguments are a file path, a byte cap, then lines to append; afterwards
 * it prints the whole file back, followed by its name, path and free space.
 */
import cbp.double0negative.xServer.IO.SIOFile;
import java.io.File;

public class SIOExample
{
    public static void main(String[] args) throws Exception
    {
        SIOFile sio = new SIOFile(args[0]);
        sio.check();
        sio.checkDelete(Long.parseLong(args[1]));
        for (int i = 2; i < args.length; i++)
        {
            sio.printLine(args[i]);
        }
        sio.finish();

        // The buffer is sized to the file's length after writing, so read fills it with the full
        // content.
        byte[] buf = new byte[(int) new File(args[0]).length()];
        sio.read(buf);
        System.out.print(new String(buf));
        System.out.println(sio.getFileName() + " " + sio.getFilePath() + " " + sio.getFileFreeSpace());
    }
}
