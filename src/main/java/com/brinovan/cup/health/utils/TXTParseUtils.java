/*
 * Writes and reads UTF-8 ".txt" files. writeTextFile checks its arguments, makes sure the file
 * exists through ensureFileExists, which in turn calls ensureDirectoryExists to create missing
 * parent folders, and then writes through a buffered UTF-8 writer. readTextFile leaves reading
 * lines to FileIOUtils. Both methods reject paths that do not end in ".txt".
 */
package com.brinovan.cup.health.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * 文本文件解析
 */
public class TXTParseUtils {

    /**
     * 文本文件默认编码
     */
    private static final String fileEncoding = "UTF-8";

    /**
     * 写入文件
     *
     * @param filePath  文件路径
     * @param content   内容
     * @param isContine 是否追写
     * @return 是否成功
     */
    public static boolean writeTextFile(String filePath, String content, boolean isContine) {
        // The extension check is case-sensitive, so "a.TXT" returns false. A null content is
        // rejected, but an empty string is still written.
        if (TextUtils.isEmpty(filePath) || !filePath.endsWith(".txt") || content == null) {
            return false;
        }
        File file = new File(filePath);
        if (!ensureFileExists(file)) {
            return false;
        }
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bufferedWriter = null;
        FileOutputStream fileOutputStream = null;
        try {
            // When isContine is true the content is appended to the file; when false the file is
            // truncated first.
            fileOutputStream = new FileOutputStream(file, isContine);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, fileEncoding);
            bufferedWriter = new BufferedWriter(outputStreamWriter);
            // A line break is written before the content. A new file therefore starts with an
            // empty line, and appended writes end up on separate lines.
            bufferedWriter.newLine();
            bufferedWriter.write(content);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (bufferedWriter != null) {
                    // Closing the BufferedWriter flushes its text and closes the streams beneath
                    // it. An IOException at this point is only printed, and the method still
                    // reaches the return of true.
                    bufferedWriter.close();
                }
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * 读取文件,以列表的形式返回各行文本
     *
     * @return 各行文本
     */
    public static List<String> readTextFile(String filePath) {
        // A path without the ".txt" ending returns null, not an empty list.
        if (!filePath.endsWith(".txt")) {
            return null;
        }

        File file = new File(filePath);
        List<String> lines = FileIOUtils.readFile2List(file, fileEncoding);

        return lines;
    }

    /**
     * 创建文件，包括如果目录不存在，那么会先创建相关目录
     * <p>
     *
     * @return 创建结果true：成功 false：失败
     */
    private static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing path counts as success only if it is a regular file, so a directory with
            // that name gives false.
            return file.isFile();
        }
        // A bare name such as "a.txt" has no parent File, so ensureDirectoryExists gets null and
        // the write returns false.
        if (!ensureDirectoryExists(file.getParentFile())) {
            return false;
        }
        try {
            // createNewFile returns false if the file already exists by this point.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * <p>
     * 保证目录存在，如果不存在则新建
     *
     * @param folder 目录
     * @return 是否成功
     */
    private static boolean ensureDirectoryExists(File folder) {
        if (folder == null) {
            return false;
        }
        // mkdirs creates every missing ancestor folder. An existing path that is a plain file
        // returns false.
        return folder.exists() ? folder.isDirectory() : folder.mkdirs();
    }

}
