/*
 * Static helpers for local file work: writing and reading whole files as bytes or text, deleting
 * file trees, turning a file or content Uri into a filesystem path, saving a bitmap as JPEG, and
 * keeping a persistent random device id. The device id helper builds on the others: it picks a
 * directory from the external storage state, reads the stored id through readFile and writes a
 * fresh one through saveFile. Most failures are printed and swallowed, so callers see null, an
 * empty result or nothing rather than an exception.
 */
package com.torvator.user.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class FileUtil {
    /**
     * Gives the decimal text of the absolute hash code of a random UUID, a short numeric string
     * rather than the 36-character UUID form.
     */
    public static String getRandomName() {
        return Math.abs(UUID.randomUUID().hashCode()) + "";
    }

    /**
     * True only when the state equals MEDIA_MOUNTED; a read-only mount reports a different state
     * and counts as no card.
     */
    public static boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes a single file, or, for a directory, deletes each file inside it and recurses into
     * subdirectories; the directories themselves are not removed here. Child paths are built by
     * appending the name straight to filePath, so a directory path must end with a separator, e.g.
     * "/a/b/" plus "c.txt" gives "/a/b/c.txt"; the recursive call adds that separator itself.
     */
    public static void deleteFolderOrFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // 判断是否为文件夹
        if (!file.isDirectory()) {
            file.delete();
        } else if (file.isDirectory()) {
            String[] tmpFile = file.list();
            for (int i = 0; i < tmpFile.length; i++) {
                File tmp = new File(filePath + tmpFile[i]);
                if (!tmp.isDirectory()) {
                    tmp.delete();
                } else if (tmp.isDirectory()) {
                    deleteFolderOrFile(filePath + tmpFile[i] + File.separator);
                }
            }
        }
    }
    /**
     * Encodes the text as UTF-8 and writes it through the byte overload, replacing any existing
     * content.
     */
    public static void saveFile(String fileName, String data) {
        try {
            saveFile(fileName, data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void saveFile(String fileName, byte[] data) {
        File file;
        FileOutputStream out = null;
        try {
            file = new File(fileName);
            // Missing parent folders are created first, because opening a FileOutputStream under a
            // folder that does not exist fails with FileNotFoundException.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Opened without the append flag, so an existing file is truncated and ends up holding
            // only data.
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                System.gc();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Decodes with the platform default charset. When the file is missing, readFileByte returns
     * null, the String constructor throws, and the catch turns that into a null result.
     */
    public static String readFile(String path) {
        try {
            return new String(readFileByte(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the whole file in 4096-byte chunks into an in-memory buffer. Returns null only when
     * the path does not exist; if opening or reading fails later, it returns the bytes gathered so
     * far, possibly an empty array.
     */
    public static byte[] readFileByte(String path) {
        File file;
        if (!(file = new File(path)).exists()) {
            return null;
        }
        //1.创建流
        FileInputStream in = null;
        //2.创建容器
        //3.读取数据
        byte[] buffer = new byte[4096];
        int len = 0;//记录每次读取数据的个数（或每次读取的拷贝）
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
                if (in != null) {
                    in.close();
                }
                System.gc();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Still valid after the close above, since closing a ByteArrayOutputStream leaves its
        // contents readable.
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * uri获取文件全路径
     *
     * @param act
     * @param mUri
     * @return
     */
    public static String getFilePath(Activity act, Uri mUri) {
        // A file Uri already carries its path; any other scheme is resolved through the content
        // resolver. A null scheme, a null cursor, an empty result or a missing DATA column each
        // throw and end in a null return.
        String imgPath = "";
        try {
            if (mUri.getScheme().equals("file")) {
                imgPath = mUri.getPath();
            } else {
                imgPath = getFilePathByUri(act.getContentResolver(), mUri);
            }
        } catch (Exception e) {
            return null;
        }
        return imgPath;
    }

    /**
     * Queries all columns for the Uri and reads MediaStore's DATA column. The cursor is closed
     * even when the lookup throws.
     */
    private static String getFilePathByUri(ContentResolver mContentResolver, Uri mUri) throws FileNotFoundException {
        String imgPath = "";
        Cursor cursor = mContentResolver.query(mUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            // Takes the file path column of the first row.
            imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } finally {
            cursor.close();
        }
        return imgPath;
    }

    /**
     * Keeps the device id in a file named deviceId: in a hidden folder on external storage when it
     * is mounted, otherwise in the app's private files directory. A stored value shorter than 10
     * characters, e.g. "abc", counts as invalid. It is replaced by a new UUID of 36 characters, or
     * 40 with the "ram_" prefix used when storage is internal, and written back so later calls
     * read the same id.
     */
    public static String getLocalDeviceIdUUID(Context context) {
        String path = FileUtil.isHasSdcard() ? Environment
                .getExternalStorageDirectory().toString().concat("/.dadabus")
                : context.getApplicationContext().getFilesDir()
                .getAbsolutePath();
        File file = new File(path, "deviceId");
        String uniqueId = !file.exists() ? null : FileUtil
                .readFile(file.getAbsolutePath());
        if (TextUtils.isEmpty(uniqueId) || uniqueId.length() < 10) {
            uniqueId = UUID.randomUUID().toString();
            if (!FileUtil.isHasSdcard()) {
                uniqueId = "ram_" + uniqueId;
            }
            FileUtil.saveFile(file.getAbsolutePath(), uniqueId);
        }
        return uniqueId;
    }

    /**
     * 保存图片
     *
     * @param bmp
     * @param strFileName
     */
    public static void saveDrawableToCache(Bitmap bmp, String strFileName) {
        // Compresses the bitmap as JPEG at quality 100 into the given path, overwriting any
        // existing file. The finally block recycles the bitmap whatever the outcome, so the caller
        // must not draw or reuse it afterwards.
        File file = new File(strFileName);
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
    }

    //判断文件夹是否存在,如果不存在则创建文件夹
    public static void mkdir(File file) {
        // Creates the directory along with any missing parents; an existing path is left
        // untouched.
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
