package com.quadarix.mapssdk;

import com.google.gson.Gson;
import com.quadarix.mapssdk.errors.MIError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The SDK's file cache, under the app's temporary directory. */
final class CacheHelper {
    private static final CacheHelper instance = new CacheHelper();
    private static File root;

    public static CacheHelper getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return root != null;
    }

    public static synchronized void ensureCache() {
        if (root == null) {
            File dir = new File(System.getProperty("java.io.tmpdir"), "quadarix");
            if (dir.isDirectory() || dir.mkdirs()) {
                root = dir;
            }
        }
    }

    public static File getDirectory(String directory) {
        ensureCache();
        File dir = new File(root, directory);
        dir.mkdirs();
        return dir;
    }

    public static File createCacheFile(String url, String fileNamePrefix) {
        return new File(getDirectory("http"), fileNamePrefix + Integer.toHexString(url.hashCode()));
    }

    /** The file's time in the form of an HTTP date, or "" when there is no file. */
    public static String formatLastModified(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(file.lastModified()));
    }

    public static boolean hasFile(String name, String directory) {
        return new File(getDirectory(directory), name).isFile();
    }

    public static byte[] readFile(String name, String directory) {
        try {
            return Files.readAllBytes(new File(getDirectory(directory), name).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static File writeFile(String name, String directory, byte[] data) {
        File file = new File(getDirectory(directory), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            dbglog.LogW(dbglog.GENERAL_TAG, "Cache write failed: " + e.getMessage());
            return null;
        }
    }

    public static <T> T readObject(String name, String directory, Class<T> type) {
        File file = new File(getDirectory(directory), name);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            return null;
        }
    }

    public static File writeObject(String name, String directory, Object object) {
        File file = new File(getDirectory(directory), name);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(object, writer);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean delete(String name, String directory) {
        return new File(getDirectory(directory), name).delete();
    }

    public static void deleteFolder(String directory) {
        deleteTree(new File(getDirectory(directory).getPath()));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Fetches the tile archive (a zip) from the given URL and unpacks it under the directory. */
    public static void downloadTiles(String tileSource, String directory, OnResultReadyListener listener) {
        byte[] data = HttpClient.getBytes(new ApiRequest.Builder(tileSource).build());
        if (data == null) {
            listener.onResultReady(new MIError(1015, "Tiles could not be downloaded"));
            return;
        }
        File dir = getDirectory(directory);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            String base = dir.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                String path = out.getCanonicalPath();
                if (!path.startsWith(base) && !(path + File.separator).equals(base)) {
                    throw new IOException("Archive entry lies outside the tile directory");
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                Files.copy(zip, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            listener.onResultReady(null);
        } catch (IOException e) {
            listener.onResultReady(new MIError(1013, "Tiles could not be unpacked"));
        }
    }
}
