/*
 * Runs forever as a background reader, copying server characters into
 * GarroTor.event_data_buffer one at a time and signalling a disconnect on read errors and at
 * the end of the stream. Init supplies the reader and Reset removes it. With no reader, the
 * loop only sleeps.
 */
package GarroTor;

import java.io.BufferedReader;
import java.io.IOException;

class ListenThread extends Thread {
  private BufferedReader breader = null;

  /**
   * Initialize the thread
   */
  public ListenThread() {
    super("ListenThread");
  } // ListenThread()

  /**
   * Initialize the thread
   * @param _breader BufferedReader input stream
   */
  public void Init(BufferedReader _breader) {
    breader = _breader;
  } // Init()

   /**
   * Reset the thread
   */
  public void Reset() {
    breader = null;
  } // Reset()

  /**
   * Executed by thread
   */
  public void run() {
    char[] read_char = new char[1];

    // Listen for data from the server
    while (true) {
      try {
        // Do not allow events to be added to the data buffer while it is
        // being processed -- this could lead to problems.
        while (GarroTor.processing_events);
        if (breader != null) {
          while (breader.read(read_char, 0, 1) != -1) {
            GarroTor.event_data_buffer.append(read_char[0]);
          } // while reading characters
          // End of stream: the server closed the connection.
          breader=null;
          GarroTor.Disconnected();
        }
      } catch(IOException ioe) {
        GarroTor.Log("Exception reading from server");
        // Dropping the reader makes later passes skip reading until Init is called again.
        breader=null;
        GarroTor.Disconnected();
      }


      // Wait 0.10 seconds before listening again.
      try { Thread.sleep(Constants.LISTEN_THREAD_SLEEP_MILLISECONDS); }
      catch (InterruptedException e) { GarroTor.Log("ListenThread Insomnia"); }

    } // while true
  } // run()

} // ListenThread class
