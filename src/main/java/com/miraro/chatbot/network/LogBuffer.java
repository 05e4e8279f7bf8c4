package com.miraro.chatbot.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class LogBuffer {
	
	/**
	 * Newest entries are at the front. Static and unsynchronized, so shared by all callers.
	 */
	private static LinkedList<HashMap> logQueue = new LinkedList<HashMap>();
	private boolean enabled = false;


	private LogBuffer() {
		enabled = false;

	}

	private static class InstanceHolder {
		private final static LogBuffer instance = new LogBuffer();
	}

	public static LogBuffer getInstance()
	{
		return InstanceHolder.instance;
	}


	/**
	 * Does nothing; info-level messages are never buffered.
	 */
	public static void logInfo(String info) {
	}
	
	/**
	 * Buffers the entry, then also writes it to logcat and returns Log.e's result.
	 */
	public static int logError(String tag, String info) {
		addLog(Log.ERROR , tag , info);
		return Log.e(tag, info);
	}

	
	public void printIfEnabled(String info) {
		if (LogBuffer.getInstance().enabled) {
			System.out.println(info);
		}
	}
	
	/**
	 * clear the queue
	 */
	public static void clearLogs(){
		logQueue.clear();
	}
	
	/**
	 * Add a log to the buffer for sending out later.
	 * Once the buffer holds more than 100 entries, the oldest one is discarded.
	 * @param priority the log level
	 * @param tag the log tag
	 * @param message the log message
	 */
	private static void addLog(Integer priority, String tag, String message) {
		HashMap entry = new HashMap();
		entry.put("message", message);
		entry.put("level", priority);
		entry.put("tag", tag);
		addEntry(entry);
	}
	
	/**
	 * add an entry to the front of the log queue
	 * note: each entry maps "message", "level" and "tag"
	 * @param entry the log entry
	 */
	private static void addEntry(HashMap entry){
		// The size is checked before adding, so the queue can reach 101 entries. At 101, one is
		// removed and one is added, and the size stays at 101.
		if(logQueue.size() > 100){
			try{
				logQueue.removeLast();
			}catch(NoSuchElementException nsee){
				Log.d("ElvaLog","Exception No Such Element",nsee);
			}
		}
		logQueue.addFirst(entry);
	}
	
	/**
	 * get all the logs in the buffer and dequeue them
	 * @return an ArrayList of logs, or null when the buffer is empty
	 */
	public static ArrayList<HashMap> drainLogs(){
		// Returns null, not an empty list, when nothing is buffered.
		if(logQueue.size()==0) return null;
		
		ArrayList<HashMap> result = new ArrayList<HashMap>();
		int size = logQueue.size();
		
		for(int i = 0; i < size; i++){
			try{
				// Removes from the front, so the list is ordered newest first.
				result.add(logQueue.removeFirst());
			}catch(NoSuchElementException nsee){
				Log.d("ElvaLog","Exception No Such Element",nsee);
			}
		}
		
		logQueue.clear();
		
		return result;
	}
}
