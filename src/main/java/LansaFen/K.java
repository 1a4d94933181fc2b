/*
 * Implements et. a(String, long) opens a file for writing at a position, and the two socket
 * methods do nothing. At position 0 an existing file is deleted and a new one opened. Otherwise
 * the file is renamed to a numbered backup, its first position bytes are copied back to path, and
 * the backup is deleted before the file is reopened and seeked.
 */
package LansaFen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketException;

public class K implements et
{

  /**
   * Shared by all instances; each backup takes the next number, e.g. data.bin0, then data.bin1.
   */
  static int a = 0;
  
  /**
   * Opens the file for writing at the given position; an existing file is
   * truncated to that position first.
   */
  public RandomAccessFile a(String path, long position)
      throws IOException
  {
    RandomAccessFile returnValue = null;
    File issuedFile = new File(path);
    if(position == 0L) {
      if(issuedFile.exists()) issuedFile.delete();
      returnValue = new RandomAccessFile(path, "rw");
    } else {
      if(issuedFile.exists()) {
        File backupFile = new File(path + (a++));
        issuedFile.renameTo(backupFile);
        FileInputStream inputStream = new FileInputStream(backupFile);
        FileOutputStream outputStream = null;
        try {
        outputStream = new FileOutputStream(path);
        byte[] buffer = new byte[4096];
        long written = 0L;
        for(boolean EOF = false, toPosition = false; !EOF && !toPosition;) {
          int readAmount = inputStream.read(buffer);
          if(readAmount == -1) EOF = true;
          else {
            int amountToWrite = readAmount;
            // Copying stops inside the read that reaches the position. With position 5000 and
            // 4096-byte reads, the second read writes 5000 - 4096 = 904 bytes. A file shorter than
            // position simply ends at EOF.
            if(amountToWrite + written >= position) // stop once the position is reached
              toPosition = true;
            if(toPosition == true) amountToWrite = (int)(position - written);
            outputStream.write(buffer, 0, amountToWrite);
            written += amountToWrite;
          }
        }
        } finally {
          // Closes the output, then the input, then deletes the backup, each in its own finally,
          // so a failure in one step still runs the next.
          try { if(outputStream != null) outputStream.close(); }
          finally { try { inputStream.close(); } finally { backupFile.delete(); } }
        }
      }
      // Also reached when no file existed; the seek can then place the pointer past the end of a
      // short or empty file.
      returnValue = new RandomAccessFile(path, "rw");
      returnValue.seek(position);
    }
    return returnValue;
  }


  /**
   * Returns without touching the socket, as does b(Socket, int) below.
   */
  public void a(Socket socket, int code) throws SocketException
  {

  }


  public void b(Socket socket, int code) throws SocketException
  {

  }


}
