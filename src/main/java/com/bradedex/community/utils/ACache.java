/*
 * Stores Serializable values on disk, one file per key in a directory, and each file holds an
 * expiry time in milliseconds followed by the object. get returns one shared instance per absolute
 * directory path and creates the directory on first use. put writes the file, or deletes it for a
 * null value. getAsObject reads it back and deletes it when it has expired or cannot be read, and
 * clear empties the directory.
 */
package com.bradedex.community.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 带过期时间的对象缓存：每个 key 一个文件（cacheDir/ACache），内容为到期时间和序列化的对象。
 */
public class ACache {

    public static final int TIME_HOUR = 60 * 60;
    public static final int TIME_DAY = TIME_HOUR * 24;

    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return get(new File(context.getApplicationContext().getCacheDir(), "ACache"));
    }

    /**
     * Synchronized, so two threads asking for the same directory receive the same instance.
     */
    public static synchronized ACache get(File cacheDir) {
        String key = cacheDir.getAbsolutePath();
        ACache cache = instances.get(key);
        if (cache == null) {
            cache = new ACache(cacheDir);
            instances.put(key, cache);
        }
        return cache;
    }

    //保存对象，saveTime 秒后过期；value 为 null 时删除
    public void put(String key, Serializable value, int saveTime) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // The deadline is absolute: a saveTime of TIME_DAY gives now + 86,400 × 1000 =
            // 86,400,000 ms. The long multiply keeps large saveTime values from overflowing int.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write leaves no partial file behind.
            file.delete();
        }
    }

    //读取对象，不存在、已过期或读不出时返回 null（过期的顺便删除）
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        boolean expired = false;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long deadline = in.readLong();
            if (System.currentTimeMillis() > deadline) {
                expired = true;
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            expired = true;
            return null;
        } finally {
            // Try-with-resources closes the stream before finally runs, so the file is deleted
            // only after it is closed.
            if (expired) {
                file.delete();
            }
        }
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File fileOf(String key) {
        // Files are named after the key's hashCode, so the key itself need not be a valid file
        // name.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
