/*
 * Reads text files and turns a metadata map into a JSON string; readFirstFileInDir picks one entry
 * of a directory and hands its path to readFileText.
 */
package com.miraro.chatbot.network;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

public class FileUtils {

    /**
     * Lines are appended with no separator, so line breaks vanish from the result; any
     * IOException, including a missing file, yields an empty string.
     */
    public static String readFileText(String filePath) {
        StringBuilder jsonText = new StringBuilder();
        try {
            FileInputStream fis = new FileInputStream(filePath);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = br.readLine()) != null) {
                jsonText.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return jsonText.toString();
    }

    public static String mapToJson(Map<String, Object> metadata) {
        JSONObject jsonObject = new JSONObject(metadata);
        return jsonObject.toString();
    }

    public static String readFirstFileInDir(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        String fileContent = "";
        String fileName = "";
        if (files != null && files.length > 0) {
            File firstFile = files[0];
            fileName = firstFile.getName();
        }
        // dirPath is joined to the name directly, so it must end with a path separator; an empty
        // or unreadable directory gives "" without reading anything.
        if (!MessageUtils.isBlank(fileName)) {
            fileContent = readFileText(dirPath + fileName);
        }
        return fileContent;
    }
}
