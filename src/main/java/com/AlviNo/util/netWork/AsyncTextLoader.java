/*
 * Downloads the text body of a URL on a background pool and delivers the result or the failure to
 * a callback through a Handler. asyncLoadStringFromUrl submits a task that runs loadStringFromUrl,
 * then posts either textLoaded or textLoadedError to the handler. Because the Handler is built
 * with no Looper argument, it binds to the thread that constructs the loader, and both callbacks
 * run on that thread.
 */
package com.AlviNo.util.netWork;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTextLoader {

    

    /**
     * A fixed pool of two threads, so at most two downloads run at once and any further requests
     * wait in the pool's queue.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(2);
   
    /**
     * The no-argument Handler uses the current thread's Looper, so the loader must be constructed
     * on a thread that has one, such as the main thread, or construction throws.
     */
    private final Handler handler = new Handler();
    
    public interface TextCallback {
        void textLoaded(String text);
        void textLoadedError(Exception e);
    }
    
    
   
    
    /**
     * Returns null in every case; the text arrives only through the callback. If callback is null,
     * the download still runs but its result or error is dropped.
     */
    public String asyncLoadStringFromUrl(Context context, final String url, final TextCallback callback)
    {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final String text = loadStringFromUrl(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {                       	
                            if (callback != null)
                            {
                            	
                            	callback.textLoaded(text);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Report error
                	if (callback != null)
                	{
                		
                		// The error callback is posted through the handler too, so textLoadedError
                		// runs on the same thread as textLoaded.
                		handler.post(new Runnable() {
                			@Override
                			public void run() {
                				callback.textLoadedError(e);
                			}
                		});
                	}
                }
            }
        });
        
        return null;
    }
    
    /**
     * Reads the body as UTF-8 line by line and ends every line with "\n", so a body of "a\r\nb"
     * comes back as "a\nb\n" and an empty body comes back as "".
     */
    private String loadStringFromUrl(String httpsURL)
            throws IOException
    {
       
    	String string = null;
    	URL myurl = new URL(httpsURL);
        HttpURLConnection con = (HttpURLConnection) myurl.openConnection();
        InputStream ins = con.getInputStream();
        try {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(ins, "UTF-8"), 8);
        StringBuilder sb = new StringBuilder();
        
        String line = null;
        while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
        }
       string = sb.toString(); 
       // If reading throws, the exception goes to the caller after the stream is closed.
       reader.close();
        } finally {
       // Runs whether or not reading threw, so the input stream is closed on both paths.
       ins.close();
        }
        
        
        
      return string;
    }
	
   
   
}
