/*
 * Fetches chat-bot content files (AIML story/FAQ files, FAQ and operator-mode JSON files, and
 * videos) from a server into per-language folders under the SDK directory, and prunes stale
 * copies. Each ensure method checks the local copy first and only then calls a download method,
 * which starts a new thread that runs fetchTextToFile or fetchBinaryToFile. Both fetch methods are
 * static synchronized, so they share the class lock and only one download of any kind writes at a
 * time. Results reach the caller through a Callback on the worker thread, with onFailure(null) on
 * any error.
 */
package com.miraro.chatbot.network;

import android.os.Build;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.model.DownloadVideoInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.fusesource.mqtt.client.Callback;

public class DownloadUtil {

	/**
	 * Splits url at its first '.' and inserts a marker before it, so "bot.aiml" becomes
	 * "bot_story.aiml" or "bot_faq.aiml", and "v2.bot.aiml" becomes "v2_faq.bot.aiml"; a non-blank
	 * url must contain a '.', otherwise substring receives -1 and throws. A blank url yields an
	 * empty name.
	 */
	public static String buildAimlFileName(String url,boolean isStory){
		String fileName = "";

		if(!MessageUtils.isBlank(url)){
			String prefix = url.substring(0,url.indexOf("."));
			String suffix = url.substring(url.indexOf("."),url.length());

			if(isStory){
				fileName = prefix+"_story" + suffix;
			}else{
				fileName = prefix+"_faq" + suffix;
			}
		}

		return fileName;
	}

	/**
	 * Keeps only the file named url in json/faq/<current language> and deletes every other regular
	 * file there; subdirectories are left alone.
	 */
	public static void deleteOldFaqFiles(String url){
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir))
			return;
		String currentLang = ElvaSettings.getInstance().getLanguage();

		String dirStr = dir + "json/faq/" +currentLang;
		System.out.println("Elva ABDownloadUtil OldFaqFile:" + dirStr);

		File downloadDir = new File(dirStr);

		File[] filesList = downloadDir.listFiles();
		if(filesList != null && filesList.length > 0){
			for(int i=0; i<filesList.length; i++){
				if(!url.equals(filesList[i].getName())){
					if(filesList[i] != null && filesList[i].isFile()){
						if(filesList[i].delete()){
							System.out.println("Elva ABDownloadUtil deleteOldFaqFile:"+filesList[i].getName());
						}
					}
				}
			}
		}
	}

	public static void deleteOldAimlFiles(String storyurl,String faqurl){
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir))
			return;
		String currentLang = ElvaSettings.getInstance().getLanguage();

		String dirStr = dir + "aiml/"+currentLang;

		File downloadDir = new File(dirStr);

		// listFiles returns null when the folder does not exist or cannot be read, which the null
		// check turns into a no-op.
		File[] filesList = downloadDir.listFiles();

		if(filesList != null && filesList.length > 0){
			for(int i=0; i<filesList.length; i++){
				String name = filesList[i].getName();
				System.out.println("Elva ABDownloadUtil deleteOldAimlFile:"+name);
				// The current story and FAQ files are skipped first, so only older copies reach
				// the delete branches.
				if(storyurl.equals(name))
					continue;
				if(faqurl.equals(name))
					continue;
				if(filesList[i] != null && filesList[i].isFile()){
					String fileName = filesList[i].getName();
					boolean isStory = fileName.contains("_story");
					boolean isFaq = fileName.contains("_faq");

					// A stale "_story" file is removed only when a new story url was given, and a
					// stale "_faq" file only when a FAQ url was given; files without either marker
					// are kept.
					if(!MessageUtils.isBlank(storyurl) && isStory){
						if(filesList[i].delete()){
							System.out.println("Elva ABDownloadUtil deleteOldAimlFile:删除story旧文件成功!");
						}
					}else if(!MessageUtils.isBlank(faqurl) && isFaq){
						if(filesList[i].delete()){
							System.out.println("Elva ABDownloadUtil deleteOldAimlFile:删除faq旧文件成功!");
						}
					}
				}
			}
		}
	}

	/**
	 * The story url wins over the FAQ url, and either way the local file is looked up and saved
	 * under storyAppId, not under the url. The callback is not called when the SDK directory is
	 * blank, when both urls are blank, or when the folder cannot be created.
	 */
	public static void ensureAimlFile(String downloadPath,String storyurl,String faqurl,String storyAppId,Callback<Void> cb){
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			// Clears the bot's ready flag so callers can tell that no AIML could be loaded.
			AliceBotHelper.ready = false;
			return;
		}

		dir = dir +"aiml/"+ElvaSettings.getInstance().getLanguage();
		File dirObj = new File(dir);
		if(dirObj.exists()){
			if(!MessageUtils.isBlank(storyurl)){
				if(fileExists(dirObj + "/" + storyAppId)){
					cb.onSuccess(null);
				}else{
					downloadAimlFile(downloadPath,storyurl,storyAppId,cb);
				}
			}else if(!MessageUtils.isBlank(faqurl)){
				if(fileExists(dirObj + "/" + storyAppId)){
					cb.onSuccess(null);
				}else{
					downloadAimlFile(downloadPath,faqurl,storyAppId,cb);
				}
			}
		}else{
			if(dirObj.mkdirs()){
				if(!MessageUtils.isBlank(storyurl)){
					downloadAimlFile(downloadPath,storyurl,storyAppId,cb);
				}else if(!MessageUtils.isBlank(faqurl)){
					downloadAimlFile(downloadPath,faqurl,storyAppId,cb);
				}
			}
		}
	}

	private static void downloadAimlFile(String downloadPath,String url,final String currentStoryAppId,final Callback<Void> cb){
		// Remote path is <downloadPath>/AIML/<appId>/<url>, while the local name is the story app
		// id passed in.
		final String downloadUrl = downloadPath + "/AIML/"+ ElvaSdk.getInstance().getSdkConfig().getAppId()+"/"+url;

		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			return;
		}

		String dirUrl = dir + "aiml/"+ElvaSettings.getInstance().getLanguage();
		System.out.println("Elva ABDownloadUtil downloadAimlFile:" + dirUrl);
		final File dirObj = new File(dirUrl);

		// The network call runs on its own thread, so cb fires on that thread rather than the
		// caller's.
		Thread thread = new Thread(){
			public void run(){
				DownloadUtil.fetchTextToFile(downloadUrl, dirObj, currentStoryAppId, cb);
			}
		};
		thread.start();
	}

	private static void downloadFaqFile(String downloadPath,final String url,final Callback<Void> cb){
		// Remote path is <downloadPath>/FAQ/<appId>/<url>; the file is saved in
		// json/faq/<language> under the same url name.
		final String downloadUrl = downloadPath + "/FAQ/"+ ElvaSdk.getInstance().getSdkConfig().getAppId()+"/"+url;

		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			return;
		}

		String dirUrl = dir + "json/faq/"+ElvaSettings.getInstance().getLanguage();
		System.out.println("Elva ABDownloadUtil downloadFaqFile:" + dirUrl);
		final File dirObj = new File(dirUrl);

		Thread thread = new Thread(){
			public void run(){
				DownloadUtil.fetchTextToFile(downloadUrl, dirObj, url, cb);
			}
		};
		thread.start();
	}
	/**
	 * Reads a map persisted as "videoinfo" in the video folder and returns the byte size recorded
	 * for url, or 0 when the map or entry is missing.
	 */
	private static long getDownloadedVideoSize(String videoPath,String url){

		HashMap<String, DownloadVideoInfo> temp = (HashMap<String, DownloadVideoInfo>) MediaUtils.readObjectFromFile(videoPath, "videoinfo");
		if(temp != null && temp.size() > 0){
			DownloadVideoInfo info = temp.get(url);
			if(info != null)
				return info.getDownloadVideoSize();
		}

		return 0;
	}

	/**
	 * Returns true only when url is in the saved "down_video_names" set and a complete copy is
	 * already on disk; in that case cb is not called. Otherwise a download starts and false is
	 * returned.
	 */
	public static boolean downloadVideoIfListed(String downloadPath,String url,final Callback<Long> cb) {
		Set<String> temp = PrefsStore.getStringSet("down_video_names");
		boolean needContinue = false;
		if(temp != null && temp.size() > 0){
			for(String name:temp){
				if(!MessageUtils.isBlank(name)){
					if(name.equals(url)){
						needContinue = true;
					}
				}
			}
		}
		if(needContinue){
			return ensureVideoFile(downloadPath,url,cb);
		}else{
			DownloadUtil.downloadVideoFile(downloadPath,url,cb);
			return false;
		}
	}

	/**
	 * Same pruning as deleteOldFaqFiles, applied to the json/faqop/<language> folder.
	 */
	public static void deleteOldFaqOpFiles(String url){
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();

		if (MessageUtils.isBlank(dir))
			return;
		String currentLang = ElvaSettings.getInstance().getLanguage();

		String dirStr = dir + "json/faqop/" +currentLang;
		System.out.println("Elva ABDownloadUtil OldFaqOPFile:" + dirStr);

		File downloadDir = new File(dirStr);

		File[] filesList = downloadDir.listFiles();
		if(filesList != null && filesList.length > 0){
			for(int i=0; i<filesList.length; i++){
				if(!url.equals(filesList[i].getName())){
					if(filesList[i] != null && filesList[i].isFile()){
						if(filesList[i].delete()){
							System.out.println("Elva ABDownloadUtil deleteOldFaqOPFile:"+filesList[i].getName());
						}
					}
				}
			}
		}
	}

	private static void downloadFaqOpFile(String downloadPath,final String url,final Callback<Void> cb){
		// Remote path uses the "OPerMode" segment, and the file lands in json/faqop/<language>
		// under the url name.
		final String downloadUrl = downloadPath + "/OPerMode/"+ ElvaSdk.getInstance().getSdkConfig().getAppId()+"/"+url;

		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			return;
		}
		String dirUrl = dir + "json/faqop/"+ElvaSettings.getInstance().getLanguage();
		System.out.println("Elva ABDownloadUtil downloadFaqOPFile:" + dirUrl);
		final File dirObj = new File(dirUrl);

		Thread thread = new Thread(){
			public void run(){
				DownloadUtil.fetchTextToFile(downloadUrl, dirObj, url, cb);
			}
		};
		thread.start();
	}


	/**
	 * Downloads a text resource and writes it to destDir under currentFaqAppId, reporting
	 * onSuccess(null) after the whole body is written.
	 */
	private static synchronized void fetchTextToFile(String urlStr, File destDir, final String currentFaqAppId,final Callback<Void> cb){
		BufferedReader in = null;
		BufferedWriter out = null;
		HttpURLConnection connection = null;
		File destFile = null;

		try {
			// Below API level 21 the scheme is rewritten from https to http before connecting.
			if(Build.VERSION.SDK_INT < 21 && !MessageUtils.isBlank(urlStr) && urlStr.contains("https://")){
				urlStr = urlStr.replace("https://", "http://");
			}
			URL url = new URL(urlStr);
			connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            connection.setRequestProperty("contentType", "UTF-8");
            // the second Accept-Encoding value replaces the first
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Accept-Encoding", "gzip");

			connection.connect();
			String encode = connection.getContentEncoding();

			// A non-200 status is only logged; the body is still read and written.
			if (connection.getResponseCode() != 200) {
				System.out.println("Elva ABDownloadUtil downloadFile:" + connection.getResponseCode() + " "+ connection.getResponseMessage());
			}

			// The body is decoded through GZIPInputStream only when the server reports
			// Content-Encoding gzip.
			if(!MessageUtils.isBlank(encode) && encode.equals("gzip")){
				in = new BufferedReader(new InputStreamReader(new GZIPInputStream(connection.getInputStream())));
			}else{
				in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			}
			
			// resolveInDir rejects names that would escape destDir, which lands in the catch block
			// and onFailure.
			destFile = resolveInDir(destDir, currentFaqAppId);
			out = new BufferedWriter(new FileWriter(destFile));

			String line; 
	        // readLine strips each line ending and newLine writes the platform separator, so the
	        // saved file always ends with a newline even if the server's did not.
	        while ((line = in.readLine()) != null) {
	        	out.write(line);
	        	out.newLine();
	        	out.flush();
	        }
			
			if(cb != null){
				System.out.println("Elva ABDownloadUtil downloadFile:下载完成");
		        cb.onSuccess(null);
			}
        }catch(Exception e){
        	e.printStackTrace();
        	// A partly written file is deleted on any failure so a later fileExists check does not
        	// treat it as complete.
        	if(destFile != null){
        		destFile.delete();
        	}
        	if(cb != null){
        		cb.onFailure(null);
        	}
        }finally{
        	try {
        		if(out != null)
					out.close();
        		if(in != null)
        			in.close();
        		if(connection != null)
        			connection.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		
	}

	/**
	 * Unlike the text downloads, videoPath is passed as the full download URL and url only names
	 * the local file in the video folder.
	 */
	private static void downloadVideoFile(final String videoPath,final String url,final Callback<Long> cb){
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			return;
		}
		String dirUrl = dir + "video";
		System.out.println("Elva ABDownloadUtil downloadVideoFile:" + dirUrl);
		final File dirObj = new File(dirUrl);
		// The two branches start the same thread; the first only creates the folder first and
		// gives up silently if that fails.
		if (!dirObj.exists()) {
			if (!dirObj.mkdirs()) {
				return;
			}
			
        	Thread thread = new Thread(){
        		public void run(){
        			DownloadUtil.fetchBinaryToFile(videoPath, dirObj, url, cb);
        		}
        	};
        	thread.start();
		}else{
			Thread thread = new Thread(){		
        		public void run(){
        			DownloadUtil.fetchBinaryToFile(videoPath, dirObj, url, cb);
        		}
        	};
        	thread.start();
		}
	}
	
	/**
	 * Builds baseDir/name and throws IOException unless its canonical path lies strictly inside
	 * baseDir; with base /sdk/video, "a.mp4" passes, while "../x" resolves to /sdk/x and is
	 * rejected.
	 */
	private static File resolveInDir(File baseDir, String name) throws IOException {
		File file = new File(baseDir, name);
		String basePath = baseDir.getCanonicalPath();
		if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	/**
	 * Returns whether the path exists; any exception from File is swallowed and reported as false.
	 */
	public static boolean fileExists(String fullPath){
		boolean result = false;
		try {
			File file = new File(fullPath);
			result = file.exists();
			if(!result){
				return false;
			}else{
				return true;
			}
		} catch (Exception e) {}
		
		return result;
	}
	
	/**
	 * A cached video counts as valid only when its length equals the size recorded in videoinfo; a
	 * mismatched file is deleted, so with 5000 bytes recorded a 4096-byte file is removed and
	 * false returned.
	 */
	private static boolean isVideoFileValid(String saveDir,String fileUrl){
		boolean sign = false;
		File dir = new File(saveDir);
		if(dir.exists()){

			if(fileExists(dir + "/" + fileUrl)){
				File tempFile;
				try {
					tempFile = resolveInDir(dir, fileUrl);
				} catch (IOException e) {
					return false;
				}
				
				if(tempFile.length() == getDownloadedVideoSize(saveDir,fileUrl)){
					sign = true;
				}else{
					tempFile.delete();
				}
				
			}
		}
		return sign;
	}
	
	/**
	 * Streams the response body in 4 KB chunks to destDir under currentVideoAppId and reports the
	 * server's Content-Length to onSuccess.
	 */
	private static synchronized void fetchBinaryToFile(String urlStr,File destDir, final String currentVideoAppId,final Callback<Long> cb){
		OutputStream output = null;
		InputStream input = null;
		HttpURLConnection connection = null;

        try {
			if(Build.VERSION.SDK_INT < 21 && !MessageUtils.isBlank(urlStr) && urlStr.contains("https://")){
				urlStr = urlStr.replace("https://", "http://");
			}
			URL url = new URL(urlStr);
			connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setReadTimeout(30000);
			connection.setConnectTimeout(30000);
            // getContentLength is -1 when the server sends no length, and that value is passed to
            // the callback unchanged.
            long fileLength = connection.getContentLength();
			if (connection.getResponseCode() != 200) {
				System.out.println("Elva startDownloadVideoFile downloadFile:" + connection.getResponseCode() + " "+ connection.getResponseMessage());
			}
            input=connection.getInputStream();//返回从此打开的连接读取的输入流
            output=new FileOutputStream(resolveInDir(destDir, currentVideoAppId));//定义一个输出流
            byte[] data = new byte[1024*4];
            int i = -1;
            while((i=input.read(data))!= -1){
                output.write(data,0,i);
            }

			if(cb != null){
				System.out.println("Elva ABDownloadUtil downloadFile:下载完成");
		        cb.onSuccess(fileLength);
			}
        } catch (Exception e) {
			System.out.println("Elva ABDownloadUtil downloadFile:"+e.toString());
        	if(cb != null){
	        	cb.onFailure(null);
        	}
        } finally{  
            try {  
            	if(output!=null)
           		 output.close();  
                if (input!=null) {  
                    input.close();  
                }  
                if (connection != null) {
					connection.disconnect();
				}
            } catch (IOException e) {
               e.printStackTrace();
            }  
        }
	}
	
	/**
	 * Returns true without calling cb when a valid copy exists; otherwise starts a download and
	 * returns false, also returning false without a callback if the folder cannot be created.
	 */
	private static boolean ensureVideoFile(String videoPath,String url,final Callback<Long> cb) {
		boolean result = false;
		
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			return result;
		}
		
		dir = dir + "video";
		File dirFile = new File(dir);
		if(dirFile.exists()){
			boolean vaild = isVideoFileValid(dir,url);
			if(vaild){
				return true;
			}
		}else{
			if(!dirFile.mkdirs()){
				return result;
			}
		}

		//开始下载
		downloadVideoFile(videoPath,url,cb);
		return result;
	}

	/**
	 * When the FAQ file already exists, cb fires only if "isFirstinit" is false or the user's
	 * language differs from "sqliteFaqLanguage"; otherwise the method returns with no callback and
	 * no download.
	 */
	public static void ensureFaqFile(String downloadPath,String url,Callback<Void> cb) {

		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) {
			return;
		}
		dir = dir + "json/faq/"+ElvaSettings.getInstance().getLanguage();
		File dirFile = new File(dir);
		if(dirFile.exists()){
			if(fileExists(dirFile + "/" + url)){
				if(!PrefsStore.getBoolean("isFirstinit") ||	!MessageUtils.isEqual(ElvaSdk.getInstance().getUserInfo().getLanguage(),PrefsStore.getString("sqliteFaqLanguage"))){
					cb.onSuccess(null);
				}
				return;
			}
		}else{
			if(!dirFile.mkdirs()){
				return;
			}
		}
		
		//开始下载json文件
		downloadFaqFile(downloadPath,url,cb);
	}

	/**
	 * For an existing operator-mode file, cb fires only when the user's language differs from
	 * "sqliteFaqOPLanguage"; either way no download happens.
	 */
	public static void ensureFaqOpFile(String downloadPath,String url,Callback<Void> cb){
		String dir = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
		if (MessageUtils.isBlank(dir)) 
			return;
		
		dir = dir + "json/faqop/"+ElvaSettings.getInstance().getLanguage();
		File dirFile = new File(dir);
		if(dirFile.exists()){
			if(fileExists(dirFile + "/" + url)){
				if(!MessageUtils.isEqual(ElvaSdk.getInstance().getUserInfo().getLanguage(),PrefsStore.getString("sqliteFaqOPLanguage"))){
					cb.onSuccess(null);
				}
				return;
			}
		}else{
			if(!dirFile.mkdirs()){
				return;
			}
		}
		
		//开始下载
		downloadFaqOpFile(downloadPath,url,cb);
	}
}
