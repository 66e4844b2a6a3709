/*
 * Loads one sub-image of a Map on a background thread, caching decoded images by filename in a
 * table that all instances share. GetZoomImage, called from another thread, either applies a
 * cached image at once or stores the filename and sets the flags that run polls. run then asks a
 * request script over HTTP, reads the image from a second URL, puts it in map.sub_images[imageID]
 * and repaints, retrying after each failure with a longer wait.
 */
package GarroTor;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;

import javax.imageio.ImageIO;

//this class loads zoom animation frames asynchronously
class ZoomThread extends Thread {
	Map map;
	int imageID;
	volatile boolean new_image = false;
	/**
	 * Starts true, so run only polls until the first uncached request clears it.
	 */
	volatile boolean image_loaded = true;
	volatile String filename;
	byte [] byte_buffer = new byte[256000];
	static Hashtable image_table = new Hashtable();
	static int prev_image_table_flush_time = 0;

	public ZoomThread(Map _map,int _imageID){
    	super("ZoomThread");
    	map = _map;
    	imageID = _imageID;
	}

	public void GetZoomImage(String _filename){
		// Empties the whole cache once GetTime has advanced by at least 3600 since the last flush.
		if(Constants.GetTime() - prev_image_table_flush_time >= Constants.ZOOM_THREAD_FLUSH_PERIOD){
			//clean the table periodically
			image_table.clear();
			prev_image_table_flush_time = Constants.GetTime();
		}

		//hide a sub-map if blank filename
		if(_filename.equals("")){
			filename = "";
			// Marking the load finished stops run from retrying any earlier filename.
			image_loaded = true;
			return;
		}

		//is this image already loaded
		BufferedImage img = (BufferedImage) image_table.get(_filename);
		// A cache hit applies the image directly without touching the flags, so a load already
		// pending in run still continues.
		if(img != null){
			map.sub_images[imageID] = img;
			map.repaint();
		}else{
			filename = _filename;
			new_image = true;
			image_loaded = false;
		}
	}

	public void run(){

		//the time to wait between retries in a fail loop
		long retry_period = 0;

		while(true){

			//sleep to allow the current image_loaded value time to propagate to other threads
			//or be more pro-active about attempting to load previously failed files
			if(new_image || !image_loaded){

			}else{
				try{
					Thread.sleep(Constants.ZOOM_THREAD_SLEEP_MILLISECONDS); //sleep avoiding busy wait
				}catch(InterruptedException ex){
					GarroTor.Log("ZoomThread Insomnia");
				}
				continue;
			}

			//If we have fallen through to here because of a new image, then give it a couple of second
			//to see if it loads before resuming old image downloads
			if(new_image){retry_period = Constants.ZOOM_THREAD_RETRY_MILLISECONDS;}

			//looks like we have a new image to load
			new_image = false;
			// The request, the load and the cache all use this one name, even if GetZoomImage
			// changes filename meanwhile.
			String filename = this.filename;

			//try to load the image
			try{
				StringBuffer temp = new StringBuffer();
				//request file location of correct image
				temp.append("http://www.game-files.example/php/requestfile.php");
				temp.append("?d=zoommovies&f="); //specify file directory area and file path
				temp.append(filename);
				temp.append("&server_address=");
				temp.append(GarroTor.server_address);
				temp.append("&t=");
				temp.append(Constants.GetTime()); //throw in a time to ensure no caching
				URL url = new URL(temp.toString());
				InputStream is = url.openStream();
				BufferedReader input = new BufferedReader(new InputStreamReader(is));
				try{
					String buffer = input.readLine();
					buffer = input.readLine();
				}finally{
					input.close();
				}

				//load the file we have just been told to load
				temp = new StringBuffer();
				temp.append("http://www.game-files.example/zoommovies/");
				temp.append(filename);
				temp.append("?t=");
				temp.append(Constants.GetTime()); //throw in a time to ensure no caching
				url = new URL(temp.toString());
				BufferedImage img = ImageIO.read(url);
				// A null image throws nothing, so image_loaded stays false and run sleeps the
				// unchanged retry_period before trying again.
				if(img != null){
					map.sub_images[imageID] = img;
					map.repaint();
					image_table.put(filename,img);
					//if no new image has been requested by another thread
					//then signal that we have finished this animation
					if(!new_image) image_loaded = true;
				}
			}catch(Exception ex){
				//wait a little longer before each further retry
				retry_period += Constants.ZOOM_THREAD_RETRY_MILLISECONDS;
			}
			// A new request resets the wait to 1000 ms, and each exception adds 1000, so two
			// failures in a row give waits of 2000 ms and then 3000 ms.
			if(!image_loaded){
				try{
					Thread.sleep(retry_period); //sleep the time specified by retry length before trying to load again
				}catch(InterruptedException ex){
					GarroTor.Log("ZoomThread Insomnia");
				}
			}
		}
	}
}
