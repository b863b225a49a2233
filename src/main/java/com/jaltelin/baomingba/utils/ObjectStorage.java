/*
 * Stores and restores Java-serialized objects as files named by the caller inside the
 * application's internal files directory, both directly and as RxJava Observables. getCacheFile
 * resolves every path, saveObject and loadObject do the blocking I/O, and the async variants wrap
 * them in one-shot subscribers.
 */
package com.jaltelin.baomingba.utils;

import android.os.Environment;

import com.jaltelin.baomingba.BMBApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ObjectStorage {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 保存信息到文件中
     *
     * @param object Object
     * @param file   String
     */
    public static <T> void saveObject(String file, T object) {
        File cacheFile = getCacheFile(file);
        FileOutputStream outputStream = null;
        try {
            // Writes only when the file already exists or could be created; checking exists first
            // covers createNewFile returning false for a file that is already there.
            if (cacheFile.exists() || cacheFile.createNewFile()) {
                outputStream = new FileOutputStream(cacheFile);
                final ObjectOutputStream objectOutputStream
                        = new ObjectOutputStream(outputStream);
                objectOutputStream.writeObject(object);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    public static <T> Observable<Void> saveObjectAsync(String file, T object) {
        // Subscribing on the io scheduler moves the blocking write off the caller's thread, and
        // nothing is written until someone subscribes.
        return Observable.create(new SaveObjectOnSubscribe(file, object))
                .subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    public static <T> T loadObject(String file) {
        File cacheFile = getCacheFile(file);
        FileInputStream inputStream = null;
        // Stays null when the file is absent or reading fails, so callers get null in those cases.
        Object result = null;
        try {
            if (cacheFile.exists()) {
                inputStream = new FileInputStream(cacheFile);
                final ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                result = objectInputStream.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // Unchecked cast: a stored object of another type only fails where the caller uses the
        // result.
        return (T) result;
    }

    public static <T> Observable<T> loadObjectAsync(String file) {
        // No scheduler is set here, so the read runs on the subscribing thread.
        return Observable.create(new LoadObjectOnSubscribe<T>(file));
    }

    public static File getCacheFile(String fileName) {
        File cacheDir = BMBApplication.getInstance().getFilesDir();
        return new File(cacheDir + File.separator + fileName);
    }
}
