/*
 * Extracts a zip archive, which may be password protected, into a directory using zip4j and skips
 * any entry whose resolved path falls outside that directory. It returns false for empty
 * arguments, a missing or invalid archive, or a zip4j error.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import android.text.TextUtils;

import com.cynos.sdk.boot.StringFog;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

@SuppressWarnings("ALL")
public class ZipHelper {

    /**
     * 解压功能，支持加密的压缩包
     */
    public boolean doUnArchiver(String zipFileString, String outPathString,
                                String zipPassword) {
        if (TextUtils.isEmpty(zipFileString) || TextUtils.isEmpty(outPathString)) {
            return false;
        }
        if (!new File(zipFileString).exists()) {
            return false;
        }
        try {
            ZipFile zipFile = new ZipFile(zipFileString);
            zipFile.setFileNameCharset(StringFog.decode(""));
            if (!zipFile.isValidZipFile()) {
                return false;
            }
            File destDir = new File(outPathString);
            if (!destDir.exists()) {
                // mkdir creates only the last path segment, not missing parents.
                destDir.mkdir();
            }
            if (zipFile.isEncrypted()) {
                // The password is applied only when the archive reports encryption.
                zipFile.setPassword(zipPassword.toCharArray());
            }
            for (int i = 0; i < zipFile.getFileHeaders().size(); i++) {
                FileHeader fileHeader = (FileHeader) zipFile.getFileHeaders().get(i);
                // Entries that resolve outside the target, such as ../x, are skipped without
                // failing the rest of the extraction.
                if (!isInsideDir(destDir, fileHeader.getFileName())) {
                    continue;
                }
                zipFile.extractFile(fileHeader, outPathString);
            }
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        }
        LogHelper.printI(StringFog.decode(""));
        return true;

    }

    private static boolean isInsideDir(File dir, String entryName) {
        if (entryName == null) {
            return false;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, entryName).getCanonicalPath();
            // Canonical paths resolve .. segments; appending the separator keeps a sibling such as
            // /out2 from counting as inside /out.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
