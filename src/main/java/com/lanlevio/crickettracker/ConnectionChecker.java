/*
 * Probes a URL on a background thread and reports whether it answered to a Handler. run() starts a
 * second thread that issues one HTTP GET and sets the responded flag if the call returns without
 * throwing. Meanwhile run() polls that flag every 100 ms until it is set or the timeout, in
 * milliseconds, is used up. It then sends message 1 to the handler if a response arrived and 0
 * otherwise.
 */
package com.lanlevio.crickettracker;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ConnectionChecker extends Thread { 
	DefaultHttpClient defaultclient;
	HttpGet request = null;
	HttpResponse response = null;
	String data = null;
	InputStream inputstream = null;
	BufferedInputStream bi = null;
	 /**
	  * Marked volatile so the polling loop sees the write made by the request thread.
	  */
	 volatile boolean responded = false;  
	 
	 private final Handler handler;
	 private final int timeout;
	 private final String url;

	public ConnectionChecker( Handler handler, int timeout, String url) {  
	 	this.handler = handler;
		this.timeout = timeout;
	 	this.url = url;
	} 
	
	 @Override 

	 public void run() { 
	 // Construct a Thread for making the connection attempt, that if it 
	 // succeeds, will set 'responded' to true. 
	 new Thread() { 
	  @Override 
	  public void run() { 
	   HttpGet requestForTest = new HttpGet(url);
	   try {
		    
	        new DefaultHttpClient().execute(requestForTest);
	        responded = true;
			
	        }
	        catch(Exception e)
			{
				e.printStackTrace();
			} 
	  }; 
	 }.start(); 
	 
	 // check every 100 milliseconds until the connection has been made
	 // or the timeout has passed
	 int i = 0;  
	 try {  
	  // i grows by 100 per pass, so a timeout of 3000 allows at most 30 sleeps before giving up.
	  while (!responded && i < timeout) {  
	   sleep(100);  
	   if (!responded ) {  
	    i += 100;  
	   }  
	  }  
	 } catch (InterruptedException e) {  
	 } finally {  
	  if (!responded) {  
	   handler.sendEmptyMessage(0);  
	  } else {  
	   handler.sendEmptyMessage(1);  
	  }  
	 }  
	} 
	}
