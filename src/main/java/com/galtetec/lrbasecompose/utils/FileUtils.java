/*
 * File helpers for app storage: building internal, external and SD card paths, writing text,
 * clearing the files in a directory, and loading or saving JSON text. Each method catches its own
 * exceptions and reports failure through its return value: false, "", or nothing done.
 * getJsonFormFile checks what it read with isJsonObject and isJsonArray, so only text that parses
 * as a JSON object or array is returned.
 */
package com.galtetec.lrbasecompose.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存相关的一些
 */
public class FileUtils {

    /**
     * FileWriter is opened without append, so any existing content is replaced; the result is
     * false if anything throws.
     */
    public static boolean writerFile(File file, String content) {
        try {
            BufferedWriter w = new BufferedWriter(new FileWriter(file));
            w.write(content);
            w.flush();
            w.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Compares the text after the last dot, case-sensitively: "data.json" with "json" is true,
     * "data.JSON" is false. A name with no dot is compared whole, and a null format throws inside
     * the try and returns false.
     */
    public static boolean judgeFormat(String filename, String format) {
        try {
            if (TextUtils.isEmpty(filename)) {
                return false;
            }
            // The dot is escaped because split takes a regular expression, where a bare "." would
            // match every character.
            String[] arr = filename.split("\\.");
            if (arr.length > 0 && format.equals(arr[arr.length - 1])) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取应用内部存储路径
     *
     * @param context
     * @return
     */
    public static String getInsideFilePath(Context context) {
        try {
            return context.getFilesDir().getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取应用外部存储路径
     *
     * @param context
     * @param type    文件类型：Environment.DIRECTORY_MUSIC、Environment.DIRECTORY_PODCASTS、
     *                Environment.DIRECTORY_RINGTONES、Environment.DIRECTORY_ALARMS 等
     * @return
     */
    public static String getOutsideFilePath(Context context, String type) {
        // getExternalFilesDir may return null when external storage is unavailable; the
        // NullPointerException that follows is caught and "" is returned.
        try {
            context.getExternalFilesDir(type);
            return context.getExternalFilesDir(type).getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /***
     * 得到指定文件
     *
     * @param filename
     * @return
     */
    public static String getSDCardPath(String filename) {
        // Builds the path by string concatenation, so filename must be relative and the file is
        // not checked or created.
        return Environment.getExternalStorageDirectory() + "/" + filename;
    }

    /**
     * 删除 文件
     *
     * @param filepath
     */
    public static void deleteFiles(String filepath) {
        // Deletes only the direct children of the directory. If the path is not a directory,
        // listFiles returns null, and the exception from reading its length is caught and printed.
        try {
            File fileList = new File(filepath);
            File[] fileList_item = fileList.listFiles();
            if (fileList_item.length > 0) {
                int flength = fileList_item.length;
                for (int i = 0; i < flength; i++) {
                    fileList_item[i].delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取文件中的json字符串，不是json时返回空字符串
     *
     * @param dir
     * @param dname
     * @return
     */
    public static String getJsonFormFile(String dir, String dname) {
        // Returns "" when the file is missing, cannot be read, or does not parse as a JSON object
        // or array; lines are joined without separators, which JSON tolerates.
        String jsonStringData = "";
        try {
            StringBuffer sb = new StringBuffer();
            File sf = new File(dir, dname);
            if (!sf.exists()) {
                return jsonStringData;
            }
            BufferedReader br = new BufferedReader(new FileReader(sf));
            String readline = "";
            while ((readline = br.readLine()) != null) {
                sb.append(readline);
            }
            br.close();
            jsonStringData = sb.toString();
            if (isJsonObject(jsonStringData) || isJsonArray(jsonStringData)) {
                return jsonStringData;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 写入Json文本
     *
     * @param dir
     * @param dname
     * @param content
     * @return
     */
    public static boolean saveJsonToFile(String dir, String dname, String content) {
        // Missing parent directories are created first; the file at dir/dname is then overwritten
        // with content, and the result is true only if no exception was thrown.
        try {
            File pathfile = new File(dir);
            if (!pathfile.exists()) {
                pathfile.mkdirs();
            }
            FileWriter fwriter = new FileWriter(dir + "/" + dname);
            fwriter.flush();
            fwriter.write(content);
            fwriter.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否是json结构
     *
     * @param jsonString
     * @return
     */
    public static boolean isJsonObject(String jsonString) {

        // Validation is done by attempting a full parse; the parsed object is discarded.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否是json结构
     *
     * @param jsonString
     * @return
     */
    public static boolean isJsonArray(String jsonString) {
        // Same approach as isJsonObject, but the text must parse as an array, so "[1,2]" is true
        // and "{}" is false.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        if (TextUtils.isEmpty(jsonString))
            return false;
        try {
            JSONArray jsonObject = new JSONArray(jsonString);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
